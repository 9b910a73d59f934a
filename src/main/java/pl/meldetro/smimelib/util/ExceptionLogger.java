/*
 * Builds an error description from a class, a method, a message, name/value parameters and an
 * exception chain; log sends the result to SmimeLib's logger.
 */
package pl.meldetro.smimelib.util;

import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.exception.ExceptionWithCause;

public class ExceptionLogger {

    public static void log(Class clazz, String methodName, Throwable t, String message, String[] params) {
        SmimeLib.getLogger().logError(buildMessage(clazz, methodName, t, message, params));
    }

    /**
     * For example, a clazz whose getName() is Foo, "run", message "failed" and params
     * {"id","7","x"} give "[Foo.run] failed Params: id=7". The unpaired last parameter is dropped.
     */
    public static String buildMessage(Class clazz, String methodName, Throwable t, String message, String[] params) {
        StringBuffer b = new StringBuffer();
        if (clazz != null || methodName != null) {
            b.append('[');
            if (clazz != null) {
                b.append(clazz.getName());
            }
            if (methodName != null) {
                b.append('.').append(methodName);
            }
            b.append("] ");
        }
        if (message != null) {
            b.append(message);
        }
        if (params != null) {
            b.append(" Params: ");
            for (int i = 0; i + 1 < params.length; i += 2) {
                // The comma goes only between pairs, never before the first.
                if (i != 0) {
                    b.append(", ");
                }
                b.append(params[i]).append('=').append(params[i + 1]);
            }
        }

        if (t != null) {
            // The exception text starts on a new line only when something comes before it.
            if (b.length() > 0) {
                b.append("\n");
            }
            appendCause(b, t, false);
        }

        return b.toString();
    }

    /**
     * Writes t, then follows getCause only through ExceptionWithCause instances, putting "Caused
     * by:" before each cause on a new line; a plain Throwable ends the chain.
     */
    private static void appendCause(StringBuffer b, Throwable t, boolean cause) {
        b.append(cause ? "\nCaused by: " : "").append(t.toString());
        if (t instanceof ExceptionWithCause) {
            ExceptionWithCause et = (ExceptionWithCause)t;
            if (et.getCause() != null) {
                appendCause(b, et.getCause(), true);
            }
        }
    }
}
