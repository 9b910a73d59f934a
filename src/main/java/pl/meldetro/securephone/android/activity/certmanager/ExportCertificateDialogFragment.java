/*
 * Dialog fragment that asks for an export password twice and starts a background PKCS#12 export of
 * its key slot. The OK click goes to validateAndExport, which either marks the offending field or
 * starts the export thread. That thread toggles the OK button through setExportEnabled and builds
 * its target path with sanitizeFileName and uniqueFile. showAndWait blocks its calling thread
 * until the dialog closes; both the dialog's dismiss listener and onDismiss notify the shared
 * waitLock. The instance is retained across activity recreation, and the typed text is carried
 * over in savedPassword and savedConfirmation.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securemail.utils.DismissFragmentListener;
import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class ExportCertificateDialogFragment extends SlotAwareDialogFragment {

    private EditText passwordField;
    private EditText confirmPasswordField;

    /**
     * Filled in onDestroyView and written back by the next onCreateDialog, so a retained instance
     * keeps what was typed when its view is rebuilt.
     */
    private String savedPassword;
    private String savedConfirmation;

    /**
     * The positive button for this dialog.
     */
    Button positiveButton;

    /**
     * Create dialog based on export slot
     */
    public static SherlockDialogFragment newInstance(KeySlot slot, boolean preExport) {
        return createFragmentForExport(slot, preExport, ExportCertificateDialogFragment.class);
    }

    /**
     * Static, so a single notifyAll wakes every thread waiting on any export dialog.
     */
    static Object waitLock = new Object();
    public static void showAndWait(final KeySlot slot, SherlockFragmentActivity instance, boolean preExport) {
        try {
            synchronized (waitLock) {
                // show runs while waitLock is held, and both notifiers must take the same lock, so
                // their notify cannot happen before wait has released it.
                ExportCertificateDialogFragment.newInstance(slot, preExport).show(
                        instance.getSupportFragmentManager(), "");
                // Returns after a notify; any exception, such as an interrupt, is only printed,
                // and the method then returns.
                waitLock.wait();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Do not save any fragment state! no super()
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setRetainInstance(true);

        final boolean preExport = getArguments().getBoolean("preExport");

        View rootView = View.inflate(getActivity(), R.layout.export_certificate_set_password, null);
        passwordField = (EditText) rootView.findViewById(R.id.editText1);
        confirmPasswordField = (EditText) rootView.findViewById(R.id.editText2);
        // The 16-character cap matches the upper bound that validateAndExport checks.
        passwordField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16)});
        confirmPasswordField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16)});

        TextView otherTextView = (TextView)rootView.findViewById(R.id.textView3);
        if (otherTextView != null) {
            if (preExport) {
                otherTextView.setText(getString(R.string.certificate_preexport_dialog_export_message, subjectName));
            } else {
                otherTextView.setText(getString(R.string.certificate_export_dialog_export_message, subjectName));
            }
        }

        if (savedPassword != null) {
            passwordField.setText(savedPassword);
        }
        if (savedConfirmation != null) {
            confirmPasswordField.setText(savedConfirmation);
        }
        final DialogBuilder builder = DialogBuilder.newBuilder(getSherlockActivity())
                .setTitleResource(preExport? R.string.certificate_preexport_dialog_title : R.string.certificate_export_dialog_title)
                .setCustomContentView(rootView)
                .setPositiveButtonResource(android.R.string.ok, new ExportCertificateDialogFragment$1(this))
                .setNegativeButtonResource(android.R.string.cancel, new DismissFragmentListener(this))
                ;
        builder.setCancelable(true);

        // Fetched before create() so the export thread can toggle it; a null value is tolerated by
        // the toggling Runnable.
        positiveButton = (Button) builder.findChildView(R.id.button_positive);

        AlertDialog d = builder.create();

        // Notifies waitLock when the dialog closes, in addition to the fragment's own onDismiss.
        d.setOnDismissListener(new ExportCertificateDialogFragment$2(this));

        return d;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
        super.onDismiss(dialog);
    }

    /**
     * Keeps the currently entered content while the dialog is retained.
     */
    @Override
    public void onDestroyView() {
        savedPassword = passwordField.getText().toString();
        savedConfirmation = confirmPasswordField.getText().toString();
        // Clearing the dismiss message keeps the teardown of a retained instance's view from
        // firing the dialog's dismiss notification.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Finds a derived filename if the given name is already in use, by adding or
     * increasing a "(N)" counter before the extension.
     * If the file does not exist from the start, the same file will be returned.
     */
    static File uniqueFile(String desired) {
        // Recurses until a free name is found. If "x.p12" exists, the groups are "x", none and
        // "p12", so num defaults to 1 and "x(2).p12" is tried next. If that also exists, group 2
        // is "2" and "x(3).p12" follows. A name with no dot does not match and is returned
        // unchanged.
        File file = new File(desired);
        if (file.exists()) {
            // Try to find (N+1) where N is found in the filename...
            Pattern p = Pattern.compile("^(.*?)(?:\\(([\\d]+)\\))?\\.(.+)$");
            Matcher m = p.matcher(desired);
            if (m.matches()) {
                String root = m.group(1);
                String number = m.group(2);
                String extension = m.group(3);
                int num = Integer.parseInt(number != null ? number : "1");

                return uniqueFile(root + "(" + (num + 1) + ")." + extension);
            }
        }

        return file;
    }

    /**
     * Hops to the UI thread because the export thread calls it. Does nothing once the fragment has
     * no activity.
     */
    final void setExportEnabled(final boolean enabled) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ExportCertificateDialogFragment$3(this, enabled));
        }
    }

    /**
     * Checks the first field's length (8 to 16) before comparing it with the confirmation. For
     * example, a 5-character pair reports too-short even when the two differ. The export thread
     * starts only when both checks pass.
     */
    protected void validateAndExport() throws Exception {
        String thePass = passwordField.getText().toString();
        String pass2 = confirmPasswordField.getText().toString();

        if (thePass.length() < 8 || thePass.length() > 16) {
            if (thePass.length() < 8) {
                passwordField.setError(getSherlockActivity().getString(R.string.certificate_export_password_too_short));
            } else if (thePass.length() > 16) {
                passwordField.setError(getSherlockActivity().getString(R.string.certificate_export_password_too_long));
            }
            passwordField.requestFocus();
        } else if (!thePass.equals(pass2)){
            confirmPasswordField.setError(getSherlockActivity().getString(R.string.certificate_export_password_differ));
            confirmPasswordField.requestFocus();
        } else {
            // The export runs on a background thread.
            new Thread(new ExportCertificateDialogFragment$4(this, pass2)).start();
        }
    }


    static String sanitizeFileName(String name) {
        return name.replaceAll("@", "(at)").replaceAll("[\\W&&[^\\(\\)\\-]]", "_");
    }
    
    /**
     * The export task checks this before opening its output file.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}
