package lib.org.bouncycastle.cert.validation;

/**
 * Replacement for Bouncy Castle's PKIXNameConstraintValidatorException (relocated).
 */
public class PKIXNameConstraintValidatorException extends Exception {
    public PKIXNameConstraintValidatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
