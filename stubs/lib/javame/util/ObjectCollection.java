package lib.javame.util;

/**
 * Replacement for the object collection type of the app's J2ME java.util port (lib.javame); see
 * lib.javame.b.h.
 */
public interface ObjectCollection {
    ObjectIterator iterator();
}
