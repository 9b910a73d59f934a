/*
 * Shows a certificate file chosen earlier in the import wizard. When the user leaves the screen,
 * it either imports the certificate or just ends verification. newInstance stores the file name
 * and root directory in the fragment arguments, and onCreateView reads that file, parses it as
 * X.509 into certificateHolder and fills the views. The import type and trust flag found in
 * updateViews are kept in fields and read later by proceed, so the view must be created before
 * checkBackAllowed runs. Imports run on new threads, post their result toasts through handler, and
 * then tell the listener that verification is complete.
 */
package pl.meldetro.securephone.wizard.ipt.screens.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import lib.org.bouncycastle.cert.b;

import org.apache.commons.io.FileUtils;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.securephone.android.activity.CertificateDetailsActivity;
import pl.meldetro.securephone.android.activity.CertificateImportConfirmationDialogFragment;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper;
import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.securephone.wizard.ipt.ImportWizardHelper;
import pl.meldetro.securephone.wizard.ipt.ImportWizardParameters;
import pl.meldetro.securephone.wizard.ipt.ImportWizardScreen;
import pl.meldetro.securephone.wizard.ipt.util.CertificateUtils;

/**
 * User certificate verification screen.
 * <p/>
 * User is presented with data about a provided certificate file; a trusted certificate is imported when the screen is left.
 */
public class CertificateVerificationScreen extends ImportWizardScreen {

