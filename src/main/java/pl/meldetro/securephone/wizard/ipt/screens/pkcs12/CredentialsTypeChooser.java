/*
 * Holds the Serializable model that records which import type the user chose, starting as
 * ImportType.NONE until a setter replaces it.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import java.io.Serializable;
import pl.meldetro.securephone.wizard.ipt.ImportScreensAdapter.ImportType;

public class CredentialsTypeChooser {

    public static class CredentialsTypeModel implements Serializable {

    private static final long serialVersionUID = -1540156769840778189L;

    private ImportType importType;

    public CredentialsTypeModel() {
        this.importType = ImportType.NONE;
    }

    public ImportType getImportType() {
        return importType;
    }

    public void setImportType(ImportType importType) {
        this.importType = importType;
    }
    }
}
