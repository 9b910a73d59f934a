/*
 * Long-click listener for the identity list that opens certificate details for the pressed key
 * slot.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;

import pl.meldetro.securephone.android.activity.CertificateDetailsActivity;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

class SecureIdentityChooseDialog$3 implements AdapterView.OnItemLongClickListener {
	final SecureIdentityChooseDialog dialog;
	final SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter;

	SecureIdentityChooseDialog$3(SecureIdentityChooseDialog dialog, SecureIdentityChooseDialog$SecureIdentityArrayAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		try
		{
			// The position is used directly as the adapter index because the list only has a
			// footer; on an IOException or a CryptoEngineException the error is printed and the
			// dialog stays as it is.
			CertificateDetailsActivity.start2(dialog, ((KeySlot) adapter.getItem(position)).getCertificate().getEncoded());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (CryptoEngineException e)
		{
			e.printStackTrace();
		}

		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
