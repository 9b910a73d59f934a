/*
 * Serves as the fragment's internal import listener: onCreateDialog hands it to the button
 * handlers, onCancel and the import helpers. It stores slot details in the shared static
 * resultIntent, wakes the thread blocked in showAndWait, then forwards the result once to the
 * caller's listener.
 */
package pl.meldetro.securephone.android.activity;

import android.content.Intent;

import pl.meldetro.securephone.android.crypto.CertificateImportHelper.ImportType;

class CertificateImportConfirmationDialogFragment$1 implements CertificateImportConfirmationDialogFragment.CertificateImportResultListener
{
	final CertificateImportConfirmationDialogFragment fragment;
	CertificateImportConfirmationDialogFragment$1(CertificateImportConfirmationDialogFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onImportResult(boolean isImported, Object resultObject, ImportType importType)
	{
		// Only a String[] with at least two elements yields an intent, read as name at index 0 and
		// factory at index 1. The one-element arrays from the cancel buttons leave resultIntent
		// null.
		if(resultObject != null && resultObject instanceof String[] && ((String[])(resultObject)).length > 1)
		{
			CertificateImportConfirmationDialogFragment.resultIntent = new Intent();
			CertificateImportConfirmationDialogFragment.resultIntent.putExtra("pl.meldetro.securebrowser.EXTRA_SLOT_INITIALIZED_FACTORY", ((String[])(resultObject))[1]);
			CertificateImportConfirmationDialogFragment.resultIntent.putExtra("pl.meldetro.securebrowser.EXTRA_SLOT_INITIALIZED_NAME", ((String[])(resultObject))[0]);
		}
		// The intent is written before notifyAll so the woken waiter reads it. The lock must be
		// held here, or notifyAll throws IllegalMonitorStateException.
		synchronized (CertificateImportConfirmationDialogFragment.lock)
		{
			CertificateImportConfirmationDialogFragment.lock.notifyAll();
		}
		if(fragment.resultListener != null)
		{
			fragment.resultListener.onImportResult(isImported, resultObject, importType);
			// Clearing the field means a later callback, such as onCancel after a button result,
			// does not reach the caller a second time.
			fragment.resultListener = null;
		}
	}
}
