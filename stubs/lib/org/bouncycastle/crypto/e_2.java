package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's CipherParameters, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.e_2: real() is the org.bouncycastle parameter object it stands for.
 */
public interface e_2 {
    org.bouncycastle.crypto.CipherParameters real();
}
