package pl.meldetro.securephone.wizard.ipt.util;

/**
 * Notified with the path of a directory chosen in the file list.
 */

public interface IPathCallback {
    /**
     * Called before the list changes, even when the directory is unreadable.
     */
    void onPathChosen(String path);
}
