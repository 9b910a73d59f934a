/*
 * Turns a list of contact wrappers into the rows of a list view that has pinned headers and fast
 * scrolling. setContacts stores the full list and rebuilds the rows, sorted with
 * ContactsComparator, together with a one-section indexer. The filter searches that full list by
 * name, certificate email and phone number, rebuilds the rows from the matches only, then sends a
 * message to the handler. Each row's view, view type and expansion come from its
 * SecureContactElement, while selection is kept here by contact id and read back by those elements
 * through the expand-controller callbacks.
 */
package pl.meldetro.securephone.ui.contacts.list;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.ContactsComparator;
import pl.meldetro.securephone.remote.contacts.PhoneNumber;
import pl.meldetro.securephone.remote.contacts.SecureContact;
import pl.meldetro.securephone.ui.contacts.common.ContactListElementType;
import pl.meldetro.securephone.ui.contacts.common.IContactListElement;
import pl.meldetro.securephone.ui.contacts.common.ListIndexer;
import pl.meldetro.securephone.ui.contacts.common.PinnedHeaderListAdapter;

public class ContactsAdapter extends ArrayAdapter implements Filterable,
        SectionIndexer, PinnedHeaderListAdapter, SecureContactElement.IExpandController {

    /**
     * The full list the filter searches; the rows in elements may show only a subset of it.
     */
    List<ContactWrapper> contacts;
    private int displayWidth;
    /**
     * The rows currently shown. buildElements replaces this list as a whole, and every entry it
     * adds is a SecureContactElement.
     */
    private List<IContactListElement> elements;

    /**
     * Selected contact ids. They are kept by id, not by position, so a selection survives sorting,
     * filtering and rebuilding of the rows.
     */
    private Set<Long> selectedIds = new TreeSet<Long>();
    private 
    Activity activity;

    private SectionIndexer indexer;

    private Map<ApplicationType, AppStatus> appStatuses;

    public ContactsAdapter(Activity activity, int displayWidth, EditText editText, Map<ApplicationType, AppStatus> appStatuses) {
        super(activity, -1);
        this.activity = activity;
        this.displayWidth = displayWidth;
        this.appStatuses = appStatuses;
        contacts = new ArrayList<ContactWrapper>();
        elements = new ArrayList<IContactListElement>();
    }

    /**
     * Receives message 1 after each filter result is published; it stays null until setHandler is
     * called.
     */
    Handler handler;

    /**
     * Collections.sort reorders the given list in place, so when called from setContacts the
     * stored full list becomes sorted too. The new rows are built in a local list and assigned
     * only when complete.
     */
    private void buildElements(List<ContactWrapper> contacts) {
        Collections.sort(contacts, new ContactsComparator());
        List<IContactListElement> elements = new ArrayList<IContactListElement>();
        for (ContactWrapper contact : contacts)
        	 elements.add(new SecureContactElement(activity, LayoutInflater.from(activity), contact, displayWidth, appStatuses, this));
        this.elements = elements;
        // The indexer is rebuilt from the same list, so its count always equals the number of
        // rows.
        buildIndexer(contacts);
    }

    private void buildIndexer(List<ContactWrapper> contacts) {
        // One title and one count equal to the number of contacts; for example, 12 matches give a
        // single section covering 12 rows.
        indexer = new ListIndexer(new String[]{activity.getString(R.string.tab_contacts_title)}, new int[]{contacts.size()});
    }

    public IContactListElement getElement(int i) {
        return elements.get(i);
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per ContactListElementType constant, so every element's
        // getViewType must fall between 0 and that count minus one.
        return ContactListElementType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getElement(position).getViewType();
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int i) {
        return getElement(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view is passed to the element, which decides whether it can reuse it.
        return getElement(i).getView(view);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, so ArrayAdapter's own filtering is never used.
        Filter searchFilter = new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, so the rows can be rebuilt and the list notified here.
                @SuppressWarnings("unchecked")
                List<ContactWrapper> filteredList = (List<ContactWrapper>) results.values;
                if (filteredList != null) {
                    buildElements(filteredList);
                    notifyDataSetChanged();
                    // The handler must have been set before any filtering runs; the fragment uses
                    // this message to choose between the list and the no-match view.
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The match is case-insensitive by substring: "ann" matches "Joanna". An empty
                // constraint is contained in every string, so it matches every contact.
                String filterString = constraint.toString().toLowerCase();
                List<ContactWrapper> filteredList = new ArrayList<ContactWrapper>();
                for (int index = 0; index < contacts.size(); index++) {
                    // The name is checked first, then certificate emails, then phone numbers; the
                    // else branches add each contact at most once.
                    if (contacts.get(index).name.toLowerCase().contains(filterString.toString())) {
                        filteredList.add(contacts.get(index));
                    } else {
                        //search for any coincidence in email addresses and phone numbers
                        boolean foundCoincidence = false;

                        for (SecureContact contact : contacts.get(index).mContactCertificates) {
                            foundCoincidence = contact.getEmailAddress().toLowerCase().contains(filterString.toString());
                            if (foundCoincidence)
                                break;
                        }
                        if (foundCoincidence)
                            filteredList.add(contacts.get(index));
                        else {
                            for (PhoneNumber contact : contacts.get(index).mPhoneNumbers) {
                                // Phone numbers are compared as the stored strings, so any
                                // separators kept in a stored number must also appear in the
                                // query.
                                foundCoincidence = contact.getNumber().toLowerCase().contains(filterString.toString());
                                if (foundCoincidence)
                                    break;
                            }
                            if (foundCoincidence)
                                filteredList.add(contacts.get(index));
                        }
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }
        };
        return searchFilter;
    }

    /**
     * The current search text is not applied again here; the list shows every contact until a
     * filter runs.
     */
    public void setContacts(List<ContactWrapper> contacts) {
        this.contacts = contacts;
        buildElements(contacts);
        notifyDataSetChanged();
    }

    @Override
    public void toggleSelection(ContactWrapper contact) {
        // Toggles the selection: a second call with the same contact id removes it again.
        if (selectedIds.contains(contact.contactId))
            selectedIds.remove(contact.contactId);
        else
            selectedIds.add(contact.contactId);
    }

    @Override
    public boolean isSelected(ContactWrapper contact) {
        return selectedIds.contains(contact.contactId);
    }

    @Override
    public int getPositionForSection(int i) {
        return indexer.getPositionForSection(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        return indexer.getSectionForPosition(i);
    }

    @Override
    public Object[] getSections() {
        return indexer.getSections();
    }

    private class HeaderViewHolder {
        TextView label;
    }

    /**
     * Every position returns header id 0, which matches the single section.
     */
    @Override
    public long getHeaderId(int i) {
        return 0;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        HeaderViewHolder holder = null;

        if (view == null) {
            holder = new HeaderViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.list_header, viewGroup, false);
            holder.label = (TextView) view.findViewById(R.id.list_header_label);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        // The header always shows the title of the first and only section.
        holder.label.setText((String) indexer.getSections()[0]);

        return view;
    }

    /**
     * The position counts the rows currently shown, which may be a filtered subset. The cast holds
     * because buildElements only adds SecureContactElement rows.
     */
    public void toggleExpansion(int position) {
        ((SecureContactElement) elements.get(position)).toggleExpansion();
    }
}
