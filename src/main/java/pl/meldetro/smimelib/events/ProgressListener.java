/*
 * Callbacks for a task's start, its progress messages, its finish and its cancellation.
 */
package pl.meldetro.smimelib.events;

public interface ProgressListener {
    void onStarted();
    void onMessage(int progress, String text);
    void onFinished();
    void onCancelled();
}
