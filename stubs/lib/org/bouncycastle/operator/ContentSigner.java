package lib.org.bouncycastle.operator;

import java.io.OutputStream;

/**
 * Replacement for Bouncy Castle's ContentSigner under its kept name, the same type as
 * lib.org.bouncycastle.operator.b; of() wraps a real signer.
 */
public interface ContentSigner extends b {
    static ContentSigner of(final org.bouncycastle.operator.ContentSigner signer) {
        return new ContentSigner() {
            public OutputStream a() {
                return signer.getOutputStream();
            }

            public byte[] b() {
                return signer.getSignature();
            }
        };
    }
}
