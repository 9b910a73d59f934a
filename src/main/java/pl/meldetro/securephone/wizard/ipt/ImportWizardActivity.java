/*
 * Runs the credential import wizard. It picks a screen sequence from the import-type extra and
 * keeps every user choice in one serializable ImportWizardParameters model, checking that model
 * before each page change. Screens report back through the listener callbacks: these write the
 * file, password, verification results and slot settings into the model, or register per-page
 * navigation listeners in screenListeners at fixed indexes. Leaving page 0 inspects the file name,
 * switches the adapter to the certificate or PKCS #12 sequence and rebuilds screenListeners, so
 * page listeners have to register after that switch. The model and the pager position survive
 * activity recreation through the saved instance bundle.
 */
package pl.meldetro.securephone.wizard.ipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.android.activity.wizard.csr.OnValidationPolicyFullfilledListener;
import pl.meldetro.securephone.wizard.AbstractWizardActivity;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.securephone.wizard.ipt.screens.certificate.CertificateVerificationScreen.OnCertificateProvidedListener;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.CredentialsFilePicker$OnCredentialsFilePickedListener;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12ConfirmationScreen$OnPkcs12ConfirmationListener;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12PasswordPrompter.OnPasswordEnteredListener;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12VerificationScreen.OnPkcs12VerifiedListener;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.Pkcs12VerificationScreen.Pkcs12VerificationModel;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.SlotInitializationScreen.OnSlotParametersProvidedListener;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.SlotInitializationScreen.SlotParametersModel;
import pl.meldetro.smimelib.crypto.csr.ParcelableSlotPersonalizationParameters;
import pl.meldetro.securephone.R;

public class ImportWizardActivity extends AbstractWizardActivity implements OnValidationPolicyFullfilledListener, OnCertificateProvidedListener, CredentialsFilePicker$OnCredentialsFilePickedListener, Pkcs12ConfirmationScreen$OnPkcs12ConfirmationListener, OnPasswordEnteredListener, OnPkcs12VerifiedListener, OnSlotParametersProvidedListener {

    public static boolean enabled = true;

    /**
     * Int extra read in onCreate and configureActionBar: 1 selects the standalone certificate flow
     * and 2 the standalone PKCS #12 flow. Any other value, including 3 and the 0 of a missing
     * extra, takes the default path.
     */
    public static final String EXTRA_IMPORT_TYPE = "pl.meldetro.securephone.wizard.ipt.ImportWizardActivity.EXTRA_IMPORT_TYPE";

    /**
     * Bundle keys under which onSaveInstanceState stores the model and the current page, read back
     * in onCreate.
     */
    private static final String STATE_WIZARD_DATA_MODEL = "ImportWizardActivity.STATE_WIZARD_DATA_MODEL";
    private static final String STATE_WIZARD_CURRENT_POSITION = "ImportWizardActivity.STATE_WIZARD_CURRENT_POSITION";

    /**
     * Shared wizard state: it is handed to the adapter, filled by the listener callbacks below and
     * read by the page checks.
     */
    private ImportWizardParameters parameters;


    private int importType;

    public static void startImportWizard(Activity from, Class<? extends FragmentActivity> parent) {
        startImportWizard(from, parent, null, null);
    }


