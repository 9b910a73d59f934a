/*
 * Log sink with three levels; setProvider reports rejected registrations via logError.
 */
package pl.meldetro.smimelib;

public interface SmimeLogger {
    void logInfo(String info);
    void logWarning(String warn);
    void logError(String error);
}
