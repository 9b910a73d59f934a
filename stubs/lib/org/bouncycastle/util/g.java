package lib.org.bouncycastle.util;

import lib.javame.b.h;

/**
 * Replacement for Bouncy Castle's Store, relocated and obfuscated as
 * lib.org.bouncycastle.util.g: a(Selector) = getMatches, also callable as getMatches.
 */
public interface g {
    h a(f selector) throws StoreException;

    default h getMatches(f selector) throws StoreException {
        return a(selector);
    }
}
