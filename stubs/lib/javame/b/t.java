package lib.javame.b;

import lib.javame.util.ObjectIterator;

/**
 * Replacement for the iterator of the app's J2ME java.util port (lib.javame, obfuscated name t):
 * a java.util.Iterator with a() = hasNext and b() = next.
 */
public interface t extends java.util.Iterator<Object>, lib.javame.util.Iterator, ObjectIterator {
    default boolean a() {
        return hasNext();
    }

    default Object b() {
        return next();
    }

    static t of(final java.util.Iterator<?> it) {
        return new t() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return it.next();
            }
        };
    }
}
