package lib.org.bouncycastle.crypto;

/**
 * Replacement for Bouncy Castle's CipherParameters under its kept name; every parameter stub is
 * one, so it is the same type as e_2.
 */
public interface CipherParameters extends e_2 {
}
