package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's Signer under its kept name, the same type as l.
 */
public interface Signer extends l {
}
