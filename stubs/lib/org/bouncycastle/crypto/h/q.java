package lib.org.bouncycastle.crypto.h;

import org.bouncycastle.crypto.params.ParametersWithIV;

import lib.org.bouncycastle.crypto.CipherParameters;
import lib.org.bouncycastle.crypto.e_2;

/**
 * Replacement for Bouncy Castle's ParametersWithIV, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.h.q.
 */
public class q implements CipherParameters {
    private final ParametersWithIV params;

    public q(e_2 parameters, byte[] iv) {
        // Null parameters throw here; Bouncy Castle accepts them.
        params = new ParametersWithIV(parameters.real(), iv);
    }

    public ParametersWithIV real() {
        return params;
    }
}
