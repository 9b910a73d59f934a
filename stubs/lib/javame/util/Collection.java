package lib.javame.util;

/**
 * Replacement for the collection type of the app's J2ME java.util port (lib.javame); the port's
 * collections (lib.javame.b.h) are java.util collections that also have this type.
 */
public interface Collection {
    Iterator iterator();
}
