/*
 * Sends log messages to the Android console and, when asked, into per-application in-memory
 * buffers that are appended to a file on external storage. Each level method checks enabled and
 * Log.isLoggable before printing. With persistMessage set, it timestamps the entry, appends it
 * with any stack trace and counts it per ApplicationType. When a type's count reaches 100, its
 * buffer is written to that type's file and cleared. The shorthand overloads pass a null type with
 * persistMessage false, so they only ever take the console path.
 */
package pl.meldetro.securephone.android;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Logs to console (if logging is enabled) and, on request, to a per-application file.
 */
public class MLog {

    private static String lineSeparator = System.getProperty("line.separator");
    /**
     * Console output requires this flag and Log.isLoggable for the tag and level to both be true.
     * Persisting depends on neither.
     */
    private static boolean enabled = false;

    public static String phoneAppTag = "SecurePhone";
    public static String browserAppTag = "SecureBrowser";

    public static final String wizardTag = browserAppTag + "_wizard";

    /**
     * Holds one buffer and one entry count per ApplicationType, filled in the static block below,
     * so each type flushes independently.
     */
    private static Map<ApplicationType, StringBuffer> buffers =
            new HashMap<ApplicationType, StringBuffer>(ApplicationType.values().length);
    private static Map<ApplicationType, Integer> entryCounts =
            new HashMap<ApplicationType, Integer>();

    static {
        for (ApplicationType type : ApplicationType.values()) {
            buffers.put(type, new StringBuffer());
            entryCounts.put(type, 0);
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, which is why appendToBuffer formats under a lock on
     * this instance.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    public static boolean debugFlag = true;

    public static boolean infoFlag = true;
    public static boolean errorFlag = true;
    public static boolean verboseFlag = true;
    public static boolean recordFlag = true;

    public static void debug(ApplicationType applicationType,
                             boolean persistMessage,
                             String tag,
                             String message,
                             Throwable tr) {
        if (enabled && Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message, tr);
        }
        if (persistMessage) {
            appendEntry(applicationType, tag + " " + message);
            logThrowable(applicationType, tr);
        }
    }

    public static void logWithTypeTag(ApplicationType applicationType, boolean persistMessage, String message) {
        logWithTag(applicationType, persistMessage, (applicationType != null) ? applicationType.name() : "", message);
    }

    public static void logWithTag(ApplicationType applicationType, boolean persistMessage, String tag, String message) {
        info(applicationType, persistMessage, tag, message, null);
    }

    public static void info(ApplicationType applicationType,
                            boolean persistMessage,
                            String tag,
                            String message,
                            Throwable tr) {
        if (enabled && Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, message, tr);
        }
        if (persistMessage) {
            appendEntry(applicationType, tag + " " + message);
            logThrowable(applicationType, tr);
        }
    }

