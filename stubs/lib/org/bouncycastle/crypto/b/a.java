package lib.org.bouncycastle.crypto.b;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;

import lib.org.bouncycastle.crypto.InvalidCipherTextException;
import lib.org.bouncycastle.crypto.a_2;
import lib.org.bouncycastle.crypto.e_2;

/**
 * Replacement for Bouncy Castle's PKCS1Encoding, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.b.a. The real PKCS1Encoding pads and unpads; the wrapped cipher,
 * which may be the app's own, does the RSA step and gets the parameters it was given.
 */
public class a implements a_2 {
    private final PKCS1Encoding encoding;
    private e_2 params;

    public a(final a_2 cipher) {
        encoding = new PKCS1Encoding(new AsymmetricBlockCipher() {
            public void init(boolean forEncryption, CipherParameters ignored) {
                cipher.a(forEncryption, params);
            }

            public int getInputBlockSize() {
                return cipher.a();
            }

            public int getOutputBlockSize() {
                return cipher.b();
            }

            public byte[] processBlock(byte[] in, int inOff, int len)
                    throws org.bouncycastle.crypto.InvalidCipherTextException {
                try {
                    return cipher.a(in, inOff, len);
                } catch (InvalidCipherTextException e) {
                    throw new org.bouncycastle.crypto.InvalidCipherTextException(e.getMessage(), e);
                }
            }
        });
    }

    public void a(boolean forEncryption, e_2 params) {
        this.params = params;
        encoding.init(forEncryption, params.real());
    }

    public int a() {
        return encoding.getInputBlockSize();
    }

    public int b() {
        return encoding.getOutputBlockSize();
    }

    public byte[] a(byte[] in, int inOff, int inLen) throws InvalidCipherTextException {
        try {
            return encoding.processBlock(in, inOff, inLen);
        } catch (org.bouncycastle.crypto.InvalidCipherTextException e) {
            // Only the message is kept here, so the library exception is not attached as a cause.
            throw new InvalidCipherTextException(e.getMessage());
        }
    }
}
