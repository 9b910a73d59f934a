package lib.javame.util;

/**
 * Replacement for the iterator type of the app's J2ME java.util port (lib.javame); see
 * lib.javame.b.t.
 */
public interface Iterator {
    boolean hasNext();

    Object next();
}