    /**
     * A null parent defaults to this wizard. The intent always carries import type 3, and the
     * result returns with request code 101.
     */
    public static void startImportWizard(Activity from, Class<? extends FragmentActivity> parent, String alias, String sKey) {
        if (parent == null) {
            parent = ImportWizardActivity.class;
        }

        // The intent targets the parent class, not the caller, so a subclass can be launched in
        // place of this wizard.
        Intent intent = new Intent(from, parent);
        intent.putExtra(EXTRA_IMPORT_TYPE, 3);

        from.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // restore the state or create a new instance
        int position = 0;

        // The saved bundle can lack the model; the null check below then falls back to a fresh
        // one.
        if (savedInstanceState != null) {
            parameters = (ImportWizardParameters)savedInstanceState.getSerializable(STATE_WIZARD_DATA_MODEL);
            position = savedInstanceState.getInt(STATE_WIZARD_CURRENT_POSITION, 0);
        }

        if (parameters == null) {
            parameters = new ImportWizardParameters();
        }


        // getInt also yields 0 for an absent key, so both a missing extra and a missing bundle
        // reach the default adapter.
        if (getIntent().getExtras() != null) {
            importType = getIntent().getExtras().getInt(EXTRA_IMPORT_TYPE);

        } else {
            importType = 0;
        }

        // create an adapter...
        switch (importType) {
            case 1:
                parameters.getCredentialsTypeModel().setImportType(ImportScreensAdapter.ImportType.IMPORT_STANDALONE_CERT);
                pagerAdapter = new ImportScreensAdapter(viewPager, getSupportFragmentManager(), parameters, ImportScreensAdapter.ImportType.IMPORT_STANDALONE_CERT);
                break;
            case 2:
                parameters.getCredentialsTypeModel().setImportType(ImportScreensAdapter.ImportType.IMPORT_STANDALONE_PKCS12);
                pagerAdapter = new ImportScreensAdapter(viewPager, getSupportFragmentManager(), parameters, ImportScreensAdapter.ImportType.IMPORT_STANDALONE_PKCS12);
                break;
            // Type 3 from startImportWizard arrives here, so the adapter picks its own initial
            // sequence and no type is written to the model at this point.
            default:
                pagerAdapter = new ImportScreensAdapter(viewPager, getSupportFragmentManager(), parameters);
                break;
        }

        // Position is the restored page, or 0 on a fresh start.
        setupPager(pagerAdapter, position);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean result = false;

        // Only the action bar home item is handled; it closes the wizard without setting a result
        // here.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        }

        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values are stored before calling super, alongside the pager's own state.
        outState.putSerializable(STATE_WIZARD_DATA_MODEL, parameters);
        outState.putInt(STATE_WIZARD_CURRENT_POSITION, viewPager.getCurrentItem());

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void configureActionBar(ActionBar actionBar) {

        // The extras are read again here, so the title does not depend on onCreate having set
        // importType first.
        if (getIntent().getExtras() != null) {
            importType = getIntent().getExtras().getInt(EXTRA_IMPORT_TYPE);

        } else {
            importType = 0;
        }

        switch (importType) {
            case 1:
                actionBar.setTitle(getString(R.string.wizard_import_3rd_person_top_label));
                break;
            case 3:
                actionBar.setTitle(getString(R.string.wizard_import_own_cert_top_label));
                break;
            default:
                actionBar.setTitle(getString(R.string.wizard_import_own_cert_top_label));
                break;
        }

        // The subtitle is cleared so only the title shows.
        actionBar.setSubtitle(null);
    }


    @Override
    protected boolean canAdvanceFrom(int position) {

        // Leaving page 0 picks the import type from the file name suffix, checked case-insensitively
        // and without a dot. "a.crt" or "a.CRT" gives a third-party certificate, while "a.p12"
        // gives PKCS #12. This runs on every advance from page 0, and setImportType discards the
        // screen listeners registered so far.
        if (position == 0) {
            String fileName = parameters.getCredentialsFileModel().getSelectedFile();
            String lowerName = fileName.toLowerCase(Locale.US);
            if (lowerName.endsWith("cer") || lowerName.endsWith("crt")) {
                setImportType(ImportScreensAdapter.ImportType.IMPORT_3PARTY_CERTIFICATE);
            } else {
                setImportType(ImportScreensAdapter.ImportType.IMPORT_PKCS12);
            }
        }

        // This runs after the possible type switch above, so page 0 is checked under the newly
        // chosen type.
        switch (parameters.getCredentialsTypeModel().getImportType()) {
            case IMPORT_PKCS12:
            case IMPORT_STANDALONE_PKCS12:
                return validatePkcs12Page(position);
            case IMPORT_CERTIFICATE:
            case IMPORT_3PARTY_CERTIFICATE:
            case IMPORT_STANDALONE_CERT:
                return updateButtonLabels(position);
            default:
                showMessage("TODO: Proszę wybrac typ importu!");
                return false;
        }
    }

    @Override
    protected boolean canGoBack(int position) {
        return true;
    }


    /**
     * Checks pages of the certificate sequence. Page 0 needs a non-empty file name. Page 1
     * notifies its registered listener and always blocks the advance. Any other position is logged
     * and blocked.
     */
    private boolean updateButtonLabels(int position) {
        boolean result = true;
        boolean modelAvailable = (parameters != null);

        switch (position) {
            case 0:
                if (!modelAvailable
                        || parameters.getCredentialsFileModel().getSelectedFile().equalsIgnoreCase("")) {
                    showMessage(getString(R.string.select_file_nothing_selected));
                    result = false;
                }
                break;
            case 1:
                // Slot 1 is filled by setNavigationListener5; its return value is not used here.
                if (screenListeners != null && screenListeners.get(1) != null) {
                    screenListeners.get(1).canGoBack();
                }
                result = false;
                break;

            default:
                MLog.logError(MLog.getLogTagForObject(this), "Certificate wizard control panic! This shoudld never happen...");
                result = false;
                break;
        }

        return result;
    }


    /**
     * Checks pages of the PKCS #12 sequence and returns true only when the page may be left. Each
     * failed check shows a toast and keeps result false.
     */
    private boolean validatePkcs12Page(int position) {
        boolean result = false;

        boolean modelAvailable = (parameters != null);

        switch (position) {
            case 0:
                if (!modelAvailable
                        || parameters.getCredentialsFileModel().getSelectedFile().equalsIgnoreCase("")) {
                    showMessage(getString(R.string.select_file_nothing_selected));
                    break;
                }

                // everything ok
                result = true;
                break;

            case 1:
                // Page 1 tries to open the chosen file with the entered password.
                if (!ImportWizardHelper.isPkcs12FileValid(parameters)) {
                    showMessage(getString(R.string.wrong_pass_or_file_corrupted));
                    break;
                }

                // everything ok
                result = true;
                break;

            case 2:
                // Page 2 needs at least one verification result, and the first one must carry a
                // valid certificate e-mail address.
                if (parameters.getPkcs12VerificationModels() != null
                        && !parameters.getPkcs12VerificationModels().isEmpty()
                        && ImportWizardHelper.isValidEmailAddress(parameters.getCurrentPkcs12VerificationModel().getEmailAddressFromCertificate())) {

                    // certificate/key added successfully.
                    result = true;
                } else {
                    showMessage(getResources().getString(R.string.import_pfx_expected_email_error));
                }
                break;

            case 3:
                // Pages 3 and 4 defer to the listener registered for that page, and allow the
                // advance when none is registered.
                if (screenListeners != null && screenListeners.get(3) != null) {
                    result = screenListeners.get(3).canGoBack();
                } else {
                    result = true;
                }
                break;

            case 4:
                if (screenListeners != null && screenListeners.get(4) != null) {
                    result = screenListeners.get(4).canGoBack();
                } else {
                    result = true;
                }
                break;

            case 5:
                // With zero or one verification result, the wizard ends here with
                // RESULT_FIRST_USER and returns false. For example, a file that yielded a single
                // certificate finishes on page 5, while two results continue.
                if (parameters.getPkcs12VerificationModels() == null
                        || parameters.getPkcs12VerificationModels().isEmpty()
                        || parameters.getPkcs12VerificationModels().size() == 1) {
                    setResult(RESULT_FIRST_USER);
                    finish();
                } else {
                    // everything ok
                    result = true;
                }
                break;

            default:
                MLog.logError(MLog.getLogTagForObject(this), "Pkcs12 wizard control panic! This shoudld never happen...");
                result = false;
                break;
        }

        return result;
    }


    public void onCancel(View view) {
        finish();
    }

    @Override
    public void onPolicyFulfilled(boolean isPolicyFulfilled) {
    }

    public void showMessage(String message) {
        makeToast(message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Switches both the pager and the model to a new screen sequence, and empties all page
     * listener slots.
     */
    public void setImportType(ImportScreensAdapter.ImportType type) {
        if (pagerAdapter != null) {

            // make it a bit uglier...
            int numberOfScreens = 0;
            // The slot count is the file screens plus the type-specific screens. The standalone
            // types are not listed and get 0 slots.
            switch (type) {
                case IMPORT_CERTIFICATE:
                    numberOfScreens = ImportScreensAdapter.FILE_ONLY_SCREENS.length + ImportScreensAdapter.CERTIFICATE_SCREENS.length;
                    break;
                case IMPORT_PKCS12:
                    numberOfScreens = ImportScreensAdapter.FILE_ONLY_SCREENS.length + ImportScreensAdapter.PKCS12_SCREENS.length;
                    break;
                case IMPORT_3PARTY_CERTIFICATE:
                    numberOfScreens = ImportScreensAdapter.FILE_ONLY_SCREENS.length + ImportScreensAdapter.CERTIFICATE_SCREENS.length;
                    break;
                default:
                    break;
            }

            // FIXME this is ugly
            screenListeners = new ArrayList<WizardNavigationListener>(Arrays.asList(new WizardNavigationListener[numberOfScreens]));
            ((ImportScreensAdapter) pagerAdapter).updateScreens(type);
            // The indicator is refreshed after updateScreens so it reflects the new page count.
            updateIndicator();
        }

        // Update the model, too.
        if (parameters != null) {
            // The model is updated even when no adapter exists yet.
            parameters.getCredentialsTypeModel().setImportType(type);
        }
    }

    @Override
    public void onFilePicked(String selectedFile, String currentDirectory) {
        // The name and the directory are kept apart; isPkcs12FileValid joins them into the file
        // path.
        if (parameters != null) {
            parameters.getCredentialsFileModel().setSelectedFile(selectedFile);
            parameters.getCredentialsFileModel().setAbsoluteRootPath(currentDirectory);
        }
    }

    @Override
    public String bindButtons() {
        // Returns the stored PKCS #12 password, or null when there is no model.
        return parameters != null ? parameters.getPkcs12PasswordModel().getPassword() : null;
    }

    @Override
    public void setPkcs12Password(String password) {
        if (parameters != null) {
            parameters.getPkcs12PasswordModel().setPassword(password);
        }
    }

    @Override
    public void onVerificationStarted() {
        // Clears earlier results and creates a fresh slot model, so repeating the verification
        // does not pile up old certificates; onCertificateReady then appends the new ones.
        if (parameters != null) {
            // Initialize new PKCS12 model...
            parameters.getPkcs12VerificationModels().clear();
            parameters.setSlotParametersModel(new SlotParametersModel());
        }
    }

    @Override
    public void onCertificateReady(Pkcs12VerificationModel model) {
        if (parameters != null) {
            // Results keep arrival order, and the first one is what
            // getCurrentPkcs12VerificationModel returns.
            parameters.getPkcs12VerificationModels().add(model);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous page instead of closing the activity.
        showPreviousScreen();
    }

    @Override
    public void setSlotPersonalizationParameters2(ParcelableSlotPersonalizationParameters cspSlotPersonalizationParameters) {
        if (parameters != null) {
            parameters.getSlotParametersModel().setSlotPersonalizationParameters(cspSlotPersonalizationParameters);
        }
    }

    @Override
    public void setSlotUniqueName(String slotUniqueName) {
        if (parameters != null) {
            parameters.getSlotParametersModel().setSlotUniqeName(slotUniqueName);
        }
    }

    @Override
    public void setNavigationListener5(WizardNavigationListener listener) {
        if (screenListeners != null) {
            // The page-1 listener goes to slot 1, which setImportType must have created first.
            screenListeners.set(1, listener);
        }
    }

    @Override
    public void completeVerification() {
        // Same result code as the page-5 exit in validatePkcs12Page.
        setResult(RESULT_FIRST_USER);

        finish();
    }

    protected Toast makeToast(String message, int duration) {
        // Uses the application context rather than this activity.
        return Toast.makeText(getApplicationContext(), message, duration);
    }

    @Override
    public void setNavigationListener(WizardNavigationListener listener) {
        if (screenListeners != null) {
            // The page-3 listener goes to slot 3.
            screenListeners.set(3, listener);
        }
    }

    @Override
    public void registerNavigationListener(WizardNavigationListener listener) {
        if (screenListeners != null) {
            // The page-4 listener goes to slot 4.
            screenListeners.set(4, listener);
        }
    }

    @Override
    public void setNextEnabled(boolean enable) {
        if (parameters != null) {
            // The confirmation flag is stored in the model rather than toggling a button.
            parameters.setUserConfirmedPkcs12Import(enable);
        }
    }
}
