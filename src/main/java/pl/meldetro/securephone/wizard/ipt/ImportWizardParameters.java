/*
 * Holds all state the import wizard gathers: import type, chosen file, password, verification
 * results, slot settings and the user's confirmation. The activity saves the object in its
 * instance bundle through Serializable, so every sub-model must also be serializable for that save
 * to succeed. Each sub-model is created when the object is built, so its getter returns non-null
 * unless a setter was passed null.
 */
package pl.meldetro.securephone.wizard.ipt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.CredentialsFilePicker.CredentialsFileModel;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.CredentialsTypeChooser.CredentialsTypeModel;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12PasswordPrompter.Pkcs12PasswordModel;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12VerificationScreen.Pkcs12VerificationModel;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.SlotInitializationScreen.SlotParametersModel;

public class ImportWizardParameters implements Serializable {

    /**
     * A fixed version id keeps saved bundles readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 4993327003233507592L;
    /**
     * Set by the activity's setNextEnabled callback.
     */
    private boolean userConfirmedPkcs12Import = false;

    private CredentialsTypeModel mCredentialsTypeModel = new CredentialsTypeModel();
    private CredentialsFileModel mCredentialsFileModel = new CredentialsFileModel();
    private Pkcs12PasswordModel mPkcs12PasswordModel = new Pkcs12PasswordModel();
    /**
     * Emptied when verification starts and appended to as each certificate is ready.
     */
    private List<Pkcs12VerificationModel> mPkcs12VerificationModels = new ArrayList<Pkcs12VerificationModel>();
    /**
     * Replaced with a fresh model each time verification starts.
     */
    private SlotParametersModel mSlotParametersModel = new SlotParametersModel();

    /**
     * Returns the first result and throws IndexOutOfBoundsException on an empty list, so callers
     * check for emptiness first.
     */
    public Pkcs12VerificationModel getCurrentPkcs12VerificationModel() {
        return getPkcs12VerificationModels().get(0);
    }

    public CredentialsTypeModel getCredentialsTypeModel() {
        return mCredentialsTypeModel;
    }

    public CredentialsFileModel getCredentialsFileModel() {
        return mCredentialsFileModel;
    }

    public void setPkcs12PasswordModel(Pkcs12PasswordModel model) {
        mPkcs12PasswordModel = model;
    }

    public Pkcs12PasswordModel getPkcs12PasswordModel() {
        return mPkcs12PasswordModel;
    }

    public List<Pkcs12VerificationModel> getPkcs12VerificationModels() {
        return mPkcs12VerificationModels;
    }

    public void setSlotParametersModel(SlotParametersModel parametersModel) {
        mSlotParametersModel = parametersModel;
    }

    public SlotParametersModel getSlotParametersModel() {
        return mSlotParametersModel;
    }

    public boolean hasUserConfirmedPkcs12Import() {
        return userConfirmedPkcs12Import;
    }

    public void setUserConfirmedPkcs12Import(boolean userConfirmedPkcs12Import) {
        this.userConfirmedPkcs12Import = userConfirmedPkcs12Import;
    }
}
