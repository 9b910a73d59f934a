/*
 * Lets the user browse device storage for .cer files and returns the chosen certificate to the
 * caller as an activity result. onCreate wires up the layout and calls setUpFileBrowser, which
 * starts at external storage and lists matching files through an adapter. The adapter reports the
 * chosen file through onFileChosen and directory changes through PathCallback. The confirm button
 * decodes the selected file as X.509 and finishes with RESULT_OK, back finishes with
 * RESULT_CANCELED, and decoding failures show as a toast.
 */
package pl.meldetro.securephone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.LinkedList;
import java.util.List;

import lib.org.bouncycastle.cert.X509CertificateHolder;

import org.apache.commons.io.FileUtils;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.android.R;
import pl.meldetro.securephone.wizard.ipt.util.FileExplorer;
import pl.meldetro.securephone.wizard.ipt.util.FileExplorer$AvailableFile;
import pl.meldetro.securephone.wizard.ipt.util.FileExplorer$SUPPORTED_FILE_TYPES;
import pl.meldetro.securephone.wizard.ipt.util.FilesCustomArrayAdapter;
import pl.meldetro.securephone.wizard.ipt.util.FilesCustomArrayAdapter$OnFileChosenListener;
import pl.meldetro.securephone.wizard.ipt.util.IPathCallback;

/**
 * Manual contact adding activity part responsible for choosing certificate from .cer file located on device memory.
 */
public class AddNewContactCertificatePickerActivity extends MESherlockActivity implements View.OnClickListener,
        FilesCustomArrayAdapter$OnFileChosenListener {

    private static final File ROOT_DIR = new File("/");
    private static final File MNT_DIR = new File("/mnt");

    private TextView infoText;
    private EditText pathInput;
    private ListView fileList;
    private Button confirmButton;

    private List<FileExplorer$AvailableFile> availableFiles;
    private FileExplorer fileExplorer;
    private FilesCustomArrayAdapter fileAdapter;
    private File selectedFile;

    /**
     * Starts the picker for a result with request code 20202, so the caller's onActivityResult
     * must check that code to pick up the certificate extras.
     */
    public static void start(Activity currentActivity) {
        Intent intent = new Intent(currentActivity, AddNewContactCertificatePickerActivity.class);
        currentActivity.startActivityForResult(intent, 20202);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setup_exchange_certificate_credentials);

        fileList = (ListView) findViewById(R.id.fileListView);
        pathInput = (EditText) findViewById(R.id.pathInput);
        infoText = (TextView) findViewById(R.id.infoText);

        confirmButton = (Button) findViewById(R.id.confirmButton);
        confirmButton.setText(R.string.import_action);
        confirmButton.setOnClickListener(this);

        setUpFileBrowser();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the base state is saved; the selected file and current path are not kept if the
        // activity is recreated.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Created in setUpFileBrowser on the thread running onCreate, so posts from PathCallback
     * update the path field on that thread.
     */
    Handler handler;
    String currentPath;

    private void setUpFileBrowser() {
        handler = new Handler();
        availableFiles = new LinkedList<FileExplorer$AvailableFile>();

        File initDir = Environment.getExternalStorageDirectory();
        String state = Environment.getExternalStorageState();

        // Storage counts as usable when it is mounted read-write or read-only; any other state,
        // such as removed or unmounted, starts the browser at /mnt instead.
        if (!Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY
                .equals(state)) {
            initDir = MNT_DIR;
        }

        fileExplorer = FileExplorer.getInstance(ROOT_DIR);
        availableFiles = fileExplorer.browseTo(initDir, FileExplorer$SUPPORTED_FILE_TYPES.CER);
        currentPath = initDir.getPath();

        updatePathText();

        fileAdapter = new FilesCustomArrayAdapter(this, availableFiles,
                new PathCallback(this), FileExplorer$SUPPORTED_FILE_TYPES.CER);
        fileAdapter.setOnFileChosenListener(this);
        fileList.setAdapter(fileAdapter);
        fileList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * Does nothing when no file has been chosen. A file that cannot be read or parsed raises
     * IOException, which onClick turns into a toast. On success the result carries two extras
     * built from the holder, and then the activity finishes.
     */
    protected void submitCertificate() throws IOException {
        X509CertificateHolder certificate = null;
        if (selectedFile != null) {
            certificate = decodeCertificate(selectedFile);
            if (certificate == null) {
                throw new IOException("Failed to decode certificate");
            }
            Intent i = new Intent();
            i.putExtra("certificate", certificate.p());
            i.putExtra("certificate_bytes", certificate.l());
            setResult(RESULT_OK, i);
            finish();
        }
    }

    /**
     * Returns null when the file cannot be read or its bytes are not a valid X.509 certificate;
     * the platform factory parses the bytes first, and its re-encoded form then builds the holder.
     */
    private X509CertificateHolder decodeCertificate(File input) {
        byte[] certificateBytes = readFileBytes(input);
        if (certificateBytes == null) {
            return null;
        }
        CertificateFactory cf;
        Certificate certificate = null;
        X509CertificateHolder holder = null;
        try {
            cf = CertificateFactory.getInstance("X.509");
            certificate = cf.generateCertificate(new ByteArrayInputStream(certificateBytes));
            holder = new X509CertificateHolder(certificate.getEncoded());
        } catch (IOException | CertificateException e) {
            MLog.logError(MLog.getLogTagForObject(this), "Failed to decode certificate");
        }
        return holder;
    }

    /**
     * Returns null when the file is null, missing or fails to read; the first two cases are
     * logged, while a read error only prints its stack trace.
     */
    private byte[] readFileBytes(File file) {
        byte[] bytes = null;
        if (file != null && file.exists()) {
            try {
                bytes = FileUtils.readFileToByteArray(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            MLog.logError(MLog.getLogTagForObject(this), "Requested file is not available!");
        }
        return bytes;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.confirmButton:
                    submitCertificate();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    public void updatePathText() {
        pathInput.setText(currentPath);
    }


    @Override
    public void onFileChosen(String fileName) {
        // The chosen name is appended to the root path, so the adapter's name is taken as relative
        // to "/"; for "sdcard/a.cer" the file is /sdcard/a.cer.
        selectedFile = new File(ROOT_DIR.getAbsolutePath() + File.separator + fileName);
    }

    private void showError(Exception e) {
        // The same formatted message, with the exception message as its argument, is both logged
        // and shown as a long toast.
        MLog.logError(MLog.getLogTagForObject(this), getString(R.string.wrong_pass_or_file_corrupted, e.getMessage()));
        String error = getString(R.string.wrong_pass_or_file_corrupted, e.getMessage());
        Toast.makeText(getApplication(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs when the adapter changes directory; it stores the new path on the activity and posts
     * the text update through handler instead of setting the text directly.
     */
    static class PathCallback implements IPathCallback {

        final AddNewContactCertificatePickerActivity activity;

        PathCallback(AddNewContactCertificatePickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPathChosen(String path) {
            activity.currentPath = path;

            activity.handler.post(new UpdatePathRunnable(activity));
        }
    }

    static public class UpdatePathRunnable implements Runnable {
        final AddNewContactCertificatePickerActivity activity;

        public UpdatePathRunnable(AddNewContactCertificatePickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.updatePathText();
        }
    }
}
