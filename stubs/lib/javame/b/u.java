package lib.javame.b;

/**
 * Replacement for the list of the app's J2ME java.util port (lib.javame, obfuscated name u):
 * a(int) = get, a(Object) = contains, b(int) = remove.
 */
public interface u extends h, java.util.List<Object> {
    default Object a(int index) {
        return get(index);
    }

    default boolean a(Object o) {
        return contains(o);
    }

    default Object b(int index) {
        return remove(index);
    }
}
