package lib.javame.b;

import lib.javame.util.ObjectCollection;

/**
 * Replacement for the collection of the app's J2ME java.util port (lib.javame, obfuscated name h):
 * a java.util.Collection with a() = iterator, a(Object[]) = toArray, b() = size, b(Object) = add
 * and c() = isEmpty.
 */
public interface h extends java.util.Collection<Object>, lib.javame.util.Collection, ObjectCollection {
    t iterator();

    default t a() {
        return iterator();
    }

    default Object[] a(Object[] array) {
        return toArray(array);
    }

    default int b() {
        return size();
    }

    default void b(Object o) {
        add(o);
    }

    default boolean c() {
        return isEmpty();
    }
}
