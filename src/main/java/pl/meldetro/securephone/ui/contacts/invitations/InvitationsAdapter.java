/*
 * Lists invitation contacts, each with its name and primary email address. Every row gets a header
 * id taken from that address's type, so the pinned-header list can group the rows. setContacts
 * replaces the list and refreshes it, and the header text for an id is looked up in HEADERS.
 */
package pl.meldetro.securephone.ui.contacts.invitations;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.ui.contacts.common.PinnedHeaderListAdapter;

/**
 * The invitations, each with the invited or inviting address, under pinned headers by kind.
 */
public class InvitationsAdapter extends BaseAdapter implements PinnedHeaderListAdapter {

    /**
     * Indexed by header id, so address type ordinals 0, 1 and 2 map to pending, sent and refused
     * in that order; an ordinal above 2 has no entry.
     */
    private static final int[] HEADERS = {R.string.secure_invitations_pending, R.string.secure_invitations_sent,
            R.string.secure_invitations_refused};

    private final FragmentActivity activity;
    private List<ContactWrapper> contacts = new ArrayList<ContactWrapper>();

    public InvitationsAdapter(FragmentActivity activity, int width) {
        this.activity = activity;
    }

    public void setContacts(List<ContactWrapper> contacts) {
        // A null list becomes empty, so getCount returns 0 instead of failing.
        this.contacts = contacts != null ? contacts : new ArrayList<ContactWrapper>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The contact's own id, which unlike a position stays stable across setContacts calls.
        return contacts.get(position).contactId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.sp_list_row_contact, parent, false);
        ContactWrapper contact = contacts.get(position);
        // May be null; the email text is then cleared, which matters when a recycled view still
        // shows another contact's address.
        SecureContact address = contact.getPrimaryEmailAddress();
        ((TextView) view.findViewById(R.id.contact_name)).setText(contact.name);
        ((TextView) view.findViewById(R.id.contact_email)).setText(address != null ? address.getEmailAddress() : null);
        return view;
    }

    /** Received, sent and refused invitations each stand under a header of their own. */
    @Override
    public long getHeaderId(int position) {
        SecureContact address = contacts.get(position).getPrimaryEmailAddress();
        // A contact with no primary email address gets -1, which getHeaderView shows as an empty
        // title.
        return address != null ? address.getType().ordinal() : -1;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.sp_list_row_contact_header, parent, false);
        int headerId = (int) getHeaderId(position);
        ((TextView) view.findViewById(R.id.list_header_title)).setText(headerId >= 0 ? activity.getString(HEADERS[headerId]) : "");
        return view;
    }
}
