package lib.org.bouncycastle.crypto.params;

import java.security.SecureRandom;

import lib.org.bouncycastle.crypto.CipherParameters;

/**
 * Replacement for Bouncy Castle's ParametersWithRandom under its kept name;
 * lib.org.bouncycastle.crypto.h.r is this class under its short name.
 */
public class ParametersWithRandom implements CipherParameters {
    private final CipherParameters parameters;
    private final SecureRandom random;

    public ParametersWithRandom(CipherParameters parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }

    public CipherParameters getParameters() {
        return parameters;
    }

    public org.bouncycastle.crypto.CipherParameters real() {
        return new org.bouncycastle.crypto.params.ParametersWithRandom(parameters.real(), random);
    }
}
