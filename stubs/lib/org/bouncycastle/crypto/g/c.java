package lib.org.bouncycastle.crypto.g;

import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;

import lib.org.bouncycastle.crypto.DataLengthException;
import lib.org.bouncycastle.crypto.InvalidCipherTextException;
import lib.org.bouncycastle.crypto.c_2;
import lib.org.bouncycastle.crypto.e_2;

/**
 * Replacement for Bouncy Castle's PaddedBufferedBlockCipher, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.g.c: a(boolean, e_2) = init, a(byte[], int, int, byte[], int) =
 * processBytes, a(byte[], int) = doFinal. Bouncy Castle's exceptions become the relocated ones.
 */
public class c {
    private final PaddedBufferedBlockCipher cipher;

    public c(c_2 cipher, b padding) {
        this.cipher = new PaddedBufferedBlockCipher(cipher.real(), padding.real());
    }

    public void a(boolean forEncryption, e_2 params) {
        cipher.init(forEncryption, params.real());
    }

    public int a(byte[] in, int inOff, int len, byte[] out, int outOff) throws DataLengthException {
        try {
            return cipher.processBytes(in, inOff, len, out, outOff);
        } catch (org.bouncycastle.crypto.DataLengthException e) {
            throw new DataLengthException(e.getMessage());
        }
    }

    /**
     * Both library exceptions are rethrown as the relocated types with the message only, so the
     * original exception is not attached as a cause.
     */
    public int a(byte[] out, int outOff) throws DataLengthException, InvalidCipherTextException {
        try {
            return cipher.doFinal(out, outOff);
        } catch (org.bouncycastle.crypto.DataLengthException e) {
            throw new DataLengthException(e.getMessage());
        } catch (org.bouncycastle.crypto.InvalidCipherTextException e) {
            throw new InvalidCipherTextException(e.getMessage());
        }
    }
}
