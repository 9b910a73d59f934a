/*
 * Shows an X.509 certificate received either through a VIEW intent's URI or as an encoded byte
 * extra, and lets the user save it to external storage or import it. onCreate normalizes the bytes
 * and starts ExtractingChainPropertiesTask. That task hands its chain to ExtractingDetailsTask,
 * which fills the shared certDescs list and then starts DeterminingCertDescAppearanceTask to give
 * each entry a status and refresh the ExpandableListAdapter. Unless the caller says the
 * certificate is already imported, ImportCheckerTask decides whether the import button is shown,
 * and clicking it runs CertificateImportTask behind a blocking progress dialog. The nested static
 * tasks reach the activity's package-private fields through their owner reference, and onDestroy
 * cancels the three display tasks.
 */
package pl.meldetro.securephone.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;

import lib.org.bouncycastle.asn1.i.a.a;
import lib.org.bouncycastle.cert.X509CertificateHolder;
import lib.org.bouncycastle.operator.a.j;
import lib.org.bouncycastle.operator.e;
import lib.org.bouncycastle.util.h;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.activity.base.MESherlockFragmentActivity;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.android.activity.CertDesc.AdapterDataMapping;
import pl.meldetro.securephone.android.activity.certmanager.PreExportCertificateDialogFragment;
import pl.meldetro.securephone.android.activity.certmanager.SubmitCertificateDialogFragment;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper;
import pl.meldetro.securephone.android.crypto.ocsp.CertificateStatusCheckingAsyncTask;
import pl.meldetro.securephone.android.crypto.ocsp.OnCertificateValidationStatusChangeListener;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.securephone.sdcardmonitor.CardState;
import pl.meldetro.securephone.sdcardmonitor.SDCardManager;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertFlags;
import pl.meldetro.smimelib.crypto.cert.CertificateUtils;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;

/**
 * Fields are package-private so the static nested tasks and the adapter can read and write them
 * through their stored activity reference; all of them share the same certDescs list and progress
 * dialog.
 */
@SuppressWarnings("rawtypes")
public class CertificateDetailsActivity extends MESherlockFragmentActivity {

    /**
     * Id of the import progress dialog, used with showDialog in CertificateImportTask,
     * onCreateDialog, and removeDialog in onBackgroundTaskFinished.
     */
    private static final int IMPORT_IN_PROGRSS_DIALOG = 0;

    Button importButton;

    /**
     * Kept in step with the import dialog by its show and dismiss listeners; it decides whether
     * the import task is retained across a configuration change and whether
     * onBackgroundTaskFinished removes the dialog.
     */
    boolean dialogShowing;
    /**
     * Single-entry save menu built once in createMenuPopup and shown from a group's three-dots
     * view after exportBytes has been set for that group.
     */
    PopupWindow menuPopup;
    ExpandableListView certList;

    ExtractingDetailsTask detailsTask;
    private ExtractingChainPropertiesTask chainTask;
    private CertificateImportTask importTask;

    DeterminingCertDescAppearanceTask appearanceTask;
    private ImportCheckerTask importCheckerTask;
    /**
     * Loading dialog from showProgressDialog; whichever path ends first dismisses it: chain
     * failure, cancellation of either display task, or showDetails.
     */
    AlertDialog progressDialog;
    ExpandableListAdapter certListAdapter;
    /**
     * Chain entries in display order, index 0 being the viewed certificate; the last entry may be
     * a placeholder with a null certificate. It is filled on a worker thread by
     * ExtractingDetailsTask and read by the adapter only after that task's onPostExecute.
     */
    ArrayList<CertDesc> certDescs;

    /**
     * Bytes from l() of the certificate whose menu was opened last; saveCertificate writes exactly
     * these bytes.
     */
    byte[] exportBytes;

    /**
     * The launching intent, later reused as the result intent; CertificateImportTask adds slot
     * extras to it and finishWithResult adds the import flag and tag.
     */
    Intent intent;
    /**
     * After onCreate this holds the re-encoding produced by CertificateFactory, or null, and both
     * import tasks are built from it.
     */
    byte[] certBytes;

    /**
     * Set to true once an import dialog path has been entered, whatever the outcome, and returned
     * to the caller as a result extra.
     */
    boolean certImported;