    /**
     * Both path parts go into the arguments, and loadCertificate reads them back under the same
     * key strings, so the keys must match in both places.
     */
    public static CertificateVerificationScreen newInstance(ImportWizardParameters params) {
        CertificateVerificationScreen screen1 = new CertificateVerificationScreen();
        Bundle bundle = new Bundle();
        bundle.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME",
                params.getCredentialsFileModel().getSelectedFile());
        bundle.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME_ROOTDIR",
                params.getCredentialsFileModel().getAbsoluteRootPath());
        screen1.setArguments(bundle);
        return screen1;
    }

    private FrameLayout detailsContainer;
    private TextView typeLabel;
    private TextView subjectView;
    private TextView fingerprintView;
    private ImageView iconView;

    /**
     * Set only in updateViews when a certificate was decoded; proceed and importCertificate switch
     * on it.
     */
    private CertificateImportHelper.ImportType importType;
    /**
     * Holds the parsed certificate, or stays null when the file was missing, unreadable or not
     * valid X.509; updateViews hides the details container in that case.
     */
    b certificateHolder;

    /**
     * Defaults to false, so when no certificate was decoded, proceed goes straight to
     * completeVerification.
     */
    private boolean isTrusted;

    private String fileName;
    private String rootDirPath;
    /**
     * Raw bytes exactly as read from disk, kept so the details activity receives the file's own
     * encoding.
     */
    byte[] certificateBytes;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * this screen; the import threads use it to show toasts off their own thread.
     */
    Handler handler = new Handler();
    Runnable successRunnable = new Runnable() {
        @Override
        public void run() {
            makeToast(getString(R.string.cert_3rd_import_sucess), Toast.LENGTH_LONG).show();
        }
    };

    Runnable failureRunnable = new Runnable() {
        @Override
        public void run() {
            makeToast(getString(R.string.cert_3rd_import_failed), Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sp_wizard_import_certificate_verification_screen, container, false);

        typeLabel = (TextView) view.findViewById(R.id.importCertificateTypeLabel);
        subjectView = (TextView) view.findViewById(R.id.importCertificateVerificationEmailDetails);
        detailsContainer = (FrameLayout) view.findViewById(R.id.importCertificateDetailsContainer);
        fingerprintView = (TextView) view.findViewById(R.id.importCertificateFingerprint);
        iconView = (ImageView) view.findViewById(R.id.importCertificateIcon);

        // Must run before updateViews, which reads certificateHolder and certificateBytes.
        loadCertificate();
        updateViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers this screen as navigation listener only while it is visible and both path
        // parts were supplied.
        if (isVisible() && hasValidFile()) {
            getListener().setNavigationListener5(this);
        }
    }


    /**
     * Fills fileName and rootDirPath from the arguments, then reads and parses the file. No
     * arguments, an empty path, a missing file, a read error and a decode error all leave
     * certificateHolder null instead of throwing.
     */
    private void loadCertificate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fileName = bundle.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME");
            rootDirPath = bundle.getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME_ROOTDIR");
        } else {
            MLog.logError(MLog.getLogTagForObject(this), "No arguments provided...");
        }

        if (hasValidFile()) {
            certificateBytes = readFile(rootDirPath, fileName);
            if (certificateBytes == null) {
                return;
            }


            try {
                // Parses with the platform X.509 factory and passes the re-encoded form to b; a
                // parse error or an IOException from b is only logged.
                Certificate tempCert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificateBytes));
                certificateHolder = new b(tempCert.getEncoded());
            }catch (IOException | CertificateException e){
                MLog.logError(MLog.getLogTagForObject(this), "Failed to decode certificate");
            }

        }

    }


    /**
     * An empty string counts the same as null for either part, so both must be non-empty for the
     * file to be read.
     */
    private boolean hasValidFile() {
        return fileName != null && !fileName.equalsIgnoreCase("")
                && rootDirPath != null && !rootDirPath.equalsIgnoreCase("");
    }

    private void updateViews() {

        // The long-click hint is attached before the null check, so it is set even when the
        // container ends up hidden.
        detailsContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.showToastAboveView(getSherlockActivity(), v, getString(R.string.show_certificate_action), Toast.LENGTH_SHORT);
                return true;
            }
        });

        if (certificateHolder == null) {
            detailsContainer.setVisibility(View.GONE);
        } else {
            detailsContainer.setEnabled(true);
            detailsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetails(certificateBytes);
                }
            });

            // The first element of the pair is the import type and the second is the trust flag;
            // together they pick the icon and label text and decide what proceed does later.
            Pair<CertificateImportHelper.ImportType, Boolean> result = CertificateImportHelper.detectImportType(certificateHolder);

            importType = result.first;
            isTrusted = result.second;

            // ROOT certificates skip the o() check. For any other type, a null o() or one that
            // isValidEmailAddress rejects shows a warning and rechecks whether Next is allowed,
            // and the container is made visible only when the check passes.
            if (importType != CertificateImportHelper.ImportType.ROOT) {
                if (certificateHolder.o() == null || !ImportWizardHelper.isValidEmailAddress(certificateHolder.o())) {
                    String text = getResources().getString(R.string.importing_credentials_no_valid_email);
                    int length = 100;
                    Toast toast = makeToast(text, length);
                    toast.show();
                    checkNextAllowed();
                } else {
                    detailsContainer.setVisibility(View.VISIBLE);
                }
            }


            int iconId;
            String typeText = "";

            StringBuilder builder = new StringBuilder();

            if (isTrusted) {
                iconId = R.drawable.import_ok;
            } else {
                iconId = R.drawable.import_block;
            }
            // CA and ROOT share one label; in each case the trust flag chooses between the "fits
            // store" text and the "already present" text.
            switch (importType) {
                case OWN:
                    typeText = isTrusted ? getString(R.string.cert_3rd_import_sucessfully_decoded_and_fits_own_store) : getString(R.string.cert_3rd_import_cert_already_present_as_own);
                    break;
                case OTHERS:
                    typeText = isTrusted ? getString(R.string.cert_3rd_import_sucessfully_decoded_and_fits_others_store) : getString(R.string.cert_3rd_import_cert_already_present_as_other);
                    break;
                case CA:
                case ROOT:
                    typeText = isTrusted ? getString(R.string.cert_3rd_import_sucessfully_decoded_and_fits_root_store) : getString(R.string.cert_3rd_import_cert_already_present_as_root);
                    break;
                default:
                    break;
            }
            builder.append(typeText);

            subjectView.setText(certificateHolder.p());

            fingerprintView.setText(CertificateUtils.getFingerprint(certificateHolder).getText());
            iconView.setImageResource(iconId);
            typeLabel.setText(builder.toString());
        }
    }

    /**
     * Going back first triggers the import or completion, then returns the base class result
     * unchanged.
     */
    @Override
    protected boolean checkBackAllowed() {
        proceed();
        return super.checkBackAllowed(); // return whatever base class says
    }

    /**
     * For trusted certificates, completion is reported from the import callback; otherwise it is
     * reported immediately.
     */
    private void proceed() {
        if (isTrusted) {
            importCertificate();
        } else {
            getListener().completeVerification();
        }
    }

    private void importCertificate() {
        // Runs on the import thread: toasts go through handler, and completeVerification is called
        // after either outcome on that same thread.
        final CertificateImportConfirmationDialogFragment.CertificateImportResultListener resultListener = new CertificateImportConfirmationDialogFragment.CertificateImportResultListener() {
            @Override
            public void onImportResult(boolean success, final Object importItem, CertificateImportHelper.ImportType importType) {
                if (success) {
                    handler.post(successRunnable);
                } else {
                    handler.post(failureRunnable);
                }
                getListener().completeVerification();
            }
        };

        // Only OWN, OTHERS and ROOT start an import thread; any other type, CA included, reaches
        // default and starts nothing here.
        switch (importType) {
            case OWN:
                // Each import runs on its own new thread so the caller is not blocked.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CertificateImportHelper.importOwnInBackground(certificateHolder, resultListener);
                    }
                }).start();
                break;
            case OTHERS: {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CertificateImportHelper.importOtherInBackground(certificateHolder, resultListener);
                    }
                }).start();
                break;
            }
            case ROOT: {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CertificateImportHelper.importRootInBackground(certificateHolder, resultListener);
                    }
                }).start();
                break;
            }
            default:
                break;

        }
    }

    /**
     * Opens CertificateDetailsActivity with the raw certificate bytes and a flag marking it as
     * launched from the wizard.
     */
    protected void showDetails(byte[] encoded) {
        Intent intent = new Intent(getSherlockActivity(), CertificateDetailsActivity.class);
        intent.putExtra("pl.meldetro.securephone.wizard.ipt.screens.ThirdPersonVerificationScreen.EXTRA_IS_WIZARD", true);
        intent.putExtra("pl.meldetro.securebrowser.EXTRA_CERT_ENCODED", encoded);
        startActivity(intent);
    }

    /**
     * Returns the whole file content, or null when the file does not exist or reading throws;
     * loadCertificate stops when it gets null.
     */
    private byte[] readFile(String rootDirPath, String fileName) {
        byte[] data = null;
        File certificateFile = new File(rootDirPath, fileName);
        if (certificateFile != null && certificateFile.exists()) {
            try {
                data = FileUtils.readFileToByteArray(certificateFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            MLog.logError(MLog.getLogTagForObject(this), "Requested file is not available!");
        }
        return data;
    }

    /**
     * Casts the inherited listener, so the host must implement OnCertificateProvidedListener or
     * this throws ClassCastException.
     */
    final OnCertificateProvidedListener getListener() {
        return (OnCertificateProvidedListener) listener;
    }


    /** Interface of the listener that is notified of specific events occurring on a screen. */
    public interface OnCertificateProvidedListener extends OnWizardScreenStateChangeListener {

        /**
         * Called from onResume with this screen once a valid file path is known.
         */
        void setNavigationListener5(WizardNavigationListener listener);

        /**
         * Tells the host this screen is finished, whether an import ran or not.
         */
        void completeVerification();

    }

}
