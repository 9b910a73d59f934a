package lib.javame.b;

import java.util.ArrayList;

/**
 * Replacement for the array list of the app's J2ME java.util port (lib.javame, obfuscated name g),
 * backed by java.util.ArrayList.
 */
public class g extends ArrayList<Object> implements u {
    public g() {
    }

    public g(int capacity) {
        super(capacity);
    }

    public g(h items) {
        super(items);
    }

    @Override
    public t iterator() {
        return t.of(super.iterator());
    }
}
