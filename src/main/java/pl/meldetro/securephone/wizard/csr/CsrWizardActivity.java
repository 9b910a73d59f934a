/*
 * Runs the CSR wizard: starting it packs the renew flag, an optional preselected provider and, for
 * renewals, an identity into an intent. onCreate unpacks these into a new CsrWizardParameters,
 * pre-fills the provider and e-mail where given, and builds the pager adapter. The screens call
 * back through the listener methods, which either store values in the shared parameters or
 * register a WizardNavigationListener in screenListeners slots 0 to 3. canAdvanceFrom and
 * canGoBack receive a screen index and consult the listener in the matching slot before allowing a
 * move, and advancing from index 3 finishes the activity.
 */
package pl.meldetro.securephone.wizard.csr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.ParcelableCertificateProvider;
import pl.meldetro.securephone.android.ParcelableIdentity;
import pl.meldetro.securephone.android.activity.help.HelpStarter;
import pl.meldetro.securephone.android.activity.wizard.csr.OnValidationPolicyFullfilledListener;
import pl.meldetro.securephone.help.SecurePhoneTutorialFactory;
import pl.meldetro.securephone.wizard.AbstractWizardActivity;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.securephone.wizard.csr.CsrScreensAdapter.CertificateProviders;
import pl.meldetro.securephone.wizard.csr.screens.CertificateProviderChooser.OnCertificateProviderChosenListener;
import pl.meldetro.securephone.wizard.csr.screens.ConfirmationScreen.OnCsrConfirmationListener;
import pl.meldetro.securephone.wizard.csr.screens.RequestSender.OnRequestSenderListener;
import pl.meldetro.securephone.wizard.csr.screens.UserDataForm.OnUserDataProvidedListener;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.SlotInitializationScreen.OnSlotParametersProvidedListener;
import pl.meldetro.smimelib.crypto.csr.ParcelableSlotPersonalizationParameters;

