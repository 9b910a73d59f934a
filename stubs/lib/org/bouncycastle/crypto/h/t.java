package lib.org.bouncycastle.crypto.h;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;

import lib.javame.security.SecureRandom;

/**
 * Replacement for Bouncy Castle's RSAKeyGenerationParameters, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.t.
 */
public class t {
    private final RSAKeyGenerationParameters params;

    public t(BigInteger publicExponent, SecureRandom random, int strength, int certainty) {
        params = new RSAKeyGenerationParameters(publicExponent, random, strength, certainty);
    }

    public RSAKeyGenerationParameters real() {
        return params;
    }
}
