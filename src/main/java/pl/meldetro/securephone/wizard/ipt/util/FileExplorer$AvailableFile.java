package pl.meldetro.securephone.wizard.ipt.util;

/** container that represents file stored in list of available files */
public class FileExplorer$AvailableFile {
    final FileExplorer explorer;
    /** name of the file (e.g. ../ to indicate path to the parent directory) */
    private String name;
    /** path of the file */
    private String path;
    private boolean checked;

    /**
     * name is display text, with directories ending in a slash; path is the file system path a
     * click acts on.
     */
    public FileExplorer$AvailableFile(FileExplorer fileExplorer, String name, String path) {
        this.explorer = fileExplorer;
        this.name = name;
        this.path = path;
        this.checked = false;
    }

    public String getName() {
        return name;
    }

    public String getPath() { return path; }
}
