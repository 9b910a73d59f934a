/*
 * Deferred task, posted through the picker's handler, that copies the picker's current path into
 * its path text field.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

public class CredentialsFilePicker$UpdatePathRunnable implements Runnable {

    final CredentialsFilePicker credentialsFilePicker;

    public CredentialsFilePicker$UpdatePathRunnable(CredentialsFilePicker credentialsFilePicker) {
        this.credentialsFilePicker = credentialsFilePicker;
    }

    @Override
    public void run() {
        credentialsFilePicker.updatePathField();
    }
}
