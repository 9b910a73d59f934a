/*
 * Host contract for the PKCS#12 confirmation screen, which lets the screen toggle the wizard's
 * Next button and register itself for navigation events.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;
import pl.meldetro.securephone.wizard.WizardNavigationListener;

public interface Pkcs12ConfirmationScreen$OnPkcs12ConfirmationListener extends OnWizardScreenStateChangeListener {
    public void setNextEnabled(boolean enabled);

    public void registerNavigationListener(WizardNavigationListener listener);
}
