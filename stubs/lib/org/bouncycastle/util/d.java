package lib.org.bouncycastle.util;

import lib.javame.b.h;
import lib.javame.b.u;

/**
 * Replacement for Bouncy Castle's CollectionStore, relocated and obfuscated as
 * lib.org.bouncycastle.util.d: the items of the list that the selector matches (all for null).
 */
public class d implements g {
    private final u items;

    public d(u items) {
        this.items = items;
    }

    public h a(f selector) {
        lib.javame.b.g matches = new lib.javame.b.g();
        for (Object item : items) {
            if (selector == null || selector.a(item)) {
                matches.add(item);
            }
        }
        return matches;
    }
}
