/*
 * Subclass of CertificateImportHelper that adds nothing, so it offers the same static import
 * helpers.
 */
package pl.meldetro.securephone.android.crypto;

public class SecureBrowserCertificateImportHelper extends CertificateImportHelper{
}
