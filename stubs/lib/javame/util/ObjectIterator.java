package lib.javame.util;

/**
 * Replacement for the object iterator type of the app's J2ME java.util port (lib.javame); see
 * lib.javame.b.t.
 */
public interface ObjectIterator {
    boolean hasNext();

    Object next();
}
