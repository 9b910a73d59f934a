package lib.org.bouncycastle.operator;

/**
 * Replacement for Bouncy Castle's DigestCalculator, relocated and obfuscated as
 * lib.org.bouncycastle.operator.h, over a real calculator.
 */
public class h implements DigestCalculator {
    private final org.bouncycastle.operator.DigestCalculator calculator;

    public h(org.bouncycastle.operator.DigestCalculator calculator) {
        this.calculator = calculator;
    }

    public org.bouncycastle.operator.DigestCalculator real() {
        return calculator;
    }
}
