package lib.javame.b;

import java.util.HashSet;

/**
 * Replacement for the hash set of the app's J2ME java.util port (lib.javame, obfuscated name s),
 * backed by java.util.HashSet. b(h) adds all elements of the given collection.
 */
public class s extends HashSet<Object> implements y {
    public void b(h items) {
        addAll(items);
    }

    @Override
    public t iterator() {
        return t.of(super.iterator());
    }
}
