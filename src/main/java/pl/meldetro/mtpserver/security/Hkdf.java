package pl.meldetro.mtpserver.security;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-based extract-and-expand key derivation. The name gets an "Hmac" prefix, so "SHA256"
 * selects HmacSHA256.
 */
public class Hkdf {

    private String algorithm;
    private int macLength;

    /**
     * A Mac is created here only to learn the tag length, which also makes an unknown algorithm
     * fail at create().
     */
    private Hkdf(String algorithm) throws NoSuchAlgorithmException {
        this.algorithm = algorithm;
        Mac hmac = Mac.getInstance("Hmac" + algorithm);
        this.macLength = hmac.getMacLength();
    }

    public static Hkdf create(String algorithm) throws NoSuchAlgorithmException {
        return new Hkdf(algorithm);
    }

    /**
     * Extracts a pseudorandom key from input keying material. This method is part of the
     * "Extract-and-Expand" HKDF process.
     *
     * @param salt optional salt value (a non-secret random value); if not provided (i.e.,
     *             <code>null</code> or empty), then an array of zeros with the length of the
     *             MAC algorithm is used
     * @param ikm input keying material (ordinarily non-uniform)
     * @return a pseudorandom key (of macLength bytes)
     * @throws NoSuchAlgorithmException if the given MAC algorithm is invalid
     */
    public byte[] extract(byte[] salt, byte[] ikm) throws InvalidKeyException, NoSuchAlgorithmException {
        if (salt == null || salt.length == 0) {
            salt = new byte[macLength];
            Arrays.fill(salt, (byte) 0);
        }
        return hmac(salt, ikm);
    }

    /**
     * Expands a pseudorandom key, optional context/application-specific information,
     * and a desired length into output keying material. This method is part of the
     * "Extract-and-Expand" HKDF process.
     *
     * @param prk a pseudorandom key (as output by extract)
     * @param info optional context and application specific information (can be <code>null</code>)
     * @param l desired length of output keying material (<= 255 * macLength)
     * @return output keying material
     * @throws IllegalArgumentException if given length is invalid
     * @throws NoSuchAlgorithmException if the given MAC algorithm is invalid
     */
    public byte[] expand(byte[] prk, byte[] info, int l) throws InvalidKeyException, NoSuchAlgorithmException {
        // The block counter is one byte, so at most 255 blocks. l = 0 gives an empty array.
        if (l > 255 * macLength) {
            throw new IllegalArgumentException("invalid length of output keying material: " + l);
        }
        int infolen = 0;
        if (info != null) {
            infolen = info.length;
        }
        // With 32-byte tags, l = 16 needs one block. l = 40 needs two, and the 64-byte buffer is
        // cut to 40.
        int n = (int) Math.ceil((double) l / macLength);
        byte[] okm = new byte[macLength * n];
        byte[] t = new byte[]{};
        int off = 0;
        for (int i = 1; i <= n; i++) {
            // Each block hashes the previous block, then info, then the counter; t is empty for
            // the first block.
            byte[] ti = Arrays.copyOf(t, t.length + infolen + 1);
            if (infolen > 0) {
                System.arraycopy(info, 0, ti, t.length, infolen);
            }
            // The counter starts at 1 and fits in one byte because n <= 255.
            ti[ti.length - 1] = (byte) i;
            t = hmac(prk, ti);
            System.arraycopy(t, 0, okm, off, t.length);
            off += t.length;
        }
        return Arrays.copyOfRange(okm, 0, l);
    }

    /**
     * A new Mac on every call, so no state carries over between calls.
     */
    private byte[] hmac(byte[] key, byte[] data) throws NoSuchAlgorithmException, InvalidKeyException {
        String hmacName = "Hmac" + algorithm;
        Mac mac = Mac.getInstance(hmacName);
        mac.init(new SecretKeySpec(key, hmacName));
        return mac.doFinal(data);
    }
}
