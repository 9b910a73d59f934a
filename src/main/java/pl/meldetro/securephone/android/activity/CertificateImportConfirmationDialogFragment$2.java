/*
 * Handles the confirmation dialog's cancel button: it dismisses the dialog and reports a failed
 * import with a one-element array from certificate.p(). That array is too short for the import
 * listener to build a result intent.
 */
package pl.meldetro.securephone.android.activity;

import android.content.DialogInterface;

class CertificateImportConfirmationDialogFragment$2 implements android.content.DialogInterface.OnClickListener
{
	final CertificateImportConfirmationDialogFragment fragment;
	CertificateImportConfirmationDialogFragment$2(CertificateImportConfirmationDialogFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
			int which)
	{
		fragment.dismiss();
		fragment.importListener.onImportResult(false, new String[] { fragment.certificate.p() }, null);
	}
}
