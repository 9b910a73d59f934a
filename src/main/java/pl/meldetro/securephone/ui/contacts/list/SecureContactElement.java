/*
 * A contact's row in the secure contacts list that can expand in place. getView writes the name
 * and a shown or hidden block of the contact's addresses and numbers. toggleExpansion asks the
 * controller to flip the contact's state and redraws the last view. The expanded state lives in
 * the controller, keyed by contact, so it outlasts views being recycled or rebuilt.
 */
package pl.meldetro.securephone.ui.contacts.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.PhoneNumber;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.ui.contacts.common.ContactListElementType;
import pl.meldetro.securephone.ui.contacts.common.IContactListElement;

/**
 * A secure contact's row: the name, and when expanded its certificates' addresses and phone
 * numbers. Whether it is expanded is kept by the controller, per contact.
 */
public class SecureContactElement implements IContactListElement {

    public interface IExpandController {
        boolean isSelected(ContactWrapper contact);

        void toggleSelection(ContactWrapper contact);
    }

    private final LayoutInflater inflater;
    private final ContactWrapper contact;
    private final IExpandController controller;
    /**
     * The last view getView filled, kept so that toggleExpansion can redraw it without the list
     * asking.
     */
    private View view;

    public SecureContactElement(Activity activity, LayoutInflater inflater, ContactWrapper contact, int displayWidth,
                                Map<ApplicationType, AppStatus> appStatuses, IExpandController controller) {
        this.inflater = inflater;
        this.contact = contact;
        this.controller = controller;
    }

    @Override
    public int getViewType() {
        return ContactListElementType.SECURE_CONTACT.ordinal();
    }

    @Override
    public View getView(View convertView) {
        view = convertView != null ? convertView : inflater.inflate(R.layout.sp_list_row_contact, null);
        ((TextView) view.findViewById(R.id.contact_name)).setText(contact.name);
        StringBuilder details = new StringBuilder();
        for (SecureContact certificate : contact.mContactCertificates) {
            details.append(details.length() > 0 ? "\n" : "").append(certificate.getEmailAddress());
        }
        for (PhoneNumber number : contact.mPhoneNumbers) {
            details.append(details.length() > 0 ? "\n" : "").append(number.getNumber());
        }
        TextView detailsView = (TextView) view.findViewById(R.id.contact_email);
        detailsView.setText(details);
        detailsView.setVisibility(controller.isSelected(contact) ? View.VISIBLE : View.GONE);
        return view;
    }

    public void toggleExpansion() {
        controller.toggleSelection(contact);
        // Before the first getView there is nothing to redraw, and the new state shows when the
        // row is next drawn.
        if (view != null) {
            getView(view);
        }
    }
}