    public static void error(ApplicationType applicationType,
                             boolean persistMessage,
                             String tag,
                             String message,
                             Throwable tr) {
        if (enabled && Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, tr);
        }
        if (persistMessage) {
            appendEntry(applicationType, tag + " " + message);
            logThrowable(applicationType, tr);
        }
    }

    public static void verbose(ApplicationType applicationType,
                               boolean persistMessage,
                               String tag,
                               String message) {
        verbose(applicationType, persistMessage, tag, message, null);
    }

    public static void verbose(ApplicationType applicationType,
                               boolean persistMessage,
                               String tag,
                               String message,
                               Throwable tr) {
        if (enabled && Log.isLoggable(tag, Log.VERBOSE)) {
            // Only the message reaches the console here. The throwable is not printed, though it
            // is still persisted when persistMessage is set.
            Log.v(tag, message);
        }
        if (persistMessage) {
            appendEntry(applicationType, tag + " " + message);
            logThrowable(applicationType, tr);
        }
    }

    public static void record(ApplicationType applicationType,
                              boolean persistMessage,
                              String tag,
                              String message) {
        record(applicationType, persistMessage, tag, message, (Throwable) null);
    }

    /**
     * Only persists the message; never prints it to the console.
     */
    public static void record(ApplicationType applicationType,
                              boolean persistMessage,
                              String tag,
                              String message,
                              Throwable tr) {
        if (persistMessage) {
            appendEntry(applicationType, tag + " " + message);
            logThrowable(applicationType, tr);
        }
    }

    public static String tagFor(Class<?> clazz) {
        String clazzName = clazz.getSimpleName();
        // Keeps tags within the 23-character limit that Log.isLoggable enforces on older Android
        // releases. For example, a 30-character class name keeps its first 23 characters.
        if (clazzName.length() > 23)
            clazzName = clazzName.substring(0, 23);
        return clazzName;
    }

    public static String tagFor(Object object) {
        return tagFor(object.getClass());
    }

    /**
     * A null throwable adds nothing. Otherwise the entry is the message, or No message, followed
     * by the full stack trace, stored as one counted entry.
     */
    public synchronized static void logThrowable(
            ApplicationType applicationType, Throwable tr) {
        if (tr == null) {
            return;
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        String message = tr.getMessage();
        if (message != null)
            sw.write(message + "\n");
        else
            sw.write("No message\n");
        tr.printStackTrace(pw);
        appendEntry(applicationType, sw.toString());
    }

    private static void appendEntry(final ApplicationType applicationType, final String content) {
        final StringBuffer buffer = getBuffer(applicationType);
        synchronized (buffer) {
            appendToBuffer(applicationType, buffer, content);
            // The check runs inside the buffer's lock, so the entry that brings the count to 100
            // triggers the flush before another thread can append to the same buffer.
            if (entryCounts.get(applicationType) >= 100) {
                flushToFile(applicationType);
            }
        }
    }

    private static void appendToBuffer(ApplicationType applicationType, StringBuffer buffer,
                                       String content) {
        String timestamp;
        synchronized (dateFormat) {
            timestamp = dateFormat.format(new Date());
        }
        // Each entry puts its timestamp on its own line before the content, which may itself span
        // several lines.
        buffer
                .append(lineSeparator).append(timestamp).append(lineSeparator)
                .append(content);
        // The count tracks entries, not bytes, so one long stack trace counts the same as a short
        // message.
        int lastCount = entryCounts.get(applicationType).intValue();
        entryCounts.put(applicationType, ++lastCount);
    }

    private static void flushToFile(final ApplicationType applicationType) {
        FileOutputStream fos = null;
        try {
            File sdCard = Environment.getExternalStorageDirectory();
            File logFile = new File(sdCard, applicationType.getFilename());
            // A file already over the type's cap is emptied before appending, for example over
            // 524288 bytes for MAIL. The cap is checked only before writing, so the file can grow
            // past it by one buffer.
            if (logFile.length() > applicationType.getMaxSizeInBytes()) {
                new PrintWriter(logFile).close();
            }
            fos = new FileOutputStream(logFile, true);
            StringBuffer buffer = buffers.get(applicationType);
            fos.write(buffer.toString().getBytes());
            // Buffer and count are reset only after a successful write. After an IOException they
            // stay as they are, and because the count is still at least 100, the next persisted
            // entry retries the flush.
            buffer.setLength(0);
            entryCounts.put(applicationType, 0);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
    }

    /**
     * The static block creates buffers for every enum constant, so this method creates one only
     * for a key missing from the map.
     */
    private static StringBuffer getBuffer(final ApplicationType applicationType) {
        StringBuffer result = buffers.get(applicationType);
        if (result == null) {
            result = new StringBuffer();
            buffers.put(applicationType, result);
        }
        return result;
    }

    public static enum ApplicationType {
        /**
         * Each type names its log file on external storage and the size cap that flushToFile
         * checks. NONE has no file name and a zero cap.
         */
        MAIL("msm_log.txt", 512 * 1024), PHONE("msp_log.txt", 1024 * 1024), NONE(null, 0);

        private final String filename;
        private final int maxSizeInBytes;

        private ApplicationType(final String filename, final int maxSizeInBytes) {
            this.filename = filename;
            this.maxSizeInBytes = maxSizeInBytes;
        }

        public String getFilename() {
            return filename;
        }

        public int getMaxSizeInBytes() {
            return maxSizeInBytes;
        }
    }

    public static void debug(String tag, String message) {
        debug(null, false, tag, message, null);
    }

    public static void debug(String tag, String message, Throwable tr) {
        debug(null, false, tag, message, tr);
    }

    public static void debug(String message) {
        logWithTypeTag(null, false, message);
    }

    public static void info(String tag, String message) {
        info(null, false, tag, message, null);
    }

    public static void error(String tag, String message) {
        error(null, false, tag, message, null);
    }

    public static void error(String tag, String message, Throwable tr) {
        error(null, false, tag, message, tr);
    }

    public static void verbose(String tag, String message) {
        verbose(null, false, tag, message);
    }

    public static void record(String tag, String message) {
        record(null, false, tag, message);
    }

    public static void record(String tag, String message, Throwable tr) {
        record(null, false, tag, message, tr);
    }

    public static boolean ERROR_ENABLED = true;
    public static boolean WARN_ENABLED = true;

    public static void info(String tag, String message, Throwable tr) {
        info(null, false, tag, message, tr);
    }

    public static void infoWithCause(String tag, String message, Throwable tr) {
        info(tag, message, tr);
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void warn(String tag, String message) {
        warn(tag, message, null);
    }

    /**
     * Warnings go to the console at WARN level, like the other shorthand overloads.
     */
    public static void warn(String tag, String message, Throwable tr) {
        if (enabled && Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message, tr);
        }
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void e(String tag, String message, Throwable tr) {
        error(tag, message, tr);
    }

    public static void logException(String tag, String message, Throwable tr) {
        error(tag, message, tr);
    }

    public static void reportError(String tag, String message) {
        error(tag, message);
    }

    public static String tag(Object object) {
        return tagFor(object);
    }
}