public class CsrWizardActivity extends AbstractWizardActivity implements OnValidationPolicyFullfilledListener,
        OnCertificateProviderChosenListener, OnCsrConfirmationListener, OnRequestSenderListener, OnUserDataProvidedListener,
        OnSlotParametersProvidedListener {

    /**
     * Renewal flag, read from the intent extras in both onCreate and configureActionBar.
     */
    private boolean renewAction = false;

    private CsrWizardParameters wizardParameters;

    /**
     * Null when the wizard starts without a preselected provider; that selects the full screen
     * list and the free-certificate title.
     */
    private CertificateProviders certificateProvider;

    /**
     * Tutorial shown automatically in onCreate and again on request from the help menu item.
     */
    SecurePhoneTutorialFactory tutorialFactory = SecurePhoneTutorialFactory.CSR;

    /**
     * Extra keys: EXTRA_CERT_PROVIDER carries a CertificateProviders value as a Serializable,
     * EXTRA_IDENTITY a ParcelableIdentity.
     */
    public static final String EXTRA_IDENTITY = "pl.meldetro.securephone.wizard.csr.CsrWizardActivity.EXTRA_IDENTITY";
    public static final String EXTRA_CERT_PROVIDER = "pl.meldetro.securephone.wizard.csr.CsrWizardActivity.EXTRA_CERT_PROVIDER";

    public static void startWizard(Activity activity, Class<? extends FragmentActivity> actClass, boolean renewAction,
            CertificateProviders certProviderType) {
        startWizardWithIdentity(activity, null, actClass, renewAction, certProviderType);
    }

    /**
     * Example: renewAction false with an identity still sends no identity, since it is attached
     * only for renewals; a null provider leaves EXTRA_CERT_PROVIDER out, and onCreate then reads
     * the provider back as null.
     */
    public static void startWizardWithIdentity(Activity activity, ParcelableIdentity identity, Class<? extends FragmentActivity> actClass,
            boolean renewAction, CertificateProviders certProviderType) {
        // A null activity class falls back to the CSR wizard activity itself.
        Class<? extends FragmentActivity> clasRef = actClass != null ? actClass : CsrWizardActivity.class;
        Intent intent = new Intent(activity, clasRef);
        // The renew flag uses a literal key that onCreate and configureActionBar read with the
        // same string, so all three places must change together.
        intent.putExtra("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION", renewAction);
        if(certProviderType != null) {
            intent.putExtra(EXTRA_CERT_PROVIDER, certProviderType);
        }
        if(renewAction && identity != null) {
            intent.putExtra(EXTRA_IDENTITY, identity);
        }
        // The caller gets the result under request code 1001; finishing from the last screen sets
        // RESULT_FIRST_USER.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getIntent().getExtras();
        // Cleared before reading the extras, so a missing extras bundle leaves the provider null
        // and the full screen list in use.
        certificateProvider = null;
        ParcelableIdentity identity = null;
        if(args != null) {
            renewAction = args.getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION");
            certificateProvider = (CertificateProviders) args.getSerializable(EXTRA_CERT_PROVIDER);
            identity = args.getParcelable(EXTRA_IDENTITY);
        }

        // Created only if not already present; the adapter and every screen share this one
        // instance.
        if (wizardParameters == null) {
            wizardParameters = new CsrWizardParameters();
        }

        wizardParameters.setRenewAction(renewAction);

        // Only renewals pre-fill the e-mail, and only with a non-null, non-empty address from the
        // identity.
        if(renewAction && identity != null) {
            String email = identity.getEmail();
            if(email != null && !email.equalsIgnoreCase("")) {
                wizardParameters.getUserDataModel().setEmail(email);
            }
        }

        // A preselected provider is stored as a fully described provider object, since the chooser
        // screen that would otherwise set it is left out of the pager; PROVIDER_STARTCOM gets its
        // own description and any other value the demo one.
        if (certificateProvider != null) {
            ParcelableCertificateProvider provider;
            if(certificateProvider == CertificateProviders.PROVIDER_STARTCOM) {
                 provider = new ParcelableCertificateProvider("StartCom", "3",
                        "StartCom certification authority.\nCertificates obtained from this CA require e-mail verification",
                        "First certificate for microSD users is free. Subsequent certificates cost EUR 10 for a year.", false, 14,
                        2048, "StartCom Authority");
            } else {
                provider = new ParcelableCertificateProvider("Demo CA", "4",
                        "Example Corp Demo certification authority.\nCertificates obtained from this CA require e-mail verification.",
                        "Issued certificates are free.", false, 14, 2048, "ExampleCorp Demo Authority");
            }
            wizardParameters.getCertificateProvidersModel().setProvider(provider);
            pagerAdapter = new CsrScreensAdapter(getSupportFragmentManager(), wizardParameters, certificateProvider);
        } else {
            pagerAdapter = new CsrScreensAdapter(getSupportFragmentManager(), wizardParameters);
        }

        // The adapter has to be built first, because the pager is set up from it here with 0 as
        // the second argument.
        setupPager(pagerAdapter, 0);

        updateIndicator();

        // start tutorial
        HelpStarter.startTutorial(this, tutorialFactory);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.csr_wizard, menu);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean done = false;
        // Home closes the wizard and reports the item handled; the tutorial item restarts the
        // tutorial but still returns false.
        if (item.getItemId() == android.R.id.home) {
            finish();
            done = true;
        } else if (item.getItemId() == R.id.pkcs_wizard_help_show_tutorial) {
            bindButtons();
        }
        return done;
    }

    @Override
    protected void configureActionBar(ActionBar actionBar) {
        // Reads the extras itself instead of relying on fields set in onCreate. Renewals always
        // get the renew title; otherwise PROVIDER_STARTCOM gets its own title and a null or trial
        // provider gets the free one.
        Bundle args = getIntent().getExtras();
        if(args != null) {
            renewAction = args.getBoolean("pl.meldetro.securephone.wizard.csr.CsrWizardScreen.EXTRA_IS_RENEW_ACTION");
            certificateProvider = (CertificateProviders) args.getSerializable(EXTRA_CERT_PROVIDER);
        }
        String title;
        if (!renewAction) {
            if(certificateProvider == CertificateProviders.PROVIDER_STARTCOM) {
                title = getString(R.string.pager_navigator_title_csr_wizard_createcert_startcom);
            } else {
                title = getString(R.string.pager_navigator_title_csr_wizard_createcert_free);
            }
        } else {
            title = getString(R.string.title_csr_wizard_renew);
        }
        actionBar.setTitle(title);
    }

    private void bindButtons() {
        // display tutorial
        HelpStarter.startTutorial(this, tutorialFactory, true);
    }

    @Override
    protected boolean canGoBack(int screenId) {
        boolean result = true;
        switch (screenId) {
            case 3: {
                if (screenListeners != null && screenListeners.get(3) != null) {
                    result = screenListeners.get(3).canGoNext();
                    if(result) {
                        if(wizardParameters != null) {
                            wizardParameters.setValidationPassed(false);
                        }
                    }
                }
                break;
            }
            default: {
                result = true;
                break;
            }
        }
        return result;
    }

    // This is called to check if we can advance to the next screen
    @Override
    protected boolean canAdvanceFrom(int screenId) {
        // Starts false, so an index whose slot has no listener yet blocks advancing.
        boolean result = false;
        switch (screenId) {
            case 0: {
                if (screenListeners != null && screenListeners.get(0) != null) {
                    result = screenListeners.get(0).canGoBack();
                }
                break;
            }
            case 1: {
                if (screenListeners != null && screenListeners.get(1) != null) {
                    result = screenListeners.get(1).canGoBack();
                }
                break;
            }
            case 2: {
                if (screenListeners != null && screenListeners.get(2) != null) {
                    result = screenListeners.get(2).canGoBack();
                }
                break;
            }
            // Example: at index 3, with a listener whose canGoBack returns true, the activity sets
            // RESULT_FIRST_USER and finishes, yet this method still returns false.
            case 3: {
                // the last screen closes the wizard instead of advancing
                if (screenListeners != null && screenListeners.get(3) != null) {
                    if(screenListeners.get(3).canGoBack()) {
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                }
                break;
            }
            default: {
                // Reached for any index outside 0 to 3, which is logged and refused.
                MLog.logError(MLog.getLogTagForObject(this),
                        "Pkcs12 wizard control panic! This shoudld never happen...");
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Each setter fills a fixed slot: this one slot 1, setNavigationListener2 slot 0,
     * setNavigationListener3 slot 2, onCsrReady slot 3; canAdvanceFrom and canGoBack read the same
     * indices, so the numbers must stay in step.
     */
    @Override
    public void setNavigationListener(WizardNavigationListener navigationListener) {
        if(screenListeners != null) {
            screenListeners.set(1, navigationListener);
        }
    }

    @Override
    public void setNavigationListener2(WizardNavigationListener navigationListener) {
        if(screenListeners != null) {
            screenListeners.set(0, navigationListener);
        }
    }

    @Override
    public void setNavigationListener3(WizardNavigationListener navigationListener) {
        if(screenListeners != null) {
            screenListeners.set(2, navigationListener);
        }
    }

    @Override
    public void setNavigationListener4(WizardNavigationListener navigationListener) {
        // nothing so far...
    }

    @Override
    public void onProviderChosen(ParcelableCertificateProvider provider) {
        // Stores the provider picked on the chooser screen, replacing any preselected one set in
        // onCreate.
        if(wizardParameters != null) {
            wizardParameters.getCertificateProvidersModel().setProvider(provider);
        }
    }

    @Override
    public void onPolicyFulfilled(boolean passed) {
    }

    @Override
    public void setConfirmed(boolean confirmed) {
        // validationPassed is set here and cleared again in canGoBack when stepping back from
        // screen 3.
        if(wizardParameters != null) {
            wizardParameters.setValidationPassed(confirmed);
        }
    }

    @Override
    public void onCsrReady(WizardNavigationListener navigationListener) {
        if(screenListeners != null) {
            screenListeners.set(3, navigationListener);
        }
    }

    @Override
    public void submitEmail(String email) {
        if(wizardParameters != null) {
            wizardParameters.getUserDataModel().setEmail(email);
        }

    }

    @Override
    public void setSlotPersonalizationParameters2(
            ParcelableSlotPersonalizationParameters slotPersonalizationParameters) {
        // Both slot setters write into the same shared slot parameters model, skipped if the
        // parameters were never created.
        if(wizardParameters != null) {
            wizardParameters.getSlotParametersModel().setSlotPersonalizationParameters(slotPersonalizationParameters);
        }
    }

    @Override
    public void setSlotUniqueName(String name) {
        if(wizardParameters != null) {
            wizardParameters.getSlotParametersModel().setSlotUniqeName(name);
        }
    }
}
