/*
 * Lets the user choose a key slot, and optionally a key length, and enter the slot's protection
 * codes. The factory methods pack wizard data into fragment arguments. onCreate reads these
 * arguments, loading the PKCS#12 file in import mode to get the public key numbers. onCreateView
 * then picks a slot, fills the slot and key length spinners, and has the matching controller build
 * the input fields. Choosing another slot in the spinner calls refreshSelectedSlot, which replaces
 * the controller and the fields in the shared inputLayout. When the wizard validates the screen,
 * the field input is checked and the protection parameters, slot info and key length are handed to
 * the parameters listener.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.internal.widget.IcsSpinner;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import lib.org.bouncycastle.crypto.h.v;
import lib.org.bouncycastle.util.h;

import pl.meldetro.contrib.bc.pkcs12.PKCS12Wrapper;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.SpinnerOption;
import pl.meldetro.securephone.android.activity.wizard.csr.OnValidationPolicyFullfilledListener;
import pl.meldetro.securephone.wizard.csr.CsrWizardParameters;
import pl.meldetro.securephone.wizard.ipt.ImportWizardParameters;
import pl.meldetro.securephone.wizard.ipt.ImportWizardScreen;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.smartcard.AbstractSmartCardEngine;
import pl.meldetro.smimelib.crypto.cert.AnySlotSelector;
import pl.meldetro.smimelib.crypto.cert.EmailSlotSelector;
import pl.meldetro.smimelib.crypto.cert.EmailSlotWithoutKeySelector;
import pl.meldetro.smimelib.crypto.cert.IssuerSerialFilter;
import pl.meldetro.smimelib.crypto.cert.KeyLengthSelector;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.csr.ParcelableSlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.SlotManager;
import pl.meldetro.smimelib.crypto.keystore.TokenHolder;
import java.io.Serializable;
import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;
import pl.meldetro.securephone.wizard.WizardNavigationListener;

/**
 * Fragment for initializing a key slot before a key pair is imported or
 * generated.
 */
public class SlotInitializationScreen extends ImportWizardScreen {

    /**
     * The slot the screen works on. selectSlot sets it, the spinner listener replaces it, and
     * refreshSelectedSlot, validateAndSubmit and storeSlotPin read it.
     */
    KeySlot selectedSlot = null;
    HashMap<SlotInfo, SlotInitializationScreen$SlotInitializationController> controllersByEngine = new HashMap<SlotInfo, SlotInitializationScreen$SlotInitializationController>();
    /**
     * The controller matched to selectedSlot, reassigned on every refresh. It is null until the
     * first refresh, and both validateAndSubmit and isInputValid accept a null controller.
     */
    SlotInitializationScreen$SlotInitializationController controller;
    OnValidationPolicyFullfilledListener activityListener;
    /**
     * The container that holds the current controller's fields. Every controller method that reads
     * or changes those fields is given this same layout.
     */
    LinearLayout inputLayout;

    private TextView slotLabel;
    private TextView keyLengthLabel;
    private IcsSpinner slotSpinner;
    private IcsSpinner keyLengthSpinner;
    private CheckBox showPasswordCheckBox;
    private LinearLayout keyLayout;

    /**
     * The slots offered in the spinner, with their display labels. Because this is a HashMap, the
     * spinner follows hash order, not insertion order.
     */
    private Map<KeySlot, String> slotOptions;
    boolean isImport;
    private boolean keyPairImported;
    private String email;
    /**
     * Holds -1 when the arguments carry no key length, which means the user picks one. Otherwise
     * it holds the imported certificate's key length.
     */
    private int keyLength;
    /**
     * Holds -1 when no minimum was passed in, and 0 when no arguments were read at all.
     */
    private int minimumKeyLength;
    /**
     * Set only when loadPkcs12File finds a key of type v. Otherwise it stays null, and selectSlot
     * compares slots against these values as they are.
     */
    private BigInteger publicKeyModulus;
    private BigInteger publicKeyExponent;

    /**
     * Controls whether the slot spinner and its label are shown. After a slot is found, it takes
     * populateSlotSpinner's result, which is true only for more than one option.
     */
    private boolean slotAvailable;

