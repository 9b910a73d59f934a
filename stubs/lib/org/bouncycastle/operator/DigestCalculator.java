package lib.org.bouncycastle.operator;

/**
 * Replacement for Bouncy Castle's DigestCalculator under its kept name;
 * lib.org.bouncycastle.operator.h is its one implementation.
 */
public interface DigestCalculator {
    org.bouncycastle.operator.DigestCalculator real();
}
