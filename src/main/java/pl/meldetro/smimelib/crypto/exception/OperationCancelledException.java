/*
 * Signals a cancelled operation. The no-argument and cause-only constructors fill in localized
 * text 78, so callers need not supply a message.
 */
package pl.meldetro.smimelib.crypto.exception;

import pl.meldetro.smimelib.SmimeLib;

public class OperationCancelledException extends CryptoEngineException {
    public OperationCancelledException() {
        this(SmimeLib.getText(78));
    }

    public OperationCancelledException(String message, Throwable cause) {
        super(message, cause);
    }

    public OperationCancelledException(String message) {
        super(message);
    }

    /**
     * Wraps the cause but keeps the standard cancellation text instead of the cause's message.
     */
    public OperationCancelledException(Throwable cause) {
        super(SmimeLib.getText(78), cause);
    }
}