    /**
     * Builds the arguments for the import flow: the file location and password for re-reading the
     * PKCS#12 file, plus the verified key length and the certificate email. No minimum key length
     * is stored, so it reads back as -1.
     */
    public static SlotInitializationScreen createForImport(ImportWizardParameters importWizardModel) {
        SlotInitializationScreen screen = new SlotInitializationScreen();
        Bundle args = new Bundle();
        args.putBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_IS_IMPORT", true);
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME", importWizardModel.getCredentialsFileModel().getSelectedFile());
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME_ROOTDIR", importWizardModel.getCredentialsFileModel().getAbsoluteRootPath());
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.PASSWORD", importWizardModel.getPkcs12PasswordModel().getPassword());
        args.putInt("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_KEY_LENGTH", importWizardModel.getCurrentPkcs12VerificationModel().getKeyLength());
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_EMAIL_FROM_CERTIFICATE", importWizardModel.getCurrentPkcs12VerificationModel().getEmailAddressFromCertificate());
        screen.setArguments(args);
        return screen;
    }

    /**
     * Builds the arguments for the certificate request flow. The minimum key length is stored only
     * when a provider is chosen, and no key length is stored, so the user picks one.
     */
    public static SlotInitializationScreen createForCsr(CsrWizardParameters csrWizardModel) {
        SlotInitializationScreen screen = new SlotInitializationScreen();
        Bundle args = new Bundle();
        args.putBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_IS_IMPORT", false);
        if (csrWizardModel.getCertificateProvidersModel().getProvider() != null) {
            args.putInt("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_MINIMUM_KEY_LENGTH", csrWizardModel.getCertificateProvidersModel().getProvider().getMinimumKeyLength());
        }
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_EMAIL_FROM_CERTIFICATE", csrWizardModel.getUserDataModel().getEmail());
        screen.setArguments(args);
        return screen;
    }

