package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import java.io.Serializable;

/**
 * Serializable holder for the picked file and the root path; both start as empty strings, not
 * null.
 */
public class CredentialsFilePicker$CredentialsFileModel implements Serializable {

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
