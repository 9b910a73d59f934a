/*
 * Receives a chosen file's path, relative to the explorer root directory.
 */
package pl.meldetro.securephone.wizard.ipt.util;

public interface FilesCustomArrayAdapter$OnFileChosenListener {
    void onFileChosen(String newPath);
}
