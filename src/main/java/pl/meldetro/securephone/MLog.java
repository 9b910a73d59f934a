/*
 * Wraps android.util.Log so that each call writes only while the local verbose flag or
 * SecurePhone.isDiagnosticsEnabled() is true; otherwise the message is discarded. Most methods
 * take an explicit tag, but logAppError and logAppWarning tag with the fixed application type. Two
 * helpers derive tags from a class or an object.
 */
package pl.meldetro.securephone;

import android.util.Log;

import pl.meldetro.securephone.android.MLog.ApplicationType;

public class MLog {
    private static final ApplicationType applicationType = ApplicationType.PHONE;
    /**
     * Nothing in this class changes verbose, so output depends on the diagnostics setting, which
     * is checked on every call.
     */
    private static boolean verbose = false;

    public static void logDebug(String tag, String message) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            Log.d(tag, message);
        }
    }

    public static void logDebugWithThrowable(String tag, String message, Throwable throwable) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            Log.d(tag, message, throwable);
        }
    }

    public static void logInfo(String tag, String message) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            Log.i(tag, message);
        }
    }

    public static void logAppError(String message) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            Log.e(applicationType.toString(), message);
        }
    }

    public static void logError(String tag, String message) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            // A null throwable adds no stack trace, so only the message is written.
            Log.e(tag, message, null);
        }
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            Log.e(tag, message, throwable);
        }
    }

    public static void logAppWarning(String message) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            Log.w(applicationType.toString(), message);
        }
    }

    public static void logWarning(String tag, String message) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            Log.w(tag, message);
        }
    }

    public static void logWarningWithThrowable(String tag, String message, Throwable throwable) {
        if (verbose || SecurePhone.isDiagnosticsEnabled()) {
            Log.w(tag, message, throwable);
        }
    }


    /**
     * Returns the simple class name, cut to at most 23 characters, for use as a log tag.
     *
     * @param c
     * @return
     */
    public static String getLogTagForClass(Class<?> c) {

        String tag = c.getSimpleName();
        // For example, a 30-character simple name keeps only its first 23 characters, while
        // shorter names pass through unchanged.
        if (tag.length() > 23) {
            tag = tag.substring(0, 23);
        }
        return tag;
    }

    public static String getLogTagForObject(Object obj) {
        // Uses the runtime class, so a subclass instance gets the subclass's name as its tag.
        return getLogTagForClass(obj.getClass());
    }
}
