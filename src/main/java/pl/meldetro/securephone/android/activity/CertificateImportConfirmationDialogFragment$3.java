/*
 * Handles the positive button. It chooses a CertificateImportHelper import by comparing the
 * fragment's stored store class name with the classes of SmimeLib's crypto config, key store and
 * cipher objects. It then dismisses the dialog. A name that matches none of the three starts no
 * import.
 */
package pl.meldetro.securephone.android.activity;

import android.content.DialogInterface;

import pl.meldetro.securephone.android.crypto.CertificateImportHelper;
import pl.meldetro.smimelib.SmimeLib;

class CertificateImportConfirmationDialogFragment$3 implements android.content.DialogInterface.OnClickListener
{
	final CertificateImportConfirmationDialogFragment fragment;
	CertificateImportConfirmationDialogFragment$3(CertificateImportConfirmationDialogFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
			int which)
	{
		if (fragment.storeName
				.equals(
						SmimeLib.getCryptoConfig().getClass().getName()))
		{
			CertificateImportHelper
					.importOtherInBackground(
							fragment.certificate,
							fragment.importListener);
		} 
		else if (fragment.storeName.equals(SmimeLib.getKeyStore().getClass().getName()))
		{
			CertificateImportHelper
					.importOwnInBackground(
							fragment.certificate,
							fragment.importListener);
		} else if (fragment.storeName.equals(SmimeLib.getCipher().getClass().getName()))
		{
			// Unlike the other two branches, which call the helpers' InBackground methods, this
			// one creates its own thread here.
			new Thread(new CertificateImportConfirmationDialogFragment$3$1(this)).start();
		}
		// Dismissal does not wait for the import; the result comes later through the import
		// listener.
		fragment.dismiss();
	}
}
