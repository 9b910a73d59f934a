/*
 * Turns a list of contact wrappers into picker rows and keeps track of which contacts the user has
 * chosen. setContacts stores an unfiltered copy for the filter and builds the visible rows, one
 * per certificate, or one per certificate and phone number in phone mode. The filter matches text
 * in the background, rebuilds the rows in publishResults and then sends message 1 to the handler,
 * so setContacts and setHandler must both run before any filtering. Selection is keyed by
 * certificate bytes: toggleSelection changes it, getView reads it, and getSelectedContacts returns
 * it as new plain RemoteContact objects.
 */
package pl.meldetro.securephone.ui.contacts.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.activity.CertificateDetailsActivity;
import pl.meldetro.securephone.android.util.FingerprintUtils;
import pl.meldetro.securephone.contacts.ContactPictureLoader;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.ContactsComparator;
import pl.meldetro.securephone.remote.contacts.PhoneNumber;
import pl.meldetro.securephone.remote.contacts.RemoteContact;
import pl.meldetro.securephone.remote.contacts.SecureContact;

@SuppressWarnings("rawtypes")
public class ContactsPickerAdapter extends ArrayAdapter implements Filterable {
    /**
     * Used to inflate rows, read resources and launch the certificate details screen.
     */
    private Activity activity;
    /**
     * Expected to be 10001, 10002 or 10003; any other value makes populateContacts produce no rows
     * at all.
     */
    private int mode;
    /**
     * The rows currently shown, indexed by list position; populateContacts clears and refills it
     * on every rebuild.
     */
    private List<PickerContact> visibleContacts;
    /**
     * Holds constructor-supplied RemoteContacts and PickerContacts added by toggling; entries
     * count as the same contact when their certificate bytes are equal, not when they are the same
     * object.
     */
    private ArrayList<RemoteContact> selectedContacts;
    private ContactPictureLoader pictureLoader;
    /**
     * Unfiltered source for the filter; it stays null until setContacts runs, so filtering earlier
     * throws a NullPointerException.
     */
    List<ContactWrapper> allContacts;
    private Filter filter;
    /**
     * Receives an empty message with what = 1 after each filter result is published.
     */
    Handler handler;

    @Override
    public Object getItem(int index) {
        // Returns the PickerContact row rather than an item from ArrayAdapter's own list, which
        // this class never fills.
        return getPickerContact(index);
    }

    public ContactsPickerAdapter(final Activity activity, int mode, List<RemoteContact> contacts) {
        // The resource id is unused because getView inflates its own layout and getCount reads
        // visibleContacts.
        super(activity, -1);
        this.activity = activity;
        this.selectedContacts = new ArrayList<>();
        this.visibleContacts = new LinkedList<>();
        this.mode = mode;

        // checkbox mode starts with the given contacts already selected
        if(mode == 10001) {
            // These preselected contacts show as checked once a row with the same certificate
            // bytes is displayed, because isSelected compares certificates.
            selectedContacts.addAll(contacts);
        }

        pictureLoader = ContactPictureLoader.getInstance(activity);
    }

    /**
     * Sorts the given list in place before building rows. When publishResults passes allContacts
     * for an empty query, the stored source list itself gets reordered.
     */
    private void populateContacts(List<ContactWrapper> contacts) {
        visibleContacts.clear();
        Collections.sort(contacts, new ContactsComparator());

        for (ContactWrapper contactWrapper : contacts) {
            // 10002: phone mode, 10001: checkbox mode, 10003: default mode
            if(mode == 10002){
                addPhoneContactEntries(contactWrapper);
            }
            else if(mode == 10001){
                addContactEntries(contactWrapper);
            }
            else if(mode == 10003){
                addDefaultContactEntries(contactWrapper);
            }
        }
    }

