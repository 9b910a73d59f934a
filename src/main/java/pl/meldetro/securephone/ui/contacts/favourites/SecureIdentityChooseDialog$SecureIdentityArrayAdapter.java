package pl.meldetro.securephone.ui.contacts.favourites;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import pl.meldetro.securephone.R;
import pl.meldetro.smimelib.crypto.cert.CertificateUtils;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
     * Adapter that is used to show available secure identities.
     *
     */
class SecureIdentityChooseDialog$SecureIdentityArrayAdapter extends BaseAdapter {
	final SecureIdentityChooseDialog dialog;

	/**
         * Current application context.
         */
	private Context context;

	/**
         * List of avialable key identities in the KeyStore.
         */
	private List<KeySlot> identities;

	/**
         * Selected identity.
         */
	KeySlot selected;


	/**
	 * Keeps the list it is given rather than a copy. The selected slot is compared by email in
	 * getView.
	 */
	public SecureIdentityChooseDialog$SecureIdentityArrayAdapter(SecureIdentityChooseDialog dialog1, Context context, List objects, KeySlot selectedIdentity) {
		super();
		dialog = dialog1;
		this.context = context;
		this.identities = objects;
		this.selected = selectedIdentity;
	}

	/**
         * Makes a particular identity selected.
         * @param position The view position of the item to be selected.
         */
	public void select(int position)
	{
		// The position must index an identity; the footer position lies past the end of the list.
		selected = identities.get(position);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return identities.size();
	}

	@Override
	public Object getItem(int position) {
		return identities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they change if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not used, so no row state
		// carries over between identities.
		View view = null;
		try
		{
			// create view for the array item
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.contacts_secure_select_identity_item, null);
			ImageView statusImage = (ImageView) view.findViewById(R.id.identity_list_item_image);
			TextView title = (TextView) view.findViewById(R.id.identity_list_item_title);
			final TextView subtitle = (TextView) view.findViewById(R.id.identity_list_item_subtitle);
			final TextView usage = (TextView) view.findViewById(R.id.identity_list_item_usage);
			final RadioButton radio = (RadioButton) view.findViewById(R.id.identity_list_item_radio);

			// set text on the view
			final KeySlot identity = identities.get(position);
			title.setText(identity.getSlotDescription());
			subtitle.setText(identity.getCertificate().getSubjectName());
			usage.setText(CertificateUtils.getKeyUsageText(identity.getCertificate(), context));

			// check if it is a selected identity
			if(selected != null && identity.getEmail().equals(selected.getEmail())) {
				radio.setChecked(true);
			} else {
				radio.setChecked(false);
			}

			radio.setOnClickListener(new SecureIdentityChooseDialog$SecureIdentityArrayAdapter$1(this, identity));

			// get digest of the certificate
			try {
				// The status key is the SHA-1 of the encoded certificate in Base64. With DEFAULT
				// flags it ends with a newline, and any other lookup must encode it the same way.
				byte[] digest = MessageDigest.getInstance("SHA-1").digest(identity.getCertificate().getEncoded());

				// let the certificate status manager load the status image
				dialog.certificateStatus.loadStatus(Base64.encodeToString(digest, Base64.DEFAULT), statusImage, SecureIdentityChooseDialog$SecureIdentityArrayAdapter.this, true);
			} catch (IOException e) {
				// A failed digest only leaves the status image unset; the row is still shown.
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		catch (CryptoEngineException e)
		{
			e.printStackTrace();
		}

		return view;
	}

	/**
         * @return Actually selected identity.
         */
	public KeySlot getSelected() {
		return selected;
	}
}
