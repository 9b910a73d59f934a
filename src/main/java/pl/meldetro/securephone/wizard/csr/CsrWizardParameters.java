/*
 * Holds the state the CSR wizard's activity and screens share: the renew flag, a confirmation
 * flag, and three per-topic models built in the constructor, so their getters never return null.
 * The activity creates one instance and passes it to the screens adapter, which hands it to every
 * screen it builds.
 */
package pl.meldetro.securephone.wizard.csr;

import pl.meldetro.securephone.wizard.csr.screens.CertificateProviderChooser.CertificateProvidersModel;
import pl.meldetro.securephone.wizard.csr.screens.UserDataForm.UserDataModel;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.SlotInitializationScreen.SlotParametersModel;

public class CsrWizardParameters {

    /**
     * Set by the activity's setConfirmed and reset to false when stepping back from screen 3.
     */
    private boolean validationPassed = false;
    private boolean renewAction = false;

    private UserDataModel userDataModel;
    private CertificateProvidersModel certificateProvidersModel;
    private SlotParametersModel slotParametersModel;

    public CsrWizardParameters() {
        userDataModel = new UserDataModel();
        certificateProvidersModel = new CertificateProvidersModel();
        slotParametersModel = new SlotParametersModel();
    }

    public boolean isRenewAction() {
        return renewAction;
    }

    public void setRenewAction(boolean renewAction) {
        this.renewAction = renewAction;
    }

    public UserDataModel getUserDataModel() {
        return userDataModel;
    }

    public CertificateProvidersModel getCertificateProvidersModel() {
        return certificateProvidersModel;
    }


    public SlotParametersModel getSlotParametersModel() {
        return slotParametersModel;
    }

    public boolean isValidationPassed() {
        return validationPassed;
    }

    public void setValidationPassed(boolean validationPassed) {
        this.validationPassed = validationPassed;
    }
}
