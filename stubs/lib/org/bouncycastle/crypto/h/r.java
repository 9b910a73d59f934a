package lib.org.bouncycastle.crypto.h;

import java.security.SecureRandom;

import lib.org.bouncycastle.crypto.CipherParameters;
import lib.org.bouncycastle.crypto.params.ParametersWithRandom;

/**
 * Replacement for Bouncy Castle's ParametersWithRandom, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.r: b() = getParameters.
 */
public class r extends ParametersWithRandom {
    public r(CipherParameters parameters, SecureRandom random) {
        super(parameters, random);
    }

    public CipherParameters b() {
        return getParameters();
    }
}
