/*
 * A Runnable that imports the owning fragment's certificate with
 * CertificateImportHelper.importRootInBackground, reporting to the fragment's import listener. The
 * positive-button handler starts it on a new Thread.
 */
package pl.meldetro.securephone.android.activity;

import pl.meldetro.securephone.android.crypto.CertificateImportHelper;

class CertificateImportConfirmationDialogFragment$3$1 implements Runnable
{
	final CertificateImportConfirmationDialogFragment$3 owner;
	CertificateImportConfirmationDialogFragment$3$1(CertificateImportConfirmationDialogFragment$3 owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		CertificateImportHelper.importRootInBackground(owner.fragment.certificate, owner.fragment.importListener);
	}
}
