/*
 * Wizard screen fragment that imports a key pair and certificate from PKCS#12 data and shows
 * progress for the key stage and the certificate stage. newInstance packs the wizard's parameters
 * into the fragment arguments. onStart reads them back, builds the PKCS12Wrapper and, when every
 * required value is present, starts a single ImportThread. The thread reports through the static
 * flags and errorMessage, and through the Handler made in onCreate, which runs updateResults for
 * intermediate states and showFinalResults at the end. A started flag kept in the arguments stops
 * the import from being launched again when the screen is restarted or recreated.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.math.BigInteger;

import pl.meldetro.contrib.bc.pkcs12.PKCS12Wrapper;
import pl.meldetro.securemail.utils.StepInterpolator;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.wizard.ipt.ImportWizardParameters;
import pl.meldetro.securephone.wizard.ipt.ImportWizardScreen;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;

public class Pkcs12ImportScreen extends ImportWizardScreen {

    /**
     * These flags are written by the import thread and read on the UI thread through the handler.
     * onCreate resets them unless this screen's import already started, so a new screen instance
     * never shows the previous run's results.
     */
    static boolean keysImported = false;
    static boolean certificateImported = false;
    static boolean importFinished = false;
    static boolean stopRequested = false;
    /**
     * Must be true for hasAllArguments to pass, so the import never starts without the user's
     * confirmation.
     */
    private boolean userConfirmed;

    /**
     * Built in readArguments from the raw data and password, then read by the import thread to get
     * the selected key and certificate.
     */
    PKCS12Wrapper pkcs12Wrapper;
    private TextView statusText;
    private TextView keysStatusView;
    private TextView certificateStatusView;
    private ProgressBar keysProgress;
    private ProgressBar certificateProgress;
    private ImageView keysResultIcon;
    private ImageView certificateResultIcon;
    private Animation spinnerAnimation;
    /**
     * Written by the import thread when a step fails and read only by showFinalResults, where it
     * is appended to the error text.
     */
    String errorMessage;
    SlotPersonalizationParameters slotParameters;
    /**
     * Created in onCreate, so it runs posted runnables on the thread that created the fragment.
     */
    Handler handler;
    /**
     * Guards against a second thread within the same instance; the started flag in the arguments
     * covers a recreated instance.
     */
    private Thread importThread;
    String slotUniqueName;
    String email;
    /**
     * Checked only for being nonzero, which tells a missing argument apart, since Bundle.getInt
     * returns 0 for an absent key.
     */
    private int keyLength;
    /**
     * publicExponent and modulus feed only the second slot lookup, and hasAllArguments does not
     * require them.
     */
    BigInteger publicExponent;
    BigInteger modulus;
    /**
     * Names the PKCS#12 entry whose private key and certificate the thread imports.
     */
    String selectedKeyName;
    private byte[] pkcs12Data;
    private String password;

    /**
     * Every key written here must match the key read in readArguments, including the spelling of
     * the modulus key. The started flag is not written, so Bundle.getBoolean reads it as false for
     * a new screen and onCreate resets the shared flags.
     */
    public static Pkcs12ImportScreen newInstance(ImportWizardParameters parameters) {
        Pkcs12ImportScreen pkcs12ImportScreen = new Pkcs12ImportScreen();
        Bundle args = new Bundle();
        args.putBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_USER_CONFIRMED_PKCS12_IMPORT", parameters.hasUserConfirmedPkcs12Import());
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_SLOT_UNIQUE_NAME", parameters.getSlotParametersModel().getSlotUniqeName());
        args.putParcelable("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_SLOT_INIT_PARAMS", parameters.getSlotParametersModel().getSlotPersonalizationParameters());
        args.putInt("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_KEY_LENGTH", parameters.getCurrentPkcs12VerificationModel().getKeyLength());
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_EMAIL_FROM_CERTIFICATE", parameters.getCurrentPkcs12VerificationModel().getEmailAddressFromCertificate());
        args.putSerializable("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_KEY_EXPONENT", parameters.getCurrentPkcs12VerificationModel().getKeyExponent());
        args.putSerializable("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_KEY_MODULES", parameters.getCurrentPkcs12VerificationModel().getKeyModulus());
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_SELECTED_KEY_NAME", parameters.getCurrentPkcs12VerificationModel().getSelectedKey());
        args.putByteArray("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_PKCS12_RAW_DATA", parameters.getCurrentPkcs12VerificationModel().getPkcs12RawData());
        args.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.PASSWORD", parameters.getPkcs12PasswordModel().getPassword());
        pkcs12ImportScreen.setArguments(args);
        return pkcs12ImportScreen;
    }



    /**
     * Both status rows start with their in-progress text. The result icons are shown only once
     * updateResults or showFinalResults decides the outcome.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.screen_pkcs12db_import, container, false);

        statusText = (TextView) view.findViewById(R.id.statusText);

        keysStatusView = (TextView) view.findViewById(R.id.keysStatus);
        keysStatusView.setText(R.string.screens_iapt_import_progress_keys);
        certificateStatusView = (TextView) view.findViewById(R.id.certificateStatus);
        certificateStatusView.setText(R.string.screens_iapt_import_progress_certificate);

        keysProgress = (ProgressBar) view.findViewById(R.id.keysProgress);
        certificateProgress = (ProgressBar) view.findViewById(R.id.certificateProgress);

        // One Animation instance drives both progress bars, so resetting it for one row restarts
        // the spinner in the other as well.
        spinnerAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.spinner_animation);
        spinnerAnimation.setInterpolator(new StepInterpolator());

        keysResultIcon = (ImageView) view.findViewById(R.id.keysResultIcon);
        certificateResultIcon = (ImageView) view.findViewById(R.id.certificateResultIcon);

        return view;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen recreated after its import started keeps the flags that import still writes.
        if (!getArguments().getBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_PKCS12_IMPORT_STARTED")) {
            keysImported = false;
            certificateImported = false;
            importFinished = false;
            stopRequested = false;
        }
        // The import thread posts to this handler, so view updates run on the thread that called
        // onCreate rather than on the worker.
        handler = new Handler();
    }

    /**
     * Arguments are read again on every start. A failure is only logged, and hasAllArguments then
     * decides whether the import may begin.
     */
    @Override public void onStart() {
        super.onStart();
        try {
            readArguments();
        } catch (IOException e) {
            MLog.logError(MLog.getLogTagForObject(this), "Exception while parsing arguments");
        }
        if (hasAllArguments()) {
            startImport();
        } else {
            MLog.logDebug(MLog.getLogTagForObject(this), "NOT all arguments are available to perform import...");
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Redraws from the shared flags after the screen returns, because results posted while it
        // was paused may not be visible yet.
        refreshDisplay();
    }

    private boolean hasAllArguments() {
        // A null or zero value means the argument was missing. Exponent and modulus are
        // deliberately not part of this check.
        return userConfirmed && keyLength != 0 && email != null && selectedKeyName != null && pkcs12Data != null && password != null && slotParameters != null && slotUniqueName != null;
    }

    private void readArguments() throws IOException {
        Bundle args = getArguments();
        userConfirmed = args.getBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_USER_CONFIRMED_PKCS12_IMPORT");
        keyLength = args.getInt("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_KEY_LENGTH");
        email = args.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_EMAIL_FROM_CERTIFICATE");
        publicExponent = (BigInteger) args.getSerializable("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_KEY_EXPONENT");
        modulus = (BigInteger) args.getSerializable("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_KEY_MODULES");
        selectedKeyName = args.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_SELECTED_KEY_NAME");
        this.pkcs12Data = args.getByteArray("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_PKCS12_RAW_DATA");
        password = args.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.PASSWORD");
        // The wrapper is built before the slot parameters and unique name are read. An IOException
        // here therefore leaves those two null, and hasAllArguments fails.
        pkcs12Wrapper = new PKCS12Wrapper(pkcs12Data, password.toCharArray());
        slotParameters = (SlotPersonalizationParameters) args.getParcelable("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_SLOT_INIT_PARAMS");
        slotUniqueName = args.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_SLOT_UNIQUE_NAME");
    }

    /**
     * There are three cases: an import running in this instance gets intermediate views, a
     * finished import gets final views, and a screen that has not started its own thread, with the
     * import unfinished, is left as is.
     */
    protected void refreshDisplay() {
        if (!importFinished && importThread != null) {
            updateResults();
        } else if (importFinished) {
            showFinalResults();
        }
    }

    /**
     * The status views are null until onCreateView runs, so those checks make an early call do
     * nothing. A row whose flag is set swaps its spinner for the success icon, and any other row
     * restarts the spinner.
     */
    final void updateResults() {
        MLog.logInfo(MLog.getLogTagForObject(this), "Updating results screen...");
        if (keysStatusView != null) {
            if (keysImported) {
                keysStatusView.setText(R.string.screens_iapt_import_keys_present);
                keysProgress.setBackgroundResource(0);
                keysProgress.setVisibility(View.GONE);
                keysResultIcon.setVisibility(View.VISIBLE);
                keysResultIcon.setBackgroundResource(R.drawable.success);
            } else {
                keysStatusView.setText(R.string.screens_iapt_import_progress_keys);
                keysResultIcon.setVisibility(View.GONE);
                spinnerAnimation.reset();
                keysProgress.setVisibility(View.VISIBLE);
                // The spinner's background comes from a theme attribute, so it follows the current
                // theme; setting the background resource to 0 removes it again.
                keysProgress.setBackgroundResource(themeResolver.resolveThemeAttr(R.attr.spinner_drawable));
                keysProgress.setAnimation(spinnerAnimation);
            }
        }

        if (certificateStatusView != null) {
            if (certificateImported) {
                certificateStatusView.setText(R.string.screens_iapt_import_certificate_present);
                certificateProgress.setBackgroundResource(0);
                certificateProgress.setVisibility(View.GONE);
                certificateResultIcon.setVisibility(View.VISIBLE);
                certificateResultIcon.setBackgroundResource(R.drawable.success);
            } else {
                certificateStatusView.setText(R.string.screens_iapt_import_progress_certificate);
                certificateResultIcon.setVisibility(View.GONE);
                spinnerAnimation.reset();
                certificateProgress.setVisibility(View.VISIBLE);
                certificateProgress.setBackgroundResource(themeResolver.resolveThemeAttr(R.attr.spinner_drawable));
                certificateProgress.setAnimation(spinnerAnimation);
            }
        }
    }

    /**
     * Hides both spinners and shows both icons, picking success or error for each row from its
     * flag. Unlike updateResults, it uses the progress bars without a null check, so it expects
     * the views from onCreateView to exist.
     */
    final void showFinalResults() {
        if (keysProgress.getAnimation() != null) keysProgress.getAnimation().cancel();
        keysProgress.setBackgroundResource(0);
        keysProgress.setVisibility(View.GONE);

        if (certificateProgress.getAnimation() != null) certificateProgress.getAnimation().cancel();
        certificateProgress.setBackgroundResource(0);
        certificateProgress.setVisibility(View.GONE);

        keysResultIcon.setVisibility(View.VISIBLE);
        certificateResultIcon.setVisibility(View.VISIBLE);

        if (keysStatusView != null) {
            if (keysImported) {
                keysStatusView.setText(R.string.screens_iapt_import_keys_present);
                keysResultIcon.setBackgroundResource(R.drawable.success);
            } else {
                keysStatusView.setText(R.string.screens_iapt_import_keys_not_present);
                keysResultIcon.setBackgroundResource(R.drawable.error);
            }
        }

        if (certificateStatusView != null) {
            if (certificateImported) {
                certificateStatusView.setText(R.string.screens_iapt_import_certificate_present);
                certificateResultIcon.setBackgroundResource(R.drawable.success);
            } else {
                certificateStatusView.setText(R.string.screens_iapt_import_certificate_not_present);
                certificateResultIcon.setBackgroundResource(R.drawable.error);
            }
        }

        // The status text follows a fixed priority. A stop without a certificate shows the stopped
        // text, and full success clears the text. Otherwise any stored error is shown, for example
        // the error text followed by " X" when errorMessage is "X". If none of these applies, the
        // text is left unchanged.
        if (statusText != null) {
            statusText.setVisibility(View.VISIBLE);
            if (stopRequested && !certificateImported) {
                statusText.setText(R.string.screens_iapt_import_stopped);
            } else if (certificateImported && keysImported) {
                statusText.setText("");
            } else if (errorMessage != null) {
                statusText.setText(R.string.screens_iapt_import_error);
                statusText.append(" " + errorMessage);
            }
        }
    }

    private void startImport() {
        getArguments();
        // A missing slot factory is only logged, and the import still goes ahead.
        if (slotParameters.getSlotFactory() == null) {
            MLog.logError(MLog.getLogTagForObject(this), "No such factory available");
        }

        // The spinners are shown on every start, including one that does not launch a new thread.
        showProgress();

        // onStart can run again when the screen returns to the foreground, and the screen can be
        // recreated. The arguments keep that the import started, so it runs once.
        if (importThread == null && !getArguments().getBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_PKCS12_IMPORT_STARTED")) {
            // The flag is written before the thread starts, so a later onStart or a recreated
            // screen sees the import as already started.
            getArguments().putBoolean("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_PKCS12_IMPORT_STARTED", true);
            importThread = new Pkcs12ImportScreen$ImportThread(this);
            importThread.start();
        }
    }

    /**
     * Resets the shared animation first so that both progress bars begin their spin together.
     */
    private void showProgress() {
        spinnerAnimation.reset();
        keysProgress.setVisibility(View.VISIBLE);
        keysProgress.setAnimation(spinnerAnimation);
        certificateProgress.setVisibility(View.VISIBLE);
        certificateProgress.setAnimation(spinnerAnimation);
    }

}
