package lib.org.bouncycastle.crypto.g;

import org.bouncycastle.crypto.paddings.PKCS7Padding;

/**
 * Replacement for Bouncy Castle's PKCS7Padding, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.g.b.
 */
public class b {
    private final PKCS7Padding padding = new PKCS7Padding();

    public PKCS7Padding real() {
        return padding;
    }
}
