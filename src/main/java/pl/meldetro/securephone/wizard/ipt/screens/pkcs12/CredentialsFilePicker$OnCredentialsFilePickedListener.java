/*
 * Callback contract that the host of the credentials file picker implements to receive the picked
 * file's absolute path together with the browsing root.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;

public interface CredentialsFilePicker$OnCredentialsFilePickedListener extends OnWizardScreenStateChangeListener {
    public void onFilePicked(String absolutePath, String absoluteRootPath);
}
