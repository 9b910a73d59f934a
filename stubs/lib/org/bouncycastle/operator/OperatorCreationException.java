/*
 * Extends Exception directly, not OperatorException as Bouncy Castle's class does.
 */
package lib.org.bouncycastle.operator;

/**
 * Replacement for Bouncy Castle's OperatorCreationException (relocated).
 */
public class OperatorCreationException extends Exception {
    public OperatorCreationException(String message) {
        super(message);
    }

    public OperatorCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
