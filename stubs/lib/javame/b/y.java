package lib.javame.b;

/**
 * Replacement for the set of the app's J2ME java.util port (lib.javame, obfuscated name y):
 * a(Object) = contains.
 */
public interface y extends h, java.util.Set<Object> {
    default boolean a(Object o) {
        return contains(o);
    }
}
