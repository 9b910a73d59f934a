package lib.org.bouncycastle.util;

/**
 * Replacement for Bouncy Castle's Selector under its kept name, the same type as
 * lib.org.bouncycastle.util.f.
 */
public interface Selector extends f {
    boolean match(Object o);

    default boolean a(Object o) {
        return match(o);
    }
}
