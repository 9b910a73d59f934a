package pl.meldetro.pkiapplet;

/**
 * A key slot operation failed; the commands answer it with an error status word.
 */
public class SlotException extends Exception {
    private static final long serialVersionUID = 1L;

    public SlotException(String message, Throwable cause) {
        super(message, cause);
    }
}
