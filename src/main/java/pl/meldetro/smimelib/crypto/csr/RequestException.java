/*
 * Exception for failed certificate requests whose message is built from localized texts chosen by
 * numeric status and error codes. A constructor either takes a message as given, appends a newline
 * and the mapped text to it, or uses the mapped text alone. When both codes are passed, only the
 * error code picks the text.
 */
package pl.meldetro.smimelib.crypto.csr;

import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.exception.ExceptionWithCause;

public class RequestException extends ExceptionWithCause {
    
    public RequestException(String message, Throwable throwable) {
        super(message, throwable);
    }
    
    public RequestException(String message)
    {
        super(message);
    }
    
    public RequestException(String message, int status_code, Throwable throwable) {
        super(message + "\n" + statusMessage(status_code), throwable);
    }
    
    public RequestException(String message, int status_code)
    {
        super(message + "\n" + statusMessage(status_code));
    }
    
    public RequestException(String message, int status_code, int error_code) {
        super(message + "\n" + errorMessage(error_code));
    }
    
    public RequestException(int status_code) {
        super(statusMessage(status_code));
    }
    
    public RequestException(int status_code, int error_code) {
        super(errorMessage(error_code));
    }
    
    /**
     * Only 200, 404 and 420 have their own texts. Any other code is placed between texts 174 and
     * 175, so 500 gives text 174, then "500", then text 175.
     */
    private static String statusMessage(int status_code) {
        String msg = null;
        switch (status_code) {
        case 200:
            msg = SmimeLib.getText(177);
            break;
        case 404:
            msg = SmimeLib.getText(172);
            break;
        case 420:
            msg = SmimeLib.getText(173);
            break;
        default:
            StringBuffer sb = new StringBuffer();
            sb.append(SmimeLib.getText(174)).append(status_code).append(SmimeLib.getText(175));
            msg = sb.toString();
        }
        return msg;
    }
    
    /**
     * Seven error codes map to fixed texts, and code 1003 uses text id 1003 itself. Any other code
     * falls back to text 173, the same text used for status 420.
     */
    private static String errorMessage(int error_code)
    {
        String msg = null;
        switch (error_code) {
        case 1001:
            msg = SmimeLib.getText(194);
            break;
        case 1002:
            msg = SmimeLib.getText(196);
            break;
        case 1003:
            msg = SmimeLib.getText(1003);
            break;
        case 2001:
            msg = SmimeLib.getText(195);
            break;
        case 2002:
            msg = SmimeLib.getText(197);
            break;
        case 2003:
            msg = SmimeLib.getText(198);
            break;
        case 2004:
            msg = SmimeLib.getText(199);
            break;
        default:
            msg = SmimeLib.getText(173);
        }
        return msg;
    }
}
