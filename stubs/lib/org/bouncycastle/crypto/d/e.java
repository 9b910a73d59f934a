package lib.org.bouncycastle.crypto.d;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;

import lib.org.bouncycastle.crypto.b_2;
import lib.org.bouncycastle.crypto.h.a;
import lib.org.bouncycastle.crypto.h.t;

/**
 * Replacement for Bouncy Castle's RSAKeyPairGenerator, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.d.e: a(t) = init, a() = generateKeyPair.
 */
public class e {
    private final RSAKeyPairGenerator generator = new RSAKeyPairGenerator();

    public void a(t params) {
        generator.init(params.real());
    }

    public b_2 a() {
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        // The private key comes back rebuilt as a new v by a.wrap.
        return new b_2(a.wrap(pair.getPublic()), a.wrap(pair.getPrivate()));
    }
}
