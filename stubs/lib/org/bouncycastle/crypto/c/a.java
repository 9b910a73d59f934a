package lib.org.bouncycastle.crypto.c;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;

import lib.org.bouncycastle.crypto.c_2;

/**
 * Replacement for Bouncy Castle's AESEngine, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.c.a.
 */
public class a implements c_2 {
    private final BlockCipher engine = AESEngine.newInstance();

    public BlockCipher real() {
        return engine;
    }
}
