package lib.org.bouncycastle.crypto.c;

import org.bouncycastle.crypto.engines.RSAEngine;

import lib.org.bouncycastle.crypto.a_2;
import lib.org.bouncycastle.crypto.e_2;

/**
 * Replacement for Bouncy Castle's RSAEngine, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.c.h: raw RSA over the real engine.
 */
public class h implements a_2 {
    private final RSAEngine engine = new RSAEngine();

    public void a(boolean forEncryption, e_2 params) {
        engine.init(forEncryption, params.real());
    }

    public int a() {
        return engine.getInputBlockSize();
    }

    public int b() {
        return engine.getOutputBlockSize();
    }

    public byte[] a(byte[] in, int inOff, int inLen) {
        return engine.processBlock(in, inOff, inLen);
    }
}
