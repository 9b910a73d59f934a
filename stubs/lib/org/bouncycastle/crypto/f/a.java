package lib.org.bouncycastle.crypto.f;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.modes.CBCBlockCipher;

import lib.org.bouncycastle.crypto.c_2;

/**
 * Replacement for Bouncy Castle's CBCBlockCipher, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.f.a.
 */
public class a implements c_2 {
    private final BlockCipher cipher;

    public a(c_2 cipher) {
        this.cipher = CBCBlockCipher.newInstance(cipher.real());
    }

    public BlockCipher real() {
        return cipher;
    }
}
