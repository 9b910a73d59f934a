package lib.org.bouncycastle.crypto.c;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.DESedeEngine;

import lib.org.bouncycastle.crypto.c_2;

/**
 * Replacement for Bouncy Castle's DESedeEngine, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.c.c.
 */
public class c implements c_2 {
    private final BlockCipher engine = new DESedeEngine();

    public BlockCipher real() {
        return engine;
    }
}
