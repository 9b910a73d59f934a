package lib.org.bouncycastle.util;

/**
 * Replacement for Bouncy Castle's Selector, relocated and obfuscated as
 * lib.org.bouncycastle.util.f: a(Object) = match.
 */
public interface f {
    boolean a(Object o);
}
