/*
 * Selects which certificate extensions CertificateFilter accepts when listing a directory.
 */
package pl.meldetro.securephone.wizard.ipt.util;

public enum FileExplorer$SUPPORTED_FILE_TYPES {
    PFX, CER, PFX_AND_CER
}
