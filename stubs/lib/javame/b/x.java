package lib.javame.b;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Replacement for the map entry of the app's J2ME java.util port (lib.javame, obfuscated name x):
 * a() is the entry's value and b() its key.
 */
public class x extends AbstractMap.SimpleImmutableEntry<Object, Object> {
    public x(Map.Entry<?, ?> entry) {
        super(entry.getKey(), entry.getValue());
    }

    public Object a() {
        return getValue();
    }

    public Object b() {
        return getKey();
    }
}