    /**
     * Measuring with UNSPECIFIED gives the menu its natural size, which becomes the popup's fixed
     * width and height; the popup is focusable, and it is set outside-touchable with a background
     * drawable so a touch outside it dismisses it.
     */
    private void createMenuPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View menuView = layoutInflater.inflate(R.layout.sp_cert_details_screen_menu, null, false);
        menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        menuPopup = new PopupWindow(menuView, menuView.getMeasuredWidth(), menuView.getMeasuredHeight(), true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        TextView saveButton = (TextView) menuView.findViewById(R.id.cert_details_screen_menu_save);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the field value at click time, which setupDotsMenu assigned just before
                // showing the popup.
                saveCertificate(exportBytes);
                menuPopup.dismiss();
            }
        });
    }

    /**
     * The dialog is cancelable and cancelling it finishes the activity, so backing out while
     * details are loading closes the screen instead of leaving an empty list.
     */
    private void showProgressDialog() {
        progressDialog = DialogBuilder.newBuilder(this)
                .setTitleText(getString(R.string.cert_details_screen_progress_dialog_title))
                .setProgressType(DialogBuilder.ProgressType.INDETERMINATE).setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                }).create();
        progressDialog.show();
    }

    /**
     * The order matters: the popup and progress dialog exist before any task can touch them,
     * certList and certDescs are created before the chain task's results arrive, and importButton
     * is found before ImportCheckerTask can update it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_cert_details_screen);
        createMenuPopup();
        showProgressDialog();
        setTitle(getString(R.string.loading_cert_info_title));
        intent = getIntent();
        certImported = false;

        certList = (ExpandableListView) findViewById(R.id.cert_details_expandable_list);
        certList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Tapping a detail row collapses its own group; returning true marks the click as
                // handled.
                parent.collapseGroup(groupPosition);
                return true;
            }
        });
        certDescs = new ArrayList<CertDesc>();
        importButton = (Button) findViewById(R.id.cert_details_screen_import_button);

        // reading from view intent
        if ((intent.getAction() != null) && (intent.getAction().equals(Intent.ACTION_VIEW))) {
            // readCertFromUri returns null on an I/O failure, which leads to the early finish
            // below.
            certBytes = readCertFromUri(intent.getData());

        } else {
            // reading the encoded certificate extra
            certBytes = intent.getByteArrayExtra("pl.meldetro.securebrowser.EXTRA_CERT_ENCODED");
        }
        // The X.509 CertificateFactory accepts DER or Base64 PEM input, and getEncoded returns the
        // DER form, so later code always receives DER bytes; a parse failure is logged, shown as a
        // toast, and leaves the result null.
        byte[] certBytesEncoded = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            if (certBytes != null) {
                certBytesEncoded = cf.generateCertificate(new ByteArrayInputStream(certBytes)).getEncoded();
            }
        } catch (CertificateException x) {
            if (MLog.errorFlag) {
                MLog.error(MLog.tagFor(this), "Failed to parse certificate", x);
            }
            Toast.makeText(this, x.getMessage(), Toast.LENGTH_LONG).show();
        }
        // certBytes is null from here on if nothing was supplied or parsing failed.
        certBytes = certBytesEncoded;
        // finish() does not return from onCreate, so the following block repeats the null test to
        // skip all task setup.
        if (certBytes == null) {
            progressDialog.dismiss();
            finish();
        }
        if (certBytes != null) {
            try {
                getSupportActionBar().setIcon(R.drawable.ic_actionbar_cert_check);
                // The constructor parses the bytes with X509CertificateHolder and throws
                // IOException if that fails; chainTask then stays null and is not executed.
                chainTask = new ExtractingChainPropertiesTask(this, certBytes);
            } catch (IOException e) {
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(this), "Failed to encode certificate");
                }
            }

            if (chainTask != null) {
                chainTask.execute();
                if (MLog.infoFlag) {
                    MLog.info(MLog.tagFor(this), "Extracting certificate chain properties...");
                }
            }

            // Defaults to false when the extra is absent; when true, neither the import task nor
            // the checker is created, so the button keeps its layout state and retryImport finds
            // no task.
            if (!intent.getBooleanExtra("already_imported", false)) {

                // Check if our background task has been retained
                final Object object = getLastCustomNonConfigurationInstance();

                if (object instanceof CertificateImportTask) {
                    if (MLog.infoFlag) {
                        MLog.info(MLog.tagFor(this), "Certificate import task has been successfully reclaimed!");
                    }
                    importTask = (CertificateImportTask) object;
                    // Re-attaching makes a task that already finished notify this new instance at
                    // once, so the inherited progress dialog gets removed.
                    importTask.attachActivity(this);
                } else {
                    if (MLog.infoFlag) {
                        MLog.info(MLog.tagFor(this), "Creating new certificate importing task");
                    }
                    try {
                        // This task is not executed here; having it non-null is what lets
                        // retryImport proceed, and that method builds and runs a fresh task.
                        importTask = new CertificateImportTask(this, certBytes, this);
                    } catch (IOException e) {
                        if (MLog.verboseFlag) {
                            MLog.error(MLog.tagFor(this), "Failed to encode certificate");
                        }
                    }
                    if (MLog.infoFlag) {
                        MLog.info(MLog.tagFor(this), "Creating new certificate import checker task");
                    }
                    try {
                        // The checker's result decides whether the import button is visible and
                        // clickable.
                        importCheckerTask = new ImportCheckerTask(this, certBytes);
                    } catch (IOException e) {
                        if (MLog.verboseFlag) {
                            MLog.error(MLog.tagFor(this), "Failed to encode certificate");
                        }
                    }
                    if (importCheckerTask != null) {
                        importCheckerTask.execute();
                        if (MLog.infoFlag) {
                            MLog.info(MLog.tagFor(this), "Checking if certificate can be imported...");
                        }
                    }
                }
            }
        }
    }

    /**
     * The write runs on a new thread and needs a mounted card; the file goes to the external
     * storage root, named after the sanitized p() text of the certificate with ".cer" appended.
     * For example, "Jane Doe" becomes "Jane_Doe.cer", or "Jane_Doe(2).cer" if that file exists.
     * Every outcome is toasted through runOnUiThread, because a Toast must be shown from the UI
     * thread. Null bytes produce no file and no toast, and any exception's message is toasted.
     */
    private void saveCertificate(final byte[] exportBytes) {
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                if (SDCardManager.getCardState() == CardState.MOUNTED) {
                    try {
                        if (exportBytes != null) {
                            X509CertificateHolder certificate = new X509CertificateHolder(exportBytes);
                            File f = findAvailableFile(Environment.getExternalStorageDirectory().getPath() + "/"
                                    + sanitizeFileName(certificate.p()) + ".cer");
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
                            try {
                                bos.write(exportBytes);
                                bos.flush();
                                bos.close();
                            } finally {
                                // After a successful close this second close has nothing to do; it
                                // matters when write or flush throws, so the stream is still
                                // closed before the exception reaches the catch.
                                IOUtils.closeQuietly(bos);
                            }
                            final String toastText = String.format(getString(R.string.cert_details_save_on_sd_successful),
                                    f.getName());
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(CertificateDetailsActivity.this, toastText, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (final Exception e) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(CertificateDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(CertificateDetailsActivity.this, getString(R.string.cert_details_save_on_sd_unmounted),
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });
        t.start();
    }

    /**
     * Recursively picks a name that does not exist yet. The pattern splits a lazy base, an
     * optional "(n)" and the extension after a dot; a missing number counts as 1. Trace: "a.cer"
     * exists gives "a(2).cer"; if that exists too, group 2 is "2" and the next try is "a(3).cer".
     * A name that does not match the pattern is returned unchanged even if the file exists.
     */
    private File findAvailableFile(String name) {
        File f = new File(name);
        if (f.exists()) {
            Pattern p = Pattern.compile("^(.*?)(?:\\((\\d+)\\))?\\.(.+)$");
            Matcher m = p.matcher(name);
            if (m.matches()) {
                String base = m.group(1);
                String numberString = m.group(2);
                numberString = numberString == null ? "1" : numberString;
                String extension = m.group(3);
                int number = Integer.parseInt(numberString);
                f = findAvailableFile(base + "(" + (number + 1) + ")." + extension);
            }
        }
        return f;
    }

    /**
     * Example: "Jane  Doe/x.y" becomes "Jane_Doe_x_y"; a whitespace run becomes one underscore,
     * but each dot, slash or backslash becomes its own underscore, so "a..b" becomes "a__b".
     */
    final String sanitizeFileName(String filename) {
        // Replaces runs of whitespace, dots and path separators with underscores
        return filename.replaceAll("\\s+|[./\\\\]", "_");
    }

    /**
     * The import dialog is built so that neither back nor an outside touch can dismiss it, so it
     * stays up until onBackgroundTaskFinished removes it; other ids are left to the superclass.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {

        case IMPORT_IN_PROGRSS_DIALOG:
            dialog = DialogBuilder.newBuilder(this).setTitleResource(R.string.cert_details_import_task_title)
                    .setProgressType(DialogBuilder.ProgressType.INDETERMINATE).setProgressMessage(getString(R.string.please_wait)).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    dialogShowing = true;
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogShowing = false;
                }
            });
            break;

        default:
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }

    /**
     * Called by CertificateImportTask through notifyActivity on the UI thread. removeDialog also
     * drops the cached dialog, so the next showDialog builds a fresh one. An IllegalStateException
     * from removeDialog is swallowed so that finishing an import cannot crash the screen.
     */
    public void onBackgroundTaskFinished() {
        if (MLog.infoFlag) {
            MLog.info(MLog.tagFor(this), "Activity has been notified on background task completion");
        }
        if (dialogShowing) {
            try {
                removeDialog(IMPORT_IN_PROGRSS_DIALOG);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * Only an import whose dialog is showing is carried over to the recreated activity; it is
     * detached first so it stops calling into this instance until onCreate of the new instance
     * re-attaches it.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        final Object retained;
        if (dialogShowing) {
            retained = importTask;
            importTask.attachActivity(null);
        } else {
            retained = null;
        }
        return retained;
    }

    /**
     * Back on key-down sets the result and finishes before the event also goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishWithResult();
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The incoming intent is returned as the result, so extras added during import, such as the
     * slot factory and name, travel back along with the import flag and the caller's tag.
     */
    protected void finishWithResult() {
        intent.putExtra("pl.meldetro.securebrowser.EXTRA_CERT_IMPORTED", certImported);

        intent.putExtra("pl.meldetro.securebrowser.EXTRA_CERT_TAG",
                getIntent().getStringExtra("pl.meldetro.securebrowser.EXTRA_CERT_TAG"));
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * Holds two references: owner stays fixed and is used to show dialogs, set fields and open the
     * next screen, while activity can be detached and re-attached across recreation and is used
     * only for the completion notice. doInBackground picks one of three import paths, and
     * onImportComplete then reopens the certificate in a fresh details screen.
     */
    static class CertificateImportTask extends AsyncTask<String, Void, Exception> {

        final CertificateDetailsActivity owner;
        X509CertificateHolder certificate;

        private CertificateDetailsActivity activity;

        private boolean finished;

        private Exception error;

        /**
         * Receives the import helper's outcome; it toasts success or failure with the
         * certificate's p() text on owner's UI thread and records a failure as the task error.
         */
        static final class CertificateImportResultListenerImplementation implements
                CertificateImportConfirmationDialogFragment.CertificateImportResultListener {

            final CertificateImportTask task;

            CertificateImportResultListenerImplementation(CertificateImportTask task) {
                this.task = task;
            }

            @Override
            public void onImportResult(final boolean success, Object context, CertificateImportHelper.ImportType importType) {
                task.owner.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(
                                task.owner,
                                String.format(task.owner.getString(success ? R.string.certificate_import_successful
                                        : R.string.certificate_import_failure), task.certificate.p()), Toast.LENGTH_LONG).show();

                    }
                });
                if (!success) {
                    task.setError(new Exception("Import failed"));
                }
            }

        }

        /**
         * The bytes are parsed at once, so an unparseable certificate fails here with IOException
         * and no task exists.
         */
        public CertificateImportTask(CertificateDetailsActivity activity, byte[] r, CertificateDetailsActivity dependentOn)
                throws IOException {
            this.owner = activity;
            this.certificate = new X509CertificateHolder(r);
            this.activity = dependentOn;
        }

        /**
         * If the task completed while detached, the new activity is told immediately so it removes
         * the progress dialog it inherited.
         */
        private void attachActivity(CertificateDetailsActivity activity) {
            this.activity = activity;
            if (this.finished) {
                notifyActivity();
            }
        }

        private void notifyActivity() {
            if (this.activity != null) {
                this.activity.onBackgroundTaskFinished();
            }
        }

        /**
         * Runs on the UI thread before doInBackground, so the blocking dialog is already up while
         * the helpers run.
         */
        @Override
        protected void onPreExecute() {
            owner.showDialog(IMPORT_IN_PROGRSS_DIALOG);
        }

        void setError(Exception error) {
            this.error = error;
        }

        /**
         * The helper calls run on the worker thread and receive owner plus the listener. If
         * b(true) holds, the root dialog is used; otherwise canInstallCertificate chooses the
         * own-import intent path, and the rest fall back to the other-import dialog. certImported
         * is set as soon as a path is entered, not when the import succeeds.
         */
        @Override
        protected Exception doInBackground(String... params) {
                try {
                    CertificateImportResultListenerImplementation resultListener = new CertificateImportResultListenerImplementation(
                            this);

                    if (certificate.b(true)) {
                        CertificateImportHelper.showRootImportDialog(certificate, owner, resultListener);
                        owner.certImported = true;
                    } else if (CertificateImportHelper.canInstallCertificate(certificate)) {

                        // A null intent means nothing was installed, so certImported stays
                        // unchanged and no slot lookup happens.
                        Intent data = CertificateImportHelper.createOwnImportDialogIntent(certificate, owner, resultListener);
                        if (data != null) {
                            owner.certImported = true;

                            KeySlot keySlotWithCertificate = null;

                            String factory = data.getExtras().getString("pl.meldetro.securebrowser.EXTRA_SLOT_INITIALIZED_FACTORY");
                            String name = data.getExtras().getString("pl.meldetro.securebrowser.EXTRA_SLOT_INITIALIZED_NAME");

                            // The slot factory and name are copied into the result intent so
                            // finishWithResult returns them to the caller.
                            owner.intent.putExtra("pl.meldetro.securebrowser.EXTRA_SLOT_INITIALIZED_FACTORY", factory);
                            owner.intent.putExtra("pl.meldetro.securebrowser.EXTRA_SLOT_INITIALIZED_NAME", name);

                            try {
                                SlotInfo[] slotInfos = SmimeLib.getKeyStores();

                                // The break leaves only the slot loop, so a later store with the
                                // same alias and a slot of the same name replaces an earlier
                                // match.
                                for (SlotInfo info : slotInfos) {
                                    if (info.getAlias().equals(factory)) {
                                        for (KeySlot slot : info.getSlots()) {
                                            if (slot.getSlotName().equals(name)) {
                                                keySlotWithCertificate = slot;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // Shows the pre-export dialog and waits on it, then shows the
                                // submit dialog for the same slot; nothing is shown when no
                                // matching slot was found.
                                if (keySlotWithCertificate != null) {
                                    PreExportCertificateDialogFragment.showAndWait(keySlotWithCertificate, owner);
                                    SubmitCertificateDialogFragment.create(keySlotWithCertificate).show(owner.getSupportFragmentManager(), "tag3");
                                }

                            } catch (CryptoEngineException e) {
                            }
                        }

                    } else {
                        CertificateImportHelper.showOtherImportDialog(certificate, owner, resultListener);
                        owner.certImported = true;
                    }
                } catch (Exception e) {
                    // Any other failure becomes the task result; a CryptoEngineException from the
                    // slot lookup was already swallowed above and does not reach here.
                    setError(e);
                }
            return error;
        }

        @Override
        protected void onPostExecute(Exception result) {
            onImportComplete(result);
        }

        /**
         * The error argument is not inspected, so the same sequence runs whatever the outcome:
         * mark finished so a later attachActivity notifies, let the attached activity drop the
         * dialog, re-check importability against owner's bytes, open a new details screen for the
         * certificate's l() bytes, and finish this one.
         */
        protected void onImportComplete(Exception error) {
            finished = true;
            notifyActivity();
            try {
                new ImportCheckerTask(owner, owner.certBytes).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                start2(owner, certificate.l());
            } catch (IOException e) {
                e.printStackTrace();
            }
            owner.finish();
        }

    }

    /**
     * Turns each certificate of the chain into a CertDesc appended to activity.certDescs, in chain
     * order, on a worker thread. Cancellation is checked between sections, and a cancelled run
     * returns early, leaving the last entry partly filled and skipping ensureRootEntry;
     * onCancelled then replaces onPostExecute.
     */
    static class ExtractingDetailsTask extends AsyncTask<String, Void, Void> {

        final CertificateDetailsActivity activity;
        private ArrayList<lib.org.bouncycastle.cert.b> chain;

        public ExtractingDetailsTask(CertificateDetailsActivity activity, ArrayList<lib.org.bouncycastle.cert.b> chain) throws IOException {
            this.activity = activity;
            this.chain = chain;
        }

        @Override
        protected Void doInBackground(String... params) {
            for (lib.org.bouncycastle.cert.b cert : this.chain) {
                CertDesc certDesc = new CertDesc(activity.getApplicationContext(), cert);
                activity.certDescs.add(certDesc);
                // The result of c(true) is stored as the entry's validating flag, which
                // ensureRootEntry reads on the last entry.
                certDesc.setValidating(cert.c(true));

                // The subject from f() is split into "KEY=value" strings, and fillFields stores
                // those whose key matches a mapping's short name.
                String[] parts = ((a) a.a).c(cert.f());
                fillFields(certDesc,
                        new AdapterDataMapping[] { AdapterDataMapping.ISSUED_TO_COMMON_NAME, AdapterDataMapping.ISSUED_TO_EMAIL,
                                AdapterDataMapping.ISSUED_TO_ORGANIZATION, AdapterDataMapping.ISSUED_TO_ORGANIZATION_UNIT }, parts);
                certDesc.copyWhenEquals(AdapterDataMapping.ISSUED_TO_COMMON_NAME, AdapterDataMapping.ISSUED_TO_ORGANIZATION_UNIT, "-");
                certDesc.copyWhenEquals(AdapterDataMapping.ISSUED_TO_COMMON_NAME, AdapterDataMapping.ISSUED_TO_EMAIL, "-");

                // The CA label is set only when b(true) holds; the adapter hides the label while
                // the value equals "-".
                if (cert.b(true)) {
                    certDesc.setValue(AdapterDataMapping.ISSUED_TO_CA, activity.getString(R.string.cert_view_ca));
                }


                certDesc.setValue(AdapterDataMapping.ISSUED_TO_VERSION, "" + cert.a());

                certDesc.setValue(AdapterDataMapping.ISSUED_TO_PUBLIC_KEY_USAGE, ""+CertificateUtils.getKeyUsageText(cert, activity));
                
                certDesc.setValue(AdapterDataMapping.ISSUED_TO_PUBLIC_KEY_ALG, lib.org.bouncycastle.a.a.a_3.a(cert.i().e().e()
                        .toString()));
                certDesc.setValue(AdapterDataMapping.ISSUED_TO_SIGNATURE_ALG, lib.org.bouncycastle.a.a.a_3.a(cert.k().e()
                        .toString()));

                // The serial's bytes go through h.a with argument 1, and spaces in the resulting
                // text become colons; the hashes below are formatted the same way.
                certDesc.setValue(AdapterDataMapping.ISSUED_TO_SERIAL_NUMBER, h.a(cert.d().toByteArray(), 1).toString()
                        .replaceAll(" ", ":"));

                if (isCancelled()) {
                    return null;
                }

                // The issuer from e() is split and mapped the same way as the subject, except that
                // there is no email mapping.
                parts = ((a) a.a).c(cert.e());
                fillFields(certDesc,
                        new AdapterDataMapping[] { AdapterDataMapping.ISSUED_BY_COMMON_NAME,
                                AdapterDataMapping.ISSUED_BY_ORGANIZATION, AdapterDataMapping.ISSUED_BY_ORGANIZATION_UNIT }, parts);
                certDesc.copyWhenEquals(AdapterDataMapping.ISSUED_BY_COMMON_NAME, AdapterDataMapping.ISSUED_BY_ORGANIZATION_UNIT,
                        "-");

                if (isCancelled()) {
                    return null;
                }

                // putDate formats with MM/dd/yyyy in the default locale, so the day and month
                // order is fixed whatever the device language.
                putDate(certDesc, cert.g(), AdapterDataMapping.ISSUED_ON);
                putDate(certDesc, cert.h(), AdapterDataMapping.EXPIRES_ON);

                if (isCancelled()) {
                    return null;
                }

                // Both digests are taken over the entry's l() bytes; if SHA-1 is unavailable, the
                // exception skips MD5 too and both fields stay unset.
                try {
                    MessageDigest sha1Digest = MessageDigest.getInstance("SHA-1");
                    putHash(certDesc, sha1Digest, AdapterDataMapping.SHA1HASH);
                    if (isCancelled()) {
                        return null;
                    }
                    MessageDigest md5Digest = MessageDigest.getInstance("MD5");
                    putHash(certDesc, md5Digest, AdapterDataMapping.MD5HASH);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                if (isCancelled()) {
                    return null;
                }
            }

            // The list is not empty here, because the chain task always adds its first
            // certificate. A placeholder with a null certificate and the missing-root appearance
            // is appended when the last entry's validating flag is false.
            ensureRootEntry(activity.certDescs);

            return null;
        }

        void ensureRootEntry(ArrayList<CertDesc> certDescs) {
            if (!certDescs.get(certDescs.size() - 1).isValidating()) {
                CertDesc missingRootEntry = new CertDesc(activity.getApplicationContext(), null);
                missingRootEntry.setValue(AdapterDataMapping.ISSUED_TO_COMMON_NAME, activity
                        .getString(R.string.certificate_download_notpresent));
                missingRootEntry.setAppearance(CertDescAppearance.STATUS_MISSING_ROOT);
                certDescs.add(missingRootEntry);
            }
        }

        /**
         * Parts are walked from last to first, so when a key repeats the earliest part is written
         * last and wins: ["CN=A","CN=B"] leaves A. Only the text between the first and second "="
         * is kept, so "OU=a=b" stores "a".
         */
        private void fillFields(CertDesc certDesc, AdapterDataMapping[] dataMappings, String[] parts) {
            for (int i = parts.length - 1; i >= 0; i--) {
                if (isCancelled()) {
                    break;
                }
                String[] p = parts[i].split("=");
                for (AdapterDataMapping adm : dataMappings) {
                    if (p[0].equals(adm.getShortName())) {
                        certDesc.setValue(adm, p[1]);
                    }
                }
            }
        }

        /**
         * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
         */
        private void putDate(CertDesc object, Date date, AdapterDataMapping mapping) {
            object.setValue(mapping, new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date));
        }

        /**
         * Any failure, including from l(), is logged only when the verbose flag is set and leaves
         * the field unset.
         */
        private void putHash(CertDesc certDescAdapter, MessageDigest hashAlgorithm, AdapterDataMapping mapping) {
            try {
                certDescAdapter.setValue(mapping, h.a(
                        hashAlgorithm.digest(certDescAdapter.getCertificate().l()), 1).toString()
                        .replaceAll(" ", ":"));
            } catch (Exception e) {
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(this), "Failed to calculate hash for certificate");
                }
            }
        }

        /**
         * Runs on the UI thread after a run that was not cancelled.
         */
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showDetails(result);
        }

        @Override
        protected void onCancelled(Void result) {
            onDetailsCancelled(result);
        }

        /**
         * Group and child lists are built in the same order as certDescs, so a group position is
         * also an index into certDescs, which the adapter relies on. The adapter must be set
         * before the appearance task starts, because that task's progress updates call
         * notifyDataSetChanged on it. An empty list leaves the screen blank with only the dialog
         * dismissed.
         */
        @SuppressWarnings("unchecked")
        protected void showDetails(Void result) {
            activity.progressDialog.dismiss();
            if (activity.certDescs.size() == 0) {
                return;
            }
            activity.setTitle(activity.certDescs.get(0).getValue(AdapterDataMapping.ISSUED_TO_COMMON_NAME));
            List certGroups = new ArrayList();
            List certChildren = new ArrayList();
            for (CertDesc certDesc : activity.certDescs) {
                certGroups.add(certDesc.getGroupData());
                certChildren.add(certDesc.getChildData());
            }

            activity.certListAdapter = new ExpandableListAdapter(activity, activity.getApplicationContext(), certGroups,
                    R.layout.sp_cert_details_screen_cert_vertex, AdapterDataMapping.getGroupDataKeys(),
                    AdapterDataMapping.getGroupDataTextViewIds(), certChildren, R.layout.sp_cert_details_screen_cert,
                    AdapterDataMapping.getChildDataKeys(), AdapterDataMapping.getChildDataTextViewIds());

            activity.certList.setAdapter(activity.certListAdapter);
            activity.appearanceTask = new DeterminingCertDescAppearanceTask(activity, activity.certDescs);
            activity.appearanceTask.execute();
        }

        /**
         * Dismisses the loading dialog so a cancelled run does not leave it on screen.
         */
        protected void onDetailsCancelled(Void result) {
            super.onCancelled(result);
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Builds the chain shown on screen: buildChains returns an array, and certs[0] is always kept.
     * Each certs[i+1] is appended only when certs[i].a(...) built from certs[i+1] returns true. A
     * false pair does not stop the loop, so with [A,B,C], a failed A-B check and a passing B-C
     * check, the chain becomes [A,C]. Any exception ends the run with false.
     */
    static class ExtractingChainPropertiesTask extends AsyncTask<String, Void, Boolean> {
        final CertificateDetailsActivity owner;
        private X509CertificateHolder certHolder;
        // List of all the certificates in chain
        private ArrayList<lib.org.bouncycastle.cert.b> chain = new ArrayList<lib.org.bouncycastle.cert.b>();

        public ExtractingChainPropertiesTask(CertificateDetailsActivity owner, byte[] certBytes) throws IOException {
            this.owner = owner;
            certHolder = new X509CertificateHolder(certBytes);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            if (isCancelled()) {
                return false;
            }
            // The cancellation checks before and after this call keep a cancelled screen from
            // starting the details stage.
            lib.org.bouncycastle.cert.b[] certs = SmimeLib.getCryptoService().buildChains(certHolder, null, true);
            
            if (isCancelled()) {
                return false;
            }

            // Add the first certificate of the chain
            chain.add(certs[0]);
            // We check all the remaining certificates and add proper ones
            try {
                for (int i = 0; i < certs.length - 1; i++) {
                    if (certs[i].a(new j(new e()).a(
                            certs[i + 1]))) {
                        chain.add(certs[i + 1]);
                    }
                }
            } catch (Exception e) {
                if (MLog.errorFlag)
                    MLog.error(MLog.tagFor(this),
                            "Error on certificate signature validation when searching for issuer certificate, probably unsupported algorithm used.", e);
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            startDetailsTask(result);
        }

        /**
         * Only a true result moves on to the details stage; false leaves the list empty and just
         * removes the loading dialog. The IOException caught here is only declared by the
         * constructor.
         */
        protected void startDetailsTask(Boolean result) {
            if (result) {
                try {
                    owner.detailsTask = new ExtractingDetailsTask(owner, chain);
                    owner.detailsTask.execute();
                } catch (IOException e) {
                }
            } else {
                owner.progressDialog.dismiss();
            }
        }

        @Override
        protected void onCancelled(Boolean result) {
            onChainCancelled(result);
        }

        /**
         * Dismisses the loading dialog so a cancelled chain search does not leave it on screen.
         */
        protected void onChainCancelled(Boolean result) {
            super.onCancelled(result);
            owner.progressDialog.dismiss();
        }
    }

    /**
     * Checks the status of each certificate entry in turn. For each one it starts a
     * CertificateStatusCheckingAsyncTask with itself as listener, blocks on lock until
     * onStatusChanged reports a final status, and stores the mapped appearance plus brief and
     * detailed texts. It publishes progress after each entry so the list repaints as statuses
     * arrive.
     */
    static class DeterminingCertDescAppearanceTask extends AsyncTask<Void, Void, Boolean> implements
            OnCertificateValidationStatusChangeListener {

        final CertificateDetailsActivity owner;
        /**
         * lock and statusUpdated form a one-shot handshake between the listener callback and the
         * waiting worker thread, reset after every certificate.
         */
        private Object lock;
        private boolean statusUpdated;
        /**
         * Written by onStatusChanged before signalStatusUpdate and read after awaitStatusUpdate;
         * both go through synchronized blocks on lock, so the worker sees the written value.
         */
        private CertDescAppearance appearance = CertDescAppearance.STATUS_UNKNOWN;
        private ArrayList<CertDesc> descs;

        public DeterminingCertDescAppearanceTask(CertificateDetailsActivity owner, ArrayList<CertDesc> certDescs) {
            this.owner = owner;
            this.descs = certDescs;
            this.lock = new Object();
        }

        /**
         * VALIDATING returns without signalling, so the worker keeps waiting for a final status;
         * each other status maps to one appearance, and unknown values fall back to
         * STATUS_UNKNOWN.
         */
        @Override
        public void onStatusChanged(lib.org.bouncycastle.cert.b certificate, ValidationStatus status) {
            switch (status) {
            case VALIDATING:
                return;
            case OK:
                appearance = CertDescAppearance.STATUS_OK;
                break;
            case WARNING:
                appearance = CertDescAppearance.STATUS_WARNING;
                break;
            case EXPIRED:
                appearance = CertDescAppearance.STATUS_EXPIRED;
                break;
            case REVOKED:
                appearance = CertDescAppearance.STATUS_REVOKED;
                break;
            case UNKNOWN:
            default:
                appearance = CertDescAppearance.STATUS_UNKNOWN;
            }

            signalStatusUpdate();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            for (CertDesc certDesc : descs) {
                // The placeholder root entry has no certificate and keeps its missing-root
                // appearance.
                if (certDesc.getCertificate() == null) {
                    continue;
                }
                CertificateStatusCheckingAsyncTask validator = new CertificateStatusCheckingAsyncTask(this, true);
                // From API 11, plain execute runs tasks one at a time on a serial executor that
                // this task already occupies, so waiting for a validator queued there would never
                // end; the thread pool lets it run alongside.
                if (Build.VERSION.SDK_INT >= 11) {

                    validator.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            new lib.org.bouncycastle.cert.b[] { certDesc.getCertificate() });
                } else {
                    validator.execute(new lib.org.bouncycastle.cert.b[] { certDesc.getCertificate() });
                }
                awaitStatusUpdate();
                certDesc.setAppearance(appearance);
                certDesc.setValue(AdapterDataMapping.ISSUED_TO_CERT_STATUS_BRIEF_DESC,
                        appearance.getStatusBriefDescription(owner.getApplicationContext()));
                // The detailed text comes from validity flags computed for the current time.
                if (certDesc.getCertificate() != null) {
                    long flags = SmimeLib.getCryptoService().getValidUntil(certDesc.getCertificate(),
                            new Date().getTime(), true, true);
                    certDesc.setValue(AdapterDataMapping.ISSUED_TO_CERT_STATUS_DESC, CertFlags.describeFlagsStyled(flags, true));
                }
                publishProgress();
                if (isCancelled()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            refreshList(values);
        }

        protected void refreshList(Void... values) {
            owner.certListAdapter.notifyDataSetChanged();
        }

        /**
         * The while loop protects against spurious wakeups, and clearing the flag prepares for the
         * next certificate. An interrupt, such as cancel(true) from onDestroy, ends the wait
         * silently, the current appearance is applied, and the cancellation check then stops the
         * loop.
         */
        private void awaitStatusUpdate() {
            try {
                synchronized (lock) {
                    while (!statusUpdated) {
                        lock.wait();
                    }
                    statusUpdated = false;
                }
            } catch (InterruptedException e) {
            }
        }

        /**
         * notify wakes the single waiting worker; setting the flag first means a signal sent
         * before the worker starts waiting is not lost.
         */
        private void signalStatusUpdate() {
            synchronized (lock) {
                statusUpdated = true;
                lock.notify();
            }
        }

    }

    /**
     * Decides on a worker thread whether the import button is offered; an inactive license always
     * answers false before the certificate is examined.
     */
    static class ImportCheckerTask extends AsyncTask<String, Void, Boolean> {
        private X509CertificateHolder certHolder;
        final CertificateDetailsActivity owner;

        public ImportCheckerTask(CertificateDetailsActivity owner, byte[] certBytes) throws IOException {
            this.owner = owner;
            certHolder = new X509CertificateHolder(certBytes);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            if (!SmimeLib.getLicenseController().isLicensed()) {
                MLog.debug(MLog.tagFor(this), "inactive license so import is not allowed");
                return false;
            }
            return CertificateImportHelper.isImportableCertificate(certHolder, true);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            updateImportButton(result);
        }

        /**
         * Runs on the UI thread. A true result shows and enables the button, and a click disables
         * it before starting an import, so repeated taps cannot start overlapping imports. False
         * removes the button from the layout.
         */
        protected void updateImportButton(Boolean result) {
            if (owner.importButton != null) {
                if (result) {
                    MLog.debug(MLog.phoneAppTag, "Certificate can be imported!");
                    owner.importButton.setVisibility(View.VISIBLE);
                    owner.importButton.setEnabled(true);
                    owner.importButton.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    owner.importButton.setEnabled(false);
                                    owner.retryImport();
                                }
                            });
                } else {
                    MLog.error(MLog.tagFor(this), "Sorry, this certificate cannot be imported!");
                    owner.importButton.setEnabled(false);
                    owner.importButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A fresh task is built for each attempt because an AsyncTask can be executed only once. The
     * existing task acts only as a precondition, and it is non-null only when onCreate created or
     * reclaimed one.
     */
    protected void retryImport() {
        if (importTask != null) {
            try {
                importTask = new CertificateImportTask(this, certBytes, this);
                importTask.execute();
            } catch (IOException e) {
            }
        } else {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Cannot import NULL certificate. ");
            }
        }
    }

    /**
     * SimpleExpandableListAdapter that keeps at most one group expanded and decorates each group
     * and child view from the certDescs entry at the same position: icon, link colors, status
     * texts, CA label and the save menu.
     */
    static class ExpandableListAdapter extends SimpleExpandableListAdapter {

        final CertificateDetailsActivity activity;
        private int expandedGroup = ExpandableListView.INVALID_POSITION;

        public ExpandableListAdapter(CertificateDetailsActivity activity, Context context, List<? extends Map<String, ?>> groupData,
                int groupLayout, String[] groupFrom, int[] groupTo, List<? extends List<? extends Map<String, ?>>> childData,
                int childLayout, String[] childFrom, int[] childTo) {
            super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
            this.activity = activity;
        }

        /**
         * Remembers the newly expanded group after collapsing the one expanded before, which gives
         * the one-open-group rule.
         */
        @Override
        public void onGroupExpanded(int groupPosition) {
            super.onGroupExpanded(groupPosition);
            collapsePreviousGroup(expandedGroup, groupPosition);
            expandedGroup = groupPosition;
        }

        private void collapsePreviousGroup(int previousGroupPosition, int currentGroupPosition) {
            if ((previousGroupPosition != ExpandableListView.INVALID_POSITION) && (previousGroupPosition != currentGroupPosition)) {
                activity.certList.collapseGroup(previousGroupPosition);
            }
        }

        /**
         * Inflating without a parent leaves the list to supply layout params.
         */
        @Override
        public View newGroupView(boolean isExpanded, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            return layoutInflater.inflate(R.layout.sp_cert_details_screen_cert_vertex, null);
        }

        @Override
        public View newChildView(boolean isLastChild, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) activity.getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            return layoutInflater.inflate(R.layout.sp_cert_details_screen_cert, null, false);
        }

        /**
         * The text is bound by the superclass first, then decorated. The bottom row is cleared on
         * every call because recycled views may already hold copied children, and it is refilled
         * only for collapsed groups, so expanded groups show it empty.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View groupView = super.getGroupView(groupPosition, isExpanded, convertView, parent);
            setupDotsMenu(groupView, groupPosition);
            setIssuedToCaVisibility(groupView, groupPosition);
            bindCertIcon(groupView, groupPosition);
            clearBottomRow(groupView);
            if (!isExpanded) {
                copyBottomRow((ViewGroup) groupView);
            }
            setLayoutOrientations(groupView, isExpanded);
            return groupView;
        }

        /**
         * The popup opens only for entries that have a certificate; the placeholder root does
         * nothing. exportBytes is set before showing the popup, so its save item writes this
         * group's certificate, and an IOException from l() just skips the menu.
         */
        private void setupDotsMenu(View groupView, final int position) {
            final View menu = groupView.findViewById(R.id.sp_cert_details_screen_3_dots);
            menu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        final lib.org.bouncycastle.cert.b certificate = activity.certDescs.get(position).getCertificate();
                        if (certificate != null) {
                            activity.exportBytes = certificate.l();
                            activity.menuPopup.showAsDropDown(menu, 20, -40);
                        }
                    } catch (IOException ignored) {
                    }
                }
            });
        }

        private void setIssuedToCaVisibility(View groupView, int position) {
            TextView issuedToCaView = (TextView) groupView.findViewById(R.id.cert_details_screen_issued_to_ca);
            if (activity.certDescs.get(position).getValue(AdapterDataMapping.ISSUED_TO_CA).equals("-")) {
                issuedToCaView.setVisibility(View.GONE);
            } else {
                issuedToCaView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A link between entries i and i+1 takes its drawable from entry i+1, both as the lower
         * link of group i and the upper link of group i+1, so the whole connector shows the status
         * of the lower certificate. The first group has no upper link and the last has no lower
         * link.
         */
        private void bindCertIcon(View groupView, int position) {
            View upperLinkView = groupView.findViewById(R.id.cert_details_screen_cert_vertex_upper_link);
            ImageView iconView = (ImageView) groupView.findViewById(R.id.cert_details_screen_cert_vertex_icon);
            View lowerLinkView = groupView.findViewById(R.id.cert_details_screen_cert_vertex_lower_link);
            bindStatusText(groupView, position);
            iconView.setImageDrawable(activity.certDescs.get(position).getAppearance()
                    .getIcon(activity.getApplicationContext()));
            if (position == 0) {
                upperLinkView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                upperLinkView.setBackgroundDrawable(activity.certDescs.get(position).getAppearance()
                        .getLink(activity.getApplicationContext()));
            }
            if (position == activity.certDescs.size() - 1) {
                lowerLinkView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                lowerLinkView.setBackgroundDrawable(activity.certDescs.get(position + 1).getAppearance()
                        .getLink(activity.getApplicationContext()));
            }
        }

        private void bindStatusText(View groupView, int position) {
            TextView statusBriefDescView = (TextView) groupView.findViewById(R.id.cert_details_screen_cert_status_brief_desc);
            statusBriefDescView.setTextColor(activity.certDescs.get(position).getAppearance()
                    .getColor(activity.getApplicationContext()));
            statusBriefDescView.setText(activity.certDescs.get(position)
                    .getValue(AdapterDataMapping.ISSUED_TO_CERT_STATUS_BRIEF_DESC));
        }

        private void clearBottomRow(View groupView) {
            TableRow bottomRowView = (TableRow) groupView.findViewById(R.id.cert_details_screen_bottom_row);
            bottomRowView.removeAllViews();
        }

        /**
         * The default bottom-row children come from a throwaway inflation of the group layout.
         * They are removed from that temporary row before being added here, because a view with a
         * parent cannot be added to another.
         */
        private void copyBottomRow(ViewGroup groupView) {
            TableRow bottomRowView = (TableRow) groupView.findViewById(R.id.cert_details_screen_bottom_row);

            LayoutInflater layoutInflater = (LayoutInflater) activity
                    .getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            ViewGroup tmpGroupView = (ViewGroup) layoutInflater.inflate(R.layout.sp_cert_details_screen_cert_vertex, null);
            TableRow lastRowTmpView = (TableRow) tmpGroupView.findViewById(R.id.cert_details_screen_bottom_row);
            View[] bottomRowViews = new View[lastRowTmpView.getChildCount()];
            for (int i = 0; i < lastRowTmpView.getChildCount(); ++i) {
                bottomRowViews[i] = lastRowTmpView.getChildAt(i);
            }
            lastRowTmpView.removeAllViews();
            for (int i = 0; i < bottomRowViews.length; ++i) {
                bottomRowView.addView(bottomRowViews[i], i);
            }
        }

        /**
         * Rows are laid out side by side while collapsed and stacked while expanded.
         */
        private void setLayoutOrientations(View groupView, boolean isExpanded) {
            LinearLayout mSerialNumberLayout = (LinearLayout) groupView
                    .findViewById(R.id.cert_details_screen_issued_to_serial_number_layout);
            LinearLayout mIssuedOnLayout = (LinearLayout) groupView.findViewById(R.id.cert_details_screen_issued_on_layout);
            LinearLayout mStatusLayout = (LinearLayout) groupView.findViewById(R.id.cert_details_screen_cert_status_layout);
            if (!isExpanded) {
                mSerialNumberLayout.setOrientation(LinearLayout.HORIZONTAL);
                mIssuedOnLayout.setOrientation(LinearLayout.HORIZONTAL);
                mStatusLayout.setOrientation(LinearLayout.HORIZONTAL);
                return;
            }

            mSerialNumberLayout.setOrientation(LinearLayout.VERTICAL);
            mIssuedOnLayout.setOrientation(LinearLayout.VERTICAL);
            mStatusLayout.setOrientation(LinearLayout.VERTICAL);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View childView = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            bindChildLink(childView, groupPosition);
            return childView;
        }

        /**
         * position is the group index; the link below the child takes the next entry's drawable,
         * matching the group connector, and stays transparent for the last group.
         */
        private void bindChildLink(View childView, int position) {
            View linkView = childView.findViewById(R.id.cert_details_screen_cert_link);
            bindChildStatus(childView, position);
            if ((activity.certDescs.size() == 1) || (position == activity.certDescs.size() - 1)) {
                linkView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                linkView.setBackgroundDrawable(activity.certDescs.get(position + 1).getAppearance()
                        .getLink(activity.getApplicationContext()));
            }
        }

        /**
         * The detailed status text is shown in parentheses and in the same color as the group's
         * brief status.
         */
        private void bindChildStatus(View childView, int position) {
            TextView statusDescView = (TextView) childView.findViewById(R.id.cert_details_screen_cert_status_desc);
            statusDescView.setText("("
                    + activity.certDescs.get(position).getValue(AdapterDataMapping.ISSUED_TO_CERT_STATUS_DESC) + ")");
            statusDescView.setTextColor(activity.certDescs.get(position).getAppearance()
                    .getColor(activity.getApplicationContext()));
        }

    }

    /**
     * Reads the whole stream into memory; an I/O failure, including a URI that cannot be opened,
     * is logged under the verbose flag and yields null, and closeQuietly accepts the null stream
     * in that case.
     */
    private byte[] readCertFromUri(final Uri uri) {
        final ContentResolver cr = getContentResolver();
        byte[] cert = null;
        InputStream certInput = null;
        try {
            certInput = cr.openInputStream(uri);
            ByteArrayOutputStream certOutput = new ByteArrayOutputStream();
            IOUtils.copy(certInput, certOutput);
            cert = certOutput.toByteArray();
        } catch (IOException e) {
            if (MLog.verboseFlag) {
                MLog.info(MLog.tagFor(this), "Unable to read certificate data from uri: " + uri.toString(), e);
            }
        } finally {
            IOUtils.closeQuietly(certInput);
        }

        return cert;
    }

    /**
     * Opens a fresh details screen for the given bytes through the encoded-certificate extra;
     * without the already_imported extra, the new screen runs its import checks again.
     */
    public static void start2(Activity activity, byte[] cert) {
        final Intent intent = new Intent();
        intent.setClass(activity, CertificateDetailsActivity.class);
        intent.putExtra("pl.meldetro.securebrowser.EXTRA_CERT_ENCODED", cert);
        activity.startActivity(intent);
    }

    /**
     * cancel(true) interrupts running work, which also wakes the appearance task from its wait.
     * Only the appearance, chain and details tasks are cancelled here.
     */
    @Override
    public void onDestroy() {
        if (appearanceTask != null) {
            appearanceTask.cancel(true);
            appearanceTask = null;
        }
        if (chainTask != null) {
            chainTask.cancel(true);
            chainTask = null;
        }
        if (detailsTask != null) {
            detailsTask.cancel(true);
            detailsTask = null;
        }
        super.onDestroy();
    }
}
