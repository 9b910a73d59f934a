package pl.meldetro.smimelib.crypto.exception;

/**
 * Root of smimelib's checked exceptions: a message, optionally with the cause that raised it.
 */
public class ExceptionWithCause extends Exception {

    public ExceptionWithCause() {
    }

    public ExceptionWithCause(String message) {
        super(message);
    }

    public ExceptionWithCause(String message, Throwable cause) {
        super(message, cause);
    }

    public ExceptionWithCause(Throwable cause) {
        super(cause);
    }
}
