package pl.meldetro.securephone.android.activity;

import pl.meldetro.securephone.android.crypto.CertificateImportHelper$ImportType;

/**
 * resultObject is either a String[] or null. importType is null when the dialog is cancelled or
 * could not be built.
 */
public interface CertificateImportConfirmationDialogFragment$CertificateImportResultListener
{
	public void onImportResult(boolean isImported, Object resultObject, CertificateImportHelper$ImportType importType);
}
