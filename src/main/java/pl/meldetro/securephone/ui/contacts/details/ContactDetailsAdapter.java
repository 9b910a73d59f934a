/*
 * Turns one contact into rows for a ListView: setContact builds mail rows from the contact's
 * certificates, then SMS rows from its phone numbers, then one fixed text row, and swaps the whole
 * list in at once. Every view request goes to the row at that position, and each row's type
 * ordinal tells the ListView which recycled views it may pass back.
 */
package pl.meldetro.securephone.ui.contacts.details;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.PhoneNumber;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.ui.contacts.details.row.ContactDetailMailElement;
import pl.meldetro.securephone.ui.contacts.details.row.ContactDetailSmsElement;
import pl.meldetro.securephone.ui.contacts.details.row.ContactDetailsListElementType;
import pl.meldetro.securephone.ui.contacts.details.row.IContactDetailsListElement;

/**
 * The rows of a contact's details: one per certificate (email address), one per phone number, and
 * last a row that opens the contact in the system contacts app. The app statuses map is shared
 * with the fragment, which refreshes it in place.
 */
public class ContactDetailsAdapter extends BaseAdapter {

    private final FragmentActivity activity;
    /**
     * Read only in setContact; each row keeps the status it got then, so a later change to the map
     * shows only after setContact runs again.
     */
    private final Map<ApplicationType, AppStatus> appStatuses;
    private List<IContactDetailsListElement> elements = new ArrayList<IContactDetailsListElement>();

    public ContactDetailsAdapter(FragmentActivity activity, Map<ApplicationType, AppStatus> appStatuses) {
        this.activity = activity;
        this.appStatuses = appStatuses;
    }

    /**
     * Builds into a fresh list and assigns it only when complete, then notifies. With no
     * certificates and no numbers the result is just the text row; two certificates and one number
     * give four rows, with the text row at position 3.
     */
    public void setContact(ContactWrapper contact) {
        List<IContactDetailsListElement> rows = new ArrayList<IContactDetailsListElement>();
        for (SecureContact certificate : contact.mContactCertificates) {
            rows.add(new ContactDetailMailElement(activity, certificate, appStatuses.get(ApplicationType.SECURE_MAIL)));
        }
        for (PhoneNumber number : contact.mPhoneNumbers) {
            rows.add(new ContactDetailSmsElement(activity, number, appStatuses.get(ApplicationType.SECURE_SMS)));
        }
        rows.add(new TextElement());
        elements = rows;
        notifyDataSetChanged();
    }

    public IContactDetailsListElement getElement(int position) {
        return elements.get(position);
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        return getElement(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever setContact resizes or reorders the rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per enum constant, so each row's getType ordinal stays within 0 to count
        // minus one, as BaseAdapter requires.
        return ContactDetailsListElementType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getElement(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because the type is known per position, the ListView hands back only a convertView of
        // the same type, so each row can reuse it without checking its layout.
        return getElement(position).getView(convertView, parent);
    }

    /**
     * The row that opens the contact in the system contacts app.
     */
    private class TextElement implements IContactDetailsListElement {

        @Override
        public int getType() {
            return ContactDetailsListElementType.SIMPLE_TEXT.ordinal();
        }

        @Override
        public View getView(View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.sp_list_row_contact_details_text_element, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(R.string.contacts_system_app_summary);
            return view;
        }
    }
}
