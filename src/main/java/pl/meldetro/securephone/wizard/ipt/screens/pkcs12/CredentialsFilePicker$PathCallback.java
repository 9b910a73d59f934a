/*
 * Bridges path changes from the file list back to the picker by storing the new directory in the
 * picker's shared currentPath and posting a UI refresh through the picker's handler.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import pl.meldetro.securephone.wizard.ipt.util.IPathCallback;

class CredentialsFilePicker$PathCallback implements IPathCallback {

    final CredentialsFilePicker credentialsFilePicker;

    CredentialsFilePicker$PathCallback(CredentialsFilePicker credentialsFilePicker) {
        this.credentialsFilePicker = credentialsFilePicker;
    }

    @Override
    public void onPathChosen(String absolutePath) {
        // Written before posting so that the runnable reads the updated value when it runs later.
        credentialsFilePicker.currentPath = absolutePath;
        credentialsFilePicker.handler.post(new CredentialsFilePicker$UpdatePathRunnable(this.credentialsFilePicker));
    }
}
