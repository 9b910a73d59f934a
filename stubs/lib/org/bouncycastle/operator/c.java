package lib.org.bouncycastle.operator;

import java.io.OutputStream;

import org.bouncycastle.operator.ContentVerifier;

/**
 * Replacement for Bouncy Castle's ContentVerifier, relocated and obfuscated as
 * lib.org.bouncycastle.operator.c: a() = getOutputStream, a(byte[]) = verify.
 */
public class c {
    private final ContentVerifier verifier;

    c(ContentVerifier verifier) {
        this.verifier = verifier;
    }

    public OutputStream a() {
        return verifier.getOutputStream();
    }

    public boolean a(byte[] signature) {
        return verifier.verify(signature);
    }
}
