package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import java.io.Serializable;

import pl.meldetro.securephone.wizard.ipt.ImportScreensAdapter$ImportType;

public class CredentialsTypeChooser$CredentialsTypeModel implements Serializable {

    private static final long serialVersionUID = -1540156769840778189L;

    private ImportScreensAdapter$ImportType importType;

    /**
     * Starts as NONE, so getImportType returns null only after setImportType(null).
     */
    public CredentialsTypeChooser$CredentialsTypeModel() {
        this.importType = ImportScreensAdapter$ImportType.NONE;
    }

    public ImportScreensAdapter$ImportType getImportType() {
        return importType;
    }

    public void setImportType(ImportScreensAdapter$ImportType importType) {
        this.importType = importType;
    }
}
