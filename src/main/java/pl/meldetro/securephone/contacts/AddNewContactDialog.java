/*
 * Builds one of two confirmation dialogs from the fragment's arguments. When a string is present
 * under "constraint_extra", the dialog asks about inviting that address, and Yes starts an
 * activity by explicit component name. Otherwise it shows one name/issuer row for each certificate
 * parsed from the ByteWrapper under "cert_encoded_extra", and Yes sends a broadcast. Both Yes
 * paths forward the whole arguments Bundle, which is the only state they share. Every button ends
 * by dismissing the fragment.
 */
package pl.meldetro.securephone.contacts;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;

import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.ArrayList;

import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

import pl.meldetro.securemail.drawable.IdResources;
import pl.meldetro.securemail.drawable.LayoutResources;
import pl.meldetro.securemail.drawable.StringResources;
import pl.meldetro.securemail.utils.DialogBuilder;

public class AddNewContactDialog extends SherlockDialogFragment {
	public enum ActivityMode {
		NORMAL, INVITE, IMPORT, IDENTITY;
	}
	
	/**
	 * This method creates a dialog with:
	 * 		dialog providing showing two possibilities depending on whether we pass email address or not
	 * 		one for forwarding email address (OK -> opens AddNewContactActivity)
	 * 		second one for choosing contacts to import and after that a broadcast intent is sent
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog;
		// Whether this string is null alone decides which dialog is built. The wrapper below is
		// read either way but is used only in the import branch.
		final String email = getArguments().getString("constraint_extra");
		final ByteWrapper wrapper = (ByteWrapper) getArguments().getSerializable("cert_encoded_extra");
		if (email != null) {
			dialog = DialogBuilder.newBuilder(getActivity()).setTitleResource(StringResources.contacts_invite_dialog_title)
					.setMessageText(String.format(getString(StringResources.contacts_invite_dialog_message), email))
					.setPositiveButtonText(getString(android.R.string.yes), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							// Copies every argument into the intent, so the started activity sees
							// the same email and certificate keys that this fragment received.
							intent.putExtras(getArguments());
							intent.setComponent(new ComponentName("pl.meldetro.securephone", 
									"pl.meldetro.securephone.ui.AddNewContactActivity"));
                            startActivity(intent);
							dismiss();
						}
					}).setNegativeButtonResource(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dismiss();
						}
					}).create();
		} else {
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View contentView = inflater.inflate(LayoutResources.contacts_import_dialog, null);
			TextView textView = (TextView) contentView.findViewById(IdResources.import_contacts_message);
			LinearLayout layout = (LinearLayout) contentView.findViewById(IdResources.import_contacts_certificates);
			textView.setText(getString(StringResources.contacts_import_dialog_message));

			// Each byte array is parsed on the UI thread as one certificate. An array that fails
			// to parse is logged and skipped, so the dialog can show fewer rows than the wrapper
			// holds, down to none.
			final ArrayList<byte[]> listOfCertificates = wrapper.getListOfArrays();
			View childrenView;
			for (byte[] bs : listOfCertificates) {
				try {
					X509Certificate cert = X509Certificate.getInstance(bs);

					childrenView = inflater.inflate(LayoutResources.contacts_import_dialog_item, null);
					TextView name = (TextView) childrenView.findViewById(IdResources.identity_name);
					TextView issuer = (TextView) childrenView.findViewById(IdResources.identity_issuer);
					// The name row shows only the value pulled out by getCommonName, while the
					// issuer row shows the issuer's full distinguished-name string.
					name.setText(getCommonName(cert.getSubjectDN()));
					issuer.setText(cert.getIssuerDN().getName());

					layout.addView(childrenView);
				} catch (CertificateException e) {
					e.printStackTrace();
				}
			}
			dialog = DialogBuilder.newBuilder(getActivity()).setTitleResource(StringResources.contacts_import_dialog_title)
					.setCustomContentView(contentView)
					.setPositiveButtonText(getString(android.R.string.yes), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							// Import goes through a broadcast rather than an activity, so the work
							// is done by whatever receiver registers this action. That receiver
							// gets all the arguments, including the certificate wrapper.
							intent.setAction("pl.meldetro.securephone.ADD_NEW_CONTACT_RECEIVER_INTENT");
							intent.putExtras(getArguments());
							getActivity().sendBroadcast(intent);
							dismiss();
						}
					}).setNegativeButtonResource(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dismiss();
						}
					}).create();
		}
		return dialog;
	}
	
	// TODO: most probably some of these operations should be done in separate thread
    private String getCommonName(Principal principal) {
        // Splits the distinguished name on commas and returns from the first component that
        // contains either key, so component order decides the result. For "CN=Alice,O=Org" the
        // components are "CN=Alice" and "O=Org", and the first one gives "Alice", which is the
        // text after the last occurrence of the key.
        try {
            String s = principal.getName();
            String[] components = s.split(",");
            for (String component : components) {
                if (component.contains("CN=")) {
                    String[] temp = component.split("CN=");
                    String result = temp[temp.length - 1];
                    return result;
                } else if (component.contains("1.2.840.113549.1.9.1=")) {
                    String[] temp = component.split("1.2.840.113549.1.9.1=");
                    String result = temp[temp.length - 1];
                    result = decodeHexString(result.replace("#", "")).trim();
                    return result;
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached when no component contains either key, or when UTF-8 decoding throws. A resource
        // placeholder is then shown instead of a name.
        return getString(StringResources.contacts_import_dialog_no_cn);
    }
    
    /**
     * Reads each pair of characters as one byte, high nibble first, so "4142" gives 0x41 and 0x42.
     * The input needs an even length, because the loop reads charAt(i + 1) for every even i.
     */
    private String decodeHexString(String s) throws UnsupportedEncodingException {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }

        return new String(data, "UTF-8");
    }
}
