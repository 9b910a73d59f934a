package pl.meldetro.securephone.wizard.ipt.util;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * module for finding certificate files on sd card.
 */

public class FileExplorer {
    /**
     * Shared by getInstance, so the current directory carries over between adapters that use it.
     */
    private static FileExplorer instance = null;
    protected File rootDir;
    private File currentDir;

    private final String separator = "/";
    private final String parentPath = "../";
    private final double maxFileSizeKb = 200;

    public FileExplorer(File rootDir) {
        super();
        this.rootDir = rootDir;
        currentDir = rootDir;
    }

    /**
     * Only the first call's rootDir takes effect; later calls return the same instance and ignore
     * the argument.
     */
    public static FileExplorer getInstance(File rootDir) {
        if (instance == null) {
            instance = new FileExplorer(rootDir);
        }
        return instance;
    }

    /** list available files and directories (that are allowed to browse) */
    public File[] listCertificateFiles(File directory, FileExplorer$SUPPORTED_FILE_TYPES fileTypes) {

        FileExplorer$CertificateFilter certificateFilter = new FileExplorer$CertificateFilter(this, fileTypes);
        File[] result = directory.listFiles(certificateFilter);
        return result;
    }

    public List<FileExplorer$AvailableFile> listAvailableFiles(FileExplorer$SUPPORTED_FILE_TYPES fileTypes) {
        List<FileExplorer$AvailableFile> availableFiles = new LinkedList<>();

        // isRoot ignores case, so a path differing from rootDir only in letter case counts as the
        // root and gets no parent entry.
        if(!isRoot(currentDir)) {
            // if this is not the root directory, put the path to the
            // parent directory as the first item on the list
            String parentElement = parentPath;
            String parentPath = currentDir.getParent();
            availableFiles.add(new FileExplorer$AvailableFile(this, parentElement, parentPath));
        }

        // add all supported files and directories to the list
        File[] files = listCertificateFiles(currentDir, fileTypes);
        if (files == null) {
            files = new File[0];
        }

        for (File f : files) {
            if (f.isDirectory()){
                // append slash to each directory, e.g. userdata/
                availableFiles.add(new FileExplorer$AvailableFile(this, f.getName()+ separator, f.getPath()));
            }
            else {
                availableFiles.add(new FileExplorer$AvailableFile(this, f.getName(), f.getPath()));
            }
        }
        return availableFiles;
    }

    public List<FileExplorer$AvailableFile> browseTo(File fileOrDirectory, FileExplorer$SUPPORTED_FILE_TYPES fileTypes) {
        // The shared current directory changes before listing, so later listAvailableFiles calls
        // list this directory too.
        this.currentDir = fileOrDirectory;
        return listAvailableFiles(fileTypes);
    }

    protected boolean isRoot(File directory) {
        // Compares path strings, not files, so a relative or symlinked form of the root does not
        // count.
        return rootDir.getPath().equalsIgnoreCase(directory.getPath());
    }
}