    /**
     * Builds the cross product of certificates and phone numbers: a contact with 2 certificates
     * and 3 numbers gives 6 rows, and a contact with no numbers gives none. If building one row
     * throws, the exception is printed and only that row is skipped.
     */
    private void addPhoneContactEntries(ContactWrapper contactWrapper) {
        List<PickerContact> pickerContacts = new ArrayList<>();
        for (SecureContact contact : contactWrapper.mContactCertificates) {
            if(!contactWrapper.mPhoneNumbers.isEmpty()){
                for (PhoneNumber phoneNumber:contactWrapper.mPhoneNumbers
                        ) {
                    try {
                        PickerContact pickerContact = new PickerContact();
                        pickerContact.setId(contactWrapper.contactId);
                        pickerContact.setSecureContactName(contactWrapper.name);
                        pickerContact.setSecureContactPhone(phoneNumber.getNumber());
                        pickerContact.setSecureContactEmail(contact.getEmailAddress());
                        // These bytes, derived from the email and fingerprint, are the identity
                        // that isSelected and toggleSelection compare.
                        pickerContact.setSecureContactCertificate(FingerprintUtils.getCertificateBytes(contact.getEmailAddress(), contact.getFingerprint()));
                        pickerContact.setSecureContactPhotoUriString(contact.getThumbnailUri());
                        pickerContact.setSecureContactOnline(contact.isOnline());
                        pickerContacts.add(pickerContact);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (!pickerContacts.isEmpty()) {
            visibleContacts.addAll(pickerContacts);
        }
    }

    /**
     * Builds one row per certificate, with the primary SMS number as the phone, or an empty string
     * when there is none.
     */
    private void addContactEntries(ContactWrapper contactWrapper) {
        List<PickerContact> pickerContacts = new ArrayList<>();
        for (SecureContact contact : contactWrapper.mContactCertificates) {
            try {
                PickerContact pickerContact = new PickerContact();
                pickerContact.setId(contactWrapper.contactId);
                pickerContact.setSecureContactName(contactWrapper.name);
                pickerContact.setSecureContactPhone(contactWrapper.getPrimarySMSNumber() != null ? contactWrapper.getPrimarySMSNumber().getNumber() : "");
                pickerContact.setSecureContactEmail(contact.getEmailAddress());
                pickerContact.setSecureContactCertificate(FingerprintUtils.getCertificateBytes(contact.getEmailAddress(), contact.getFingerprint()));
                pickerContact.setSecureContactPhotoUriString(contact.getThumbnailUri());
                pickerContact.setSecureContactOnline(contact.isOnline());
                pickerContacts.add(pickerContact);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!pickerContacts.isEmpty()) {
            visibleContacts.addAll(pickerContacts);
        }
    }

    /**
     * Builds the same rows as checkbox mode; default mode differs only in getView's status display
     * and in toggleSelection's online check.
     */
    private void addDefaultContactEntries(ContactWrapper contactWrapper) {
        List<PickerContact> pickerContacts = new ArrayList<>();
        for (SecureContact contact : contactWrapper.mContactCertificates) {
            try {
                PickerContact pickerContact = new PickerContact();
                pickerContact.setId(contactWrapper.contactId);
                pickerContact.setSecureContactName(contactWrapper.name);
                pickerContact.setSecureContactPhone(contactWrapper.getPrimarySMSNumber() != null ? contactWrapper.getPrimarySMSNumber().getNumber() : "");
                pickerContact.setSecureContactEmail(contact.getEmailAddress());
                pickerContact.setSecureContactCertificate(FingerprintUtils.getCertificateBytes(contact.getEmailAddress(), contact.getFingerprint()));
                pickerContact.setSecureContactPhotoUriString(contact.getThumbnailUri());
                pickerContact.setSecureContactOnline(contact.isOnline());
                pickerContacts.add(pickerContact);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!pickerContacts.isEmpty()) {
            visibleContacts.addAll(pickerContacts);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Adds the contact id, which stays -1 until set; every row built from the same wrapper shares
     * that wrapper's id.
     */
    public class PickerContact extends RemoteContact {
        private long mId = -1;

        public void setId(long id) {
            mId = id;
        }

        public long getId() {
            return mId;
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and reused for all later queries.
        if (filter == null) {
            filter = new PickerFilter();
        }

        return filter;
    }

    protected class PickerFilter extends Filter {

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<ContactWrapper> filteredContacts = (List<ContactWrapper>) results.values;
            if (filteredContacts != null) {
                populateContacts(filteredContacts);
                notifyDataSetChanged();
                handler.sendEmptyMessage(1);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Lowercases with the default locale, as the names, emails and numbers are lowercased
            // below, so both sides are folded the same way.
            String query = constraint.toString().toLowerCase();

            if (query.length() > 0) {
                List<ContactWrapper> filteredContacts = new ArrayList<>();
                for (int i = 0; i < allContacts.size(); i++) {
                    if (!allContacts.get(i).name.toLowerCase().contains(query.toString())) {
                        boolean selected = false;
                        for (SecureContact contact : allContacts.get(i).mContactCertificates) {
                            // The flag is overwritten on each pass, but the break stops at the
                            // first match, so it ends true if any email matched.
                            selected = contact.getEmailAddress().toLowerCase().contains(query.toString());
                            if (selected) {
                                break;
                            }
                        }
                        if(selected)
                            filteredContacts.add(allContacts.get(i));
                        else {
                            boolean selectedPhone = false;
                            for (PhoneNumber number:allContacts.get(i).mPhoneNumbers
                                 ) {
                                selectedPhone = number.getNumber().toLowerCase().contains(query.toString());
                                if(selectedPhone){
                                    break;
                                }
                            }
                            if(selectedPhone){
                                filteredContacts.add(allContacts.get(i));
                            }
                        }
                    } else {
                        filteredContacts.add(allContacts.get(i));
                    }
                }

                results.count = filteredContacts.size();
                results.values = filteredContacts;
            } else {
                results.count = allContacts.size();
                results.values = allContacts;
            }

            return results;
        }
    }

    public void setContacts(List<ContactWrapper> contacts) {
        // Only the copy feeds the filter; the caller's list is what gets sorted and turned into
        // rows.
        allContacts = new LinkedList<>(contacts);
        populateContacts(contacts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts the visible rows, so filtering changes the count without touching ArrayAdapter's
        // internal list.
        return visibleContacts.size();
    }

    public PickerContact getPickerContact(int position) {
        return visibleContacts.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickerContact pickerContact = getPickerContact(position);
        // A fresh row is inflated on every call and convertView is ignored, so no state carries
        // over between recycled rows.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.contact_picker_row, null);

        CheckBox selected = (CheckBox) itemView.findViewById(R.id.contact_selected);
        TextView nameView = (TextView) itemView.findViewById(R.id.contact_name);
        TextView emailView = (TextView) itemView.findViewById(R.id.contact_email);
        TextView phoneView = (TextView) itemView.findViewById(R.id.contact_phone);
        ImageView pictureView = (ImageView) itemView.findViewById(R.id.contact_picture);
        View statusLayout = itemView.findViewById(R.id.status_layout);

        ImageView statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
        TextView status = (TextView) itemView.findViewById(R.id.status_text);

        nameView.setText(pickerContact.getSecureContactName());
        // Hides the email line when it equals the name, for example when a contact is stored under
        // its email address.
        if(pickerContact.getSecureContactEmail().equals(pickerContact.getSecureContactName()))
            emailView.setVisibility(View.GONE);
        else
            emailView.setText(pickerContact.getSecureContactEmail());

        // The checkbox appears only in checkbox mode, and its state comes from the certificate
        // comparison.
        if(mode == 10001)
            selected.setChecked(isSelected(pickerContact));
        else
            selected.setVisibility(View.GONE);

        String photoUri = pickerContact.getSecureContactPhotoUriString();
        pictureLoader.loadPicture(pickerContact.getSecureContactName(), photoUri, pictureView, 0);

        // Default mode shows online or offline status. Offline rows get gray text and a picture
        // alpha of 100 out of 255.
        if(mode == 10003){
            statusLayout.setVisibility(View.VISIBLE);
            if (pickerContact.isSecureContactOnline()) {
                statusIcon.setImageResource(R.drawable.img_status_online);
                status.setTextColor(activity.getResources().getColor(R.color.color_button_encrypted));
                status.setText(activity.getResources().getString(R.string.status_online).toUpperCase());
            } else {
                statusIcon.setImageResource(R.drawable.img_status_offline);
                status.setTextColor(activity.getResources().getColor(R.color.color_button_secured));
                status.setText(activity.getResources().getString(R.string.status_offline).toUpperCase());
                nameView.setTextColor(Color.GRAY);
                emailView.setTextColor(Color.GRAY);
                // setImageAlpha is used on API levels above 15; older versions fall back to the
                // integer setAlpha.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                    pictureView.setImageAlpha(100);
                else
                    pictureView.setAlpha(100);

            }

        }
        else {
            statusLayout.setVisibility(View.GONE);

        }

        // The phone column appears only in phone mode, where each row stands for one specific
        // number.
        if(mode == 10002){
            phoneView.setVisibility(View.VISIBLE);
            phoneView.setText(pickerContact.getSecureContactPhone());
        }
        else{
            phoneView.setVisibility(View.GONE);
        }

        return itemView;
    }

    /**
     * Removes the first selected entry whose certificate bytes match this row, or adds the row if
     * none matches. Since identity is the certificate, all rows sharing that certificate change
     * state together. In default mode an offline contact is never added, so tapping it does
     * nothing.
     */
    public void toggleSelection(int position) {
        PickerContact pickerContact = getPickerContact(position);

        if (isSelected(pickerContact)) {
            int index = -1;

            for (RemoteContact contact : selectedContacts) {
                if (Arrays.equals(contact.getSecureContactCertificate(),
                        pickerContact.getSecureContactCertificate())) {
                    index = selectedContacts.indexOf(contact);
                    break;
                }
            }

            if (index > -1) {
                selectedContacts.remove(index);
            }

        } else {
            // in default mode only online contacts can be selected
            if(mode == 10003){
                if(pickerContact.isSecureContactOnline()){
                    selectedContacts.add(pickerContact);
                }
            }
            else {
                selectedContacts.add(pickerContact);
            }
        }

        // Redraws the rows so the checkboxes reflect the new selection.
        notifyDataSetChanged();
    }

    public boolean showCertificate(int position) {
        PickerContact pickerContact = getPickerContact(position);

        // Passes the raw certificate bytes to the details screen; the method always returns true.
        CertificateDetailsActivity.start2(activity, pickerContact.getSecureContactCertificate());
        return true;
    }

    private boolean isSelected(PickerContact pickerContact) {
        // A linear scan using Arrays.equals, under which two null certificates also count as
        // equal.
        for (RemoteContact contact : selectedContacts) {
            if (Arrays.equals(pickerContact.getSecureContactCertificate(),
                    contact.getSecureContactCertificate())) {
                return true;
            }
        }

        return false;
    }

    public ArrayList<RemoteContact> getSelectedContacts() {
        // Builds a new RemoteContact per selection, in selection order, so callers never receive
        // PickerContact instances, which are inner objects tied to this adapter.
        ArrayList<RemoteContact> contacts = new ArrayList<>();

        for (RemoteContact contact : selectedContacts) {
            RemoteContact contactToReturn = new RemoteContact();
            contactToReturn.setSecureContactName(contact.getSecureContactName());
            contactToReturn.setSecureContactEmail(contact.getSecureContactEmail());
            contactToReturn.setSecureContactPhone((contact.getSecureContactPhone()));
            contactToReturn.setSecureContactCertificate(contact.getSecureContactCertificate());
            contactToReturn.setSecureContactOnline(contact.isSecureContactOnline());
            contactToReturn.setSecureContactPhotoUriString(contact.getSecureContactPhotoUriString());

            contacts.add(contactToReturn);
        }

        return contacts;
    }
}
