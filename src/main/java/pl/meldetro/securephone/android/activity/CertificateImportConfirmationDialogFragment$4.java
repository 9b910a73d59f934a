/*
 * Handles the only button of the error dialog that onCreateDialog builds when setup throws. It
 * dismisses the dialog and reports a failed import to the fragment's import listener.
 */
package pl.meldetro.securephone.android.activity;

import android.content.DialogInterface;

class CertificateImportConfirmationDialogFragment$4 implements android.content.DialogInterface.OnClickListener
{
	final CertificateImportConfirmationDialogFragment fragment;
	CertificateImportConfirmationDialogFragment$4(CertificateImportConfirmationDialogFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
			int which)
	{
		fragment.dismiss();
		// the certificate is null when it could not be parsed
		fragment.importListener.onImportResult(false,
				fragment.certificate != null ? new String[] { fragment.certificate.p() } : null, null);
	}
}
