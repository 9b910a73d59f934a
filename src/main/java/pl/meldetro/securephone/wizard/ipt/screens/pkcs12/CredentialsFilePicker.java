/*
 * Wizard screen fragment that lets the user browse the device file system and pick a credentials
 * file, listing only entries that match the file type passed in its arguments. The file type is
 * read in onCreate, and onCreateView then inflates the layout and calls initViews. initViews
 * starts browsing at external storage, or at /mnt when that storage is unavailable, and wires a
 * list adapter to two callbacks. Directory changes in the list come back through PathCallback,
 * which sets currentPath and posts UpdatePathRunnable to refresh the path field. A chosen file
 * arrives in onFileChosen, which hands the path and the root directory path to the host listener.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import lib.org.bouncycastle.util.h;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.wizard.ipt.ImportWizardParameters;
import pl.meldetro.securephone.wizard.ipt.ImportWizardScreen;
import pl.meldetro.securephone.wizard.ipt.util.FileExplorer;
import pl.meldetro.securephone.wizard.ipt.util.FileExplorer$AvailableFile;
import pl.meldetro.securephone.wizard.ipt.util.FileExplorer$SUPPORTED_FILE_TYPES;
import pl.meldetro.securephone.wizard.ipt.util.FilesCustomArrayAdapter;
import pl.meldetro.securephone.wizard.ipt.util.FilesCustomArrayAdapter$OnFileChosenListener;
import java.io.Serializable;

public class CredentialsFilePicker extends ImportWizardScreen implements FilesCustomArrayAdapter$OnFileChosenListener {

    /**
     * Browsing root passed to FileExplorer and reported to the listener as the absolute root path.
     */
    private static final File rootDirectory = new File("/");
    /**
     * Start directory used when external storage is neither mounted nor mounted read-only.
     */
    private static final File mountDirectory = new File("/mnt");

    private ListView fileListView;
    private EditText pathEditText;
    private TextView titleView;

    /**
     * Package-private because PathCallback writes it and updatePathField reads it.
     */
    String currentPath;
    private FileExplorer fileExplorer;
    /**
     * Created in initViews on the thread that builds the views, so runnables posted by
     * PathCallback run on that thread.
     */
    Handler handler;
    private FilesCustomArrayAdapter fileAdapter;
    private List<FileExplorer$AvailableFile> availableFiles;
    private String selectedFile;
    private String wizardMode;
    private FileExplorer$SUPPORTED_FILE_TYPES fileType;

    /**
     * Stores PFX_AND_CER as the file type under the key that readArguments reads back in onCreate.
     */
    public static CredentialsFilePicker newInstance(ImportWizardParameters importWizardParameters) {
        CredentialsFilePicker credentialsFilePicker = new CredentialsFilePicker();
        Bundle args = new Bundle();
        args.putSerializable("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_IMPORT_FILETYPE",
                FileExplorer$SUPPORTED_FILE_TYPES.PFX_AND_CER);
        credentialsFilePicker.setArguments(args);
        return credentialsFilePicker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.screen_file_picker, container, false);

        fileListView = (ListView) layout.findViewById(R.id.imported_file_list);
        pathEditText = (EditText) layout.findViewById(R.id.path_edittext);
        titleView = (TextView) layout.findViewById(R.id.import_file_tv);

        // Must run after the three views are looked up, because initViews writes to the path field
        // and the title and sets the list adapter.
        initViews();

        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so fileType is set before initViews passes it to
        // browseTo and to the adapter; without arguments fileType stays null.
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            fileType = (FileExplorer$SUPPORTED_FILE_TYPES) args.getSerializable(
                    "pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.EXTRA_IMPORT_FILETYPE");
        }
    }

    private void initViews() {
        // new Handler() binds to the calling thread's Looper, so it must be created on the UI
        // thread, as it is here from onCreateView.
        handler = new Handler();
        selectedFile = null;
        availableFiles = new LinkedList<FileExplorer$AvailableFile>();

        File defaultPath = Environment.getExternalStorageDirectory();

        // Fall back to /mnt when external storage is not available
        String ext_storage_state = Environment.getExternalStorageState();
        // A read-only mount still counts as available, because the picker only needs to read
        // files.
        if (!Environment.MEDIA_MOUNTED.equals(ext_storage_state)
                && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(ext_storage_state))
            defaultPath = mountDirectory;

        if (!h.a(selectedFile)) {
            File selectedFileCandidate =
                    new File(selectedFile).getParentFile();
            if (selectedFileCandidate != null) {
                defaultPath = selectedFileCandidate;
            }
        }

        // The initial listing for defaultPath is fetched here, filtered by fileType, and the same
        // list object is then handed to the adapter.
        fileExplorer = FileExplorer.getInstance(rootDirectory);
        availableFiles = fileExplorer.browseTo(defaultPath, fileType);
        currentPath = defaultPath.getPath();
        // Shows the start directory right away; later changes reach the field only through the
        // posted UpdatePathRunnable.
        updatePathField();

        // The PathCallback carries directory navigation back to this screen, while the listener
        // set just below carries the final file choice.
        fileAdapter = new FilesCustomArrayAdapter(getActivity(), availableFiles,
                new CredentialsFilePicker$PathCallback(this), fileType);
        fileListView.setAdapter(fileAdapter);
        fileAdapter.setOnFileChosenListener(this);

        // Single-choice mode lets at most one row of the list be marked as chosen at a time.
        fileListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        wizardMode = "";

        // Prefix the title with the wizard step number
        if (wizardMode.equals(getResources().getString(R.string.import_guide_title_enroll))
                || wizardMode.equals(getResources().getString(R.string.import_guide_title_restore))) {
            // Prepends the step label to the existing layout text, so a title of "Import file"
            // becomes "2/3 Import file".
            titleView.setText("2/3" + " " + titleView.getText());
        } else if (wizardMode.equals(getResources().getString(R.string.setup_guide_title))) {
            titleView.setText("2/6" + " " + titleView.getText());
        }

        if (wizardMode != null)
            getSherlockActivity().getSupportActionBar().setSubtitle(wizardMode);
    }

    /**
     * Public so that UpdatePathRunnable can call it; it must run on the UI thread because it
     * touches an EditText.
     */
    public void updatePathField() {
        pathEditText.setText(currentPath);
    }

    @Override
    public void onFileChosen(String absolutePath) {
        // Kept as the last choice before the host is told about it.
        selectedFile = absolutePath;
        // The root is always the absolute path of "/", whatever directory the user is browsing.
        getListener().onFilePicked(absolutePath, rootDirectory.getAbsolutePath());
    }

    /**
     * Casts the inherited listener, so a host that does not implement the picker interface fails
     * here with a ClassCastException.
     */
    private CredentialsFilePicker$OnCredentialsFilePickedListener getListener() {
        return (CredentialsFilePicker$OnCredentialsFilePickedListener) listener;
    }

    /**
     * Serializable holder for a picked file path and its browsing root, matching the two values
     * passed to onFilePicked; both start as empty strings rather than null.
     */
    public static class CredentialsFileModel implements Serializable {

    private static final long serialVersionUID = -2788880334141336889L;

    public String selectedFile = "";
    public String absoluteRootPath = "";

    public String getSelectedFile() {
        return selectedFile;
    }

    public String getAbsoluteRootPath() {
        return absoluteRootPath;
    }

    public void setSelectedFile(String selectedFile) {
        this.selectedFile = selectedFile;
    }

    public void setAbsoluteRootPath(String absoluteRootPath) {
        this.absoluteRootPath = absoluteRootPath;
    }
    }
}