    /**
     * Builds the same arguments as the request flow, but the caller supplies the email and the
     * minimum key length.
     */
    public static SlotInitializationScreen createForSlot(String email, int minimumKeyLenght) {
        SlotInitializationScreen screen = new SlotInitializationScreen();
        Bundle args = new Bundle();
        args.putBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_IS_IMPORT", false);
        args.putInt("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_MINIMUM_KEY_LENGTH", minimumKeyLenght);
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_EMAIL_FROM_CERTIFICATE", email);
        screen.setArguments(args);
        return screen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.pkcs12_slot_initialization_screen, container, false);
        inputLayout = (LinearLayout) view.findViewById(R.id.pkcs12_provider_specific_input_layout);
        keyLengthSpinner = (IcsSpinner) view.findViewById(R.id.keylength_spinner);
        keyLengthLabel = (TextView) view.findViewById(R.id.keylengths_label);
        slotLabel = (TextView) view.findViewById(R.id.slotLabel);
        slotSpinner = (IcsSpinner) view.findViewById(R.id.slotSpinner);
        showPasswordCheckBox = (CheckBox) view.findViewById(R.id.pkcs12_show_password_checkbox);
        // The listener reads this screen's controller and inputLayout when the box is toggled, so
        // the toggle acts on whichever fields are shown at that moment.
        showPasswordCheckBox.setOnCheckedChangeListener(new PasswordToggleListener(this));
        keyLayout = (LinearLayout) view.findViewById(R.id.pkcs12_key_info_layout);
        // When this check fails, the spinners, title and step counter are left unset.
        if (hasRequirements()) {
            setupViews(view);
        }
        // Registers this screen for navigation on every view creation, whether or not the views
        // were set up.
        getParametersListener().setNavigationListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so readArguments, including any PKCS#12 load, has
        // finished by the time a slot is chosen.
        for (SlotInfo sc : SmimeLib.getKeyStores()) {
            controllersByEngine.put(sc, SlotInitializationScreen$SlotInitializationController.match(sc));
        }
        readArguments();
    }

    private boolean hasRequirements() {
        // readArguments defaults minimumKeyLength to -1, so 0 here only means no argument bundle
        // was read.
        return minimumKeyLength != 0 && email != null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Activity must implement Listener interface
        try {
            // The activity is used later as the policy-fulfilled callback, so attaching to an
            // activity without that interface fails here.
            activityListener = (OnValidationPolicyFullfilledListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException();
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isImport = bundle.getBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_IS_IMPORT");
            String filename = bundle.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME");
            {
                // Runs for every flow, not only import, and before the key lengths and the email
                // are read.
                loadPkcs12File(bundle.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME_ROOTDIR"), filename,
                        bundle.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.PASSWORD"));
            }
            // -1 marks a missing value. Later code tests against -1 to tell import from key
            // generation.
            keyLength = bundle.getInt("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_KEY_LENGTH", -1);
            minimumKeyLength = bundle.getInt("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_MINIMUM_KEY_LENGTH", -1);
            email = bundle.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_EMAIL_FROM_CERTIFICATE");
            keyPairImported = false;
        } else {
            MLog.logError(MLog.getLogTagForObject(this), "No arguments provided...");
        }
    }

    private void setupViews(RelativeLayout view) {
        // Set to true before the slot search. It stays true if no slot is found.
        slotAvailable = true;
        // The options are built first so that the chosen slot can be added to them below when it
        // is missing.
        loadSlotOptions();
        selectSlot();
        // When no slot is found, the user is told and the host activity is finished. The listener,
        // subtitle, step counter and title below are still set while the activity closes.
        if (selectedSlot == null) {
            MLog.logInfo(MLog.getLogTagForObject(this), "Sorry, no key slot factory with empty slots available at the moment!");
            makeToast(getString(R.string.no_key_store_available_at_the_moment), Toast.LENGTH_SHORT).show();
            getSherlockActivity().finish();
        } else {
            ArrayList<KeySlot> slotOptionProvidersList = new ArrayList<KeySlot>(slotOptions.keySet());
            // A slot returned by selectSlot may have a description and so be absent from the
            // free-slot options. It is added under a not-registered label so the spinner can show
            // it as selected.
            if (!slotOptionProvidersList.contains(selectedSlot))
                slotOptions.put(selectedSlot, getString(R.string.slot_label_not_registered));
            slotAvailable = populateSlotSpinner();
            refreshSelectedSlot();
        }
        slotSpinner.setOnItemSelectedListener(new SlotInitializationScreen$KeyslotOnItemSelectedListener(this));
        if (email != null) {
            getSherlockActivity().getSupportActionBar().setSubtitle(email);
        }
        TextView wizardStepCounter = (TextView) view.findViewById(R.id.wizard_steps_remaining);
        // A known key length means import, shown as step 4 of 6. Otherwise the counter shows step
        // 2 of 4.
        if (keyLength != -1) {
            wizardStepCounter.setText("4/6 " + getString(R.string.choose_security_code));
            MLog.logInfo(MLog.getLogTagForObject(this), "Key length already provided (we are going to import key pair)");
        } else {
            wizardStepCounter.setText("2/4 " + getString(R.string.choose_security_code));
        }
        if (isImport) {
            // Import hides the key length row. refreshSelectedSlot re-shows it only outside
            // import.
            setKeyLengthVisible(false);
        }
        if (minimumKeyLength != -1) {
            MLog.logInfo(MLog.getLogTagForObject(this), "Minimum key length requirement requested");
        } else {
            // When no minimum was supplied, 1024 becomes the floor for key lengths offered from
            // now on.
            minimumKeyLength = 1024;
        }
        if (!isImport) {
            getSherlockActivity().getSupportActionBar().setTitle((keyPairImported) ? getString(R.string.certificate_renew_title) : getString(R.string.choose_key_size));
        } else {
            getSherlockActivity().getSupportActionBar().setTitle(getString(R.string.title_import_certificate));
        }
    }

    /**
     * A hidden key length spinner is not required to have a selection in isInputValid, unless the
     * user must choose the key length.
     */
    private void setKeyLengthVisible(boolean show) {
        // GONE is used rather than INVISIBLE, so the hidden rows take no space and isInputValid
        // sees a spinner that is not VISIBLE.
        int vis = show ? View.VISIBLE : View.GONE;
        keyLengthLabel.setVisibility(vis);
        keyLengthSpinner.setVisibility(vis);
    }

    @Override
    protected boolean isScreenValid() {
        // Validation here also submits, so a screen that passes validation has always pushed its
        // parameters to the listener.
        return validateAndSubmit();
    }

    public boolean validateAndSubmit() {
        // The policy result goes to the activity before the full check. The fields are validated
        // here and again inside isInputValid, and each pass refreshes the error marks.
        if (controller != null)
            activityListener.onPolicyFulfilled(controller.checkInputCorrectAndEnforcementPolicyFullfilled(inputLayout));
        boolean isInputValid = isInputValid();
        if (isInputValid) {
            int keyLength = -1;
            // The cast relies on populateKeyLengthSpinner storing int values in each
            // SpinnerOption. When keyLength is -1, isInputValid has already required a selection,
            // so the value is not null.
            if (this.keyLength == -1) {
                // use key length chosen by user during CSR generation
                keyLength = (Integer) getSelectedOptionValue(keyLengthSpinner);
            } else {
                keyLength = this.keyLength;
            }

            // Stays null when there is no controller, so the personalization parameters then carry
            // no protection data.
            TokenHolder tokenHolder = null;
            if (controller != null) {
                tokenHolder = controller.getSlotProtectionParameters(inputLayout);
            }
            // The selected slot's email is passed as the slot's unique name.
            getParametersListener().setSlotUniqueName(selectedSlot.getEmail());
            getParametersListener().setSlotPersonalizationParameters2(new ParcelableSlotPersonalizationParameters(tokenHolder, selectedSlot.getInfo(), keyLength));
        }
        return isInputValid;
    }

    public void storeSlotPin() {
        // Reads the protection parameters afresh from the current fields and stores their token as
        // the PIN for selectedSlot. It needs a controller, so it can only run after a refresh. The
        // cast assumes the configured key store manager implements AndroidPinCodeProvider.
        TokenHolder tokenHolder = controller.getSlotProtectionParameters(inputLayout);
        ((AndroidPinCodeProvider) AndroidConfigurationProvider.getInstance().getKeyStoreManager()).storePin(selectedSlot, tokenHolder.getToken());
    }

    private void loadSlotOptions() {
        // Rebuilt from scratch on every call, so the options reflect each key store's current
        // slots.
        slotOptions = new HashMap<KeySlot, String>();
        for (SlotInfo sc : SmimeLib.getKeyStores()) {
            // Smart card stores and all other stores get different display labels.
            boolean isSmartCard = sc instanceof AbstractSmartCardEngine;
            String slotName = isSmartCard ? getString(R.string.smart_card_wizard_label) : getString(R.string.software_key_block_wizard_label);
            try {
                KeySlot[] allSlots = sc.getSlots();

                boolean addedOneSmartCard = false;
                // Only slots without a description are offered. For a smart card store the loop
                // stops after the first such slot, so one card adds at most one option, while
                // other stores add all of theirs. For example, a software store with free slots 0
                // and 2 adds both, but a card with free slots 1 and 3 adds only slot 1.
                for (int i = 0; i < allSlots.length && !addedOneSmartCard; i++) {
                    try {
                        if (allSlots[i].getSlotDescription() == null) {
                            slotOptions.put(allSlots[i], slotName);
                            if (isSmartCard)
                                addedOneSmartCard = true;
                        }
                    } catch (CryptoEngineException e) {
                        // A slot whose description cannot be read is skipped, and the loop goes on
                        // to the next slot.
                        e.printStackTrace();
                    }
                }
            } catch (CryptoEngineException e) {
                // A store whose slot list cannot be read contributes no options, and the other
                // stores are still read.
                e.printStackTrace();
            }
        }
    }

    private void selectSlot() {
        // Every lookup below goes through this single key store, not the per-store list that
        // loadSlotOptions walks.
        SlotManager skf = SmimeLib.getKeyStore();

        selectedSlot = skf.findKeySlot(new LabelFilter("")); // try to find free slot

        // A free slot that already holds a public key different from the loaded one is dropped.
        // Without a loaded file both numbers are null, so any installed key fails the equals test
        // and the slot is dropped.
        if (selectedSlot != null) {
            try {
                if (selectedSlot.getPublicKey() != null) {
                    if (!selectedSlot.getPublicKey().getExponent().equals(publicKeyExponent) || !selectedSlot.getPublicKey().getModulus().equals(publicKeyModulus)) {
                        selectedSlot = null;
                        MLog.logWarning(MLog.getLogTagForClass(getClass()), "Selected slot has different public key installed");
                    }
                }
            } catch (CryptoEngineException e) {
                // A public key that cannot be read is treated as absent, so the slot is kept.
                MLog.logWarning(MLog.getLogTagForClass(getClass()), "Error reading public key from slot - assume no key present");
            }
        }

        // The free slot is kept only if its description equals the email or h.a accepts the
        // description. With no email, or if the read fails, the search falls through to the
        // lookups below.
        if (selectedSlot != null) {

            try {
                String description = selectedSlot.getSlotDescription();

                if (email != null) {
                    if (email.equals(description)) {
                        // It's okay. We are going to generate key in this slot.
                        return;
                    } else if (h.a(description)) {
                        // The slot has no description yet, so it can be used.
                        return;
                    }
                }
            } catch (CryptoEngineException e1) {
                MLog.logAppWarning("Failed to fetch email address from slot");
            }

        }

        // The fallback differs by mode. Import first looks for a slot matching the modulus and
        // exponent and then for one matching the email. Key generation looks for a slot for the
        // email that has no key and meets the minimum length.
        if (keyLength != -1) {
            // Import mode
            selectedSlot = skf.findKeySlot(new IssuerSerialFilter(publicKeyModulus, publicKeyExponent));
            if (selectedSlot == null)
                selectedSlot = skf.findKeySlot(new EmailSlotSelector(email));
        } else {
            // Generate key mode
            selectedSlot = skf.findKeySlot(new EmailSlotWithoutKeySelector(new KeyLengthSelector(minimumKeyLength), email));
        }

        // If even this lookup returns null, selectedSlot stays null and setupViews finishes the
        // activity.
        if (selectedSlot == null)
            selectedSlot = skf.findKeySlot(new AnySlotSelector());
    }

    /**
     * Rebuilds everything that depends on selectedSlot: the controller, the input fields, the key
     * length choices and the visibility. It needs a non-null selectedSlot.
     */
    synchronized final void refreshSelectedSlot() {
        controller = SlotInitializationScreen$SlotInitializationController.match(selectedSlot);
        // The cast relies on the host activity implementing the interface that onAttach already
        // required.
        controller.appendInputLayout(inputLayout, (OnValidationPolicyFullfilledListener) getSherlockActivity());
        controller.setupCredentialsWatcher(inputLayout, getParametersListener(), this);
        boolean slotIsInitialized = true;
        // Starts from every size the slot's engine supports.
        int[] supportedKeyLengths = selectedSlot.getInfo().getKeySizes();
        try {
            // A slot without a description counts as uninitialized, which keeps the key info
            // layout visible.
            if (selectedSlot.getSlotDescription() == null) {
                MLog.logInfo(MLog.getLogTagForObject(this), "No initialized slot has been found");
                slotIsInitialized = false;
            } else {
                MLog.logInfo(MLog.getLogTagForObject(this), "Slot has been already initialized with email address");
                try {
                    // A slot that already holds a key fixes the length: the only offered value is
                    // getKeyLength() times 8, so 256 becomes 2048.
                    if (selectedSlot.getKeyLength() != 0) {
                        MLog.logInfo(MLog.getLogTagForObject(this), "Slot has been already initialized with keypair");
                        supportedKeyLengths = new int[] { selectedSlot.getKeyLength() * 8 };
                    }
                } catch (CryptoEngineException e) {
                    MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "CryptoEngineException while calculating supported key lengths: " + e.getLocalizedMessage(), e);
                }
            }
        } catch (CryptoEngineException e) {
            // A failed description read is treated as an uninitialized slot and keeps the engine's
            // full size list.
            slotIsInitialized = false;
            e.printStackTrace();
        }
        boolean multipleAvailableKeyLengths = populateKeyLengthSpinner(supportedKeyLengths);
        // Outside import the key length row shows only when there is more than one size to choose
        // from. Import keeps it hidden.
        if (!isImport)
            setKeyLengthVisible(multipleAvailableKeyLengths);
        updateVisibility(isImport, slotIsInitialized, slotAvailable, multipleAvailableKeyLengths);
    }

    private void updateVisibility(boolean isImport, boolean slotIsInitialized, boolean multipleAvailableSlots, boolean multipleAvailableKeyLengths) {
        // The key info layout is shown only for slots treated as uninitialized.
        int visibility = slotIsInitialized ? View.GONE : View.VISIBLE;
        keyLayout.setVisibility(visibility);
        slotSpinner.setVisibility(slotAvailable ? View.VISIBLE : View.GONE);
        slotLabel.setVisibility(slotAvailable ? View.VISIBLE : View.GONE);
    }

    private boolean populateSlotSpinner() {
        // Each option wraps its KeySlot as the value, which the item-selected listener casts back.
        SpinnerOption[] options = new SpinnerOption[slotOptions.size()];
        int i = 0;
        int currentSelectedOp = -1;
        for (Map.Entry<KeySlot, String> op : slotOptions.entrySet()) {
            options[i] = new SpinnerOption(op.getKey(), op.getValue());
            // setupViews puts selectedSlot into slotOptions beforehand, so a matching index is
            // expected here.
            if (op.getKey().equals(selectedSlot))
                currentSelectedOp = i;
            i++;
        }
        ArrayAdapter<SpinnerOption> adapter = new ArrayAdapter<SpinnerOption>(getSherlockActivity(), R.layout.spinner_selected_item_wrap_content, options);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        slotSpinner.setAdapter(adapter);
        slotSpinner.setBackgroundResource(R.drawable.pl_android_holo_spinner_ab_default);
        if (currentSelectedOp >= 0) {
            // If no index matched, the spinner keeps the adapter's default selection.
            slotSpinner.setSelection(currentSelectedOp, true);
        }
        // More than one option gives the user a real choice, and that decides whether the slot
        // spinner is shown.
        return slotOptions.size() > 1;
    }

    private boolean populateKeyLengthSpinner(int[] orderedSupportedKeyLenghts) {
        ArrayList<SpinnerOption> keyLengthOptions = new ArrayList<SpinnerOption>();
        boolean multipleAvailableKeyLengths;
        // Import offers only the certificate's key length and ignores the slot's sizes.
        if (isImport) {
            keyLengthOptions.add(new SpinnerOption(keyLength, Integer.toString(keyLength)));
            multipleAvailableKeyLengths = false;
        } else {
            for (int ol : orderedSupportedKeyLenghts) {
                // Sizes below the minimum are left out. For example, sizes 1024, 2048 and 4096
                // with a minimum of 2048 give two options, so the row is shown.
                if (ol >= minimumKeyLength) {
                    keyLengthOptions.add(new SpinnerOption(ol, Integer.toString(ol)));
                } else {
                    MLog.logInfo(MLog.getLogTagForObject(this), ol + " key length is not supported by the chosen provider");
                }
            }
            // If every size is below the minimum, the spinner is left empty. isInputValid then
            // rejects the screen, because nothing is selected while keyLength is -1.
            multipleAvailableKeyLengths = keyLengthOptions.size() > 1;
        }
        ArrayAdapter<SpinnerOption> adapter = new ArrayAdapter<SpinnerOption>(getSherlockActivity(), R.layout.spinner_selected_item_wrap_content,
                keyLengthOptions.toArray(new SpinnerOption[0]));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        keyLengthSpinner.setAdapter(adapter);
        keyLengthSpinner.setBackgroundResource(R.drawable.pl_android_holo_spinner_ab_default);
        return multipleAvailableKeyLengths;
    }

    private Object getSelectedOptionValue(IcsSpinner spinner) {
        // Returns null for an empty spinner.
        SpinnerOption opt = (SpinnerOption) spinner.getSelectedItem();
        if (opt != null)
            return opt.value;
        else {
            return null;
        }
    }

    /**
     * A null controller counts as valid input. A key length selection is required while that
     * spinner is visible or while the key length is to be chosen by the user.
     */
    private boolean isInputValid() {
        boolean validated = false;
        if (controller == null || controller.checkInputCorrectAndEnforcementPolicyFullfilled(inputLayout)) {
            // For example, generation mode with an empty key length spinner fails even while the
            // spinner is hidden, because keyLength is -1. Import mode passes with the spinner
            // hidden, because keyLength is set.
            if ((keyLengthSpinner.getVisibility() == View.VISIBLE || keyLength == -1) && keyLengthSpinner.getSelectedItem() == null) {
                MLog.logWarning(MLog.getLogTagForObject(this), "Invalid container!");
            } else {
                validated = true;
            }
        }
        return validated;
    }

    public SlotInitializationScreen.OnSlotParametersProvidedListener getParametersListener() {
        // Casts the inherited listener, so the wizard host must implement
        // OnSlotParametersProvidedListener or a ClassCastException is thrown.
        return (SlotInitializationScreen.OnSlotParametersProvidedListener) listener;
    }

    private void loadPkcs12File(String fileRoot, String fileName, String password) {
        // Goes on only when h.a returns false for the root, the name and the password. Otherwise
        // it only logs a warning.
        if (!h.a(fileRoot) && !h.a(fileName) && !h.a(password)) {
            //fetch file from its location
            File file = new File(fileRoot, fileName);
            // When the file is missing, the public key fields keep their earlier values.
            if (file != null && file.exists()) {
                MLog.logInfo(MLog.getLogTagForObject(this), fileName + " file is available!");
                //read the file and extract the public key parameters
                try {
                    // The whole file is read into memory before it is parsed.
                    byte[] source = org.apache.commons.io.FileUtils.readFileToByteArray(file);
                    try {
                        PKCS12Wrapper pkcs12Wrapper = new PKCS12Wrapper(source, password.toCharArray());
                        //search for the key; the last alias is used
                        Enumeration keyEntries = pkcs12Wrapper.aliases();
                        String keyAlias = null;
                        // With no aliases at all, keyAlias stays null and is passed to getKey as
                        // it is.
                        while (keyEntries.hasMoreElements()) {
                            keyAlias = (String) keyEntries.nextElement();
                        }
                        lib.org.bouncycastle.crypto.h.a key = pkcs12Wrapper.getKey(keyAlias);
                        // Only a key of type v fills the fields, from its d() and b() values. Any
                        // other key type leaves them unchanged.
                        if (key instanceof v) {
                            v publicKey = (v) key;
                            publicKeyModulus = publicKey.d();
                            publicKeyExponent = publicKey.b();
                        }
                    }
                    catch (IOException verificationException) {
                        // A parse failure of IOException type is logged as a wrong password or a
                        // corrupt file. Other exceptions reach the outer catch.
                        MLog.logWarning(MLog.getLogTagForObject(this), "WrongPasswordOrCorruptedFileException: " + "Localized 153");
                    }
                }
                catch (Exception e) {
                    // File read errors and any other exceptions are printed, and the public key
                    // fields are left as they were.
                    e.printStackTrace();
                }
            } else {
                MLog.logWarning(MLog.getLogTagForObject(this), "Failed to fetch " );
            }
        } else {
            MLog.logWarning(MLog.getLogTagForObject(this), "file parameter missing");
        }
    }

    /**
     * A serializable holder that pairs the personalization parameters with a slot name, the same
     * two values that validateAndSubmit passes to the listener.
     */
    public static class SlotParametersModel implements Serializable {
        private static final long serialVersionUID = 6952373817942972274L;
        private ParcelableSlotPersonalizationParameters slotPersonalizationParameters = null;
        private String mSlotUniqeName;

        public ParcelableSlotPersonalizationParameters getSlotPersonalizationParameters() {
            return slotPersonalizationParameters;
        }

        public void setSlotPersonalizationParameters(ParcelableSlotPersonalizationParameters slotPersonalizationParameters) {
            this.slotPersonalizationParameters = slotPersonalizationParameters;
        }

        public String getSlotUniqeName() {
            return mSlotUniqeName;
        }

        public void setSlotUniqeName(String slotUniqueName) {
            this.mSlotUniqeName = slotUniqueName;
        }
    }

    /**
     * Implemented by the wizard host that receives this screen's output. getParametersListener
     * casts to it.
     */
    public interface OnSlotParametersProvidedListener extends OnWizardScreenStateChangeListener {
        /**
         * Called only after successful input validation, with the token holder, the slot info and
         * the key length.
         */
        void setSlotPersonalizationParameters2(ParcelableSlotPersonalizationParameters slotPersonalizationParameters);
        void setSlotUniqueName(String slotUniqueName);
        /**
         * Given this screen every time onCreateView runs.
         */
        void setNavigationListener(WizardNavigationListener listener);
    }
}
