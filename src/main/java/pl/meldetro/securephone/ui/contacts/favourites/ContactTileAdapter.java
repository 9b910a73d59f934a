/*
 * Lays the favourite contacts out as a grid inside a ListView: each list row is a horizontal strip
 * of up to columns tiles, cut by index from one sorted list. setContacts orders that list,
 * getCount and getItem turn it into rows, and getView rebuilds a row's tiles and wires each tile
 * to the listener.
 */
package pl.meldetro.securephone.ui.contacts.favourites;

import android.app.Activity;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.meldetro.securephone.remote.contacts.ContactWrapper;
import pl.meldetro.securephone.remote.contacts.ContactWrapper$IsStarredComparator;
import pl.meldetro.securephone.remote.contacts.ContactsComparator;

/**
 * The favourite contacts as tiles, a row of the given number of columns per list row, starred
 * contacts first. A tapped tile reports its contact's lookup URI.
 */
public class ContactTileAdapter extends BaseAdapter {

    private final Activity context;
    private final int tileWidth;
    private final int columns;
    private final ContactTileAdapter$Listener listener;
    private List<ContactWrapper> contacts = new ArrayList<ContactWrapper>();

    public ContactTileAdapter(Activity context, int screenWidth, View header, View footer, int columns,
                              ContactTileAdapter$Listener listener) {
        this.context = context;
        this.columns = columns;
        // columns must be above zero, since it is divided by here and in getCount; for example, a
        // 1080-pixel screen with 3 columns gives 360-pixel tiles.
        this.tileWidth = screenWidth / columns;
        this.listener = listener;
    }

    /**
     * The contacts by name, the starred ones first.
     */
    public void setContacts(List<ContactWrapper> contacts) {
        // Sorts the caller's list in place. Collections.sort is stable, so after the second sort
        // the starred contacts come first and each group keeps the name order from the first sort.
        Collections.sort(contacts, new ContactsComparator());
        Collections.sort(contacts, new ContactWrapper$IsStarredComparator());
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        // Ceiling division: 7 contacts in 3 columns give (7 + 2) / 3 = 3 rows, and the last row
        // holds one tile.
        return (contacts.size() + columns - 1) / columns;
    }

    @Override
    public Object getItem(int row) {
        return contacts.subList(row * columns, Math.min(contacts.size(), (row + 1) * columns));
    }

    @Override
    public long getItemId(int row) {
        return row;
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        LinearLayout rowView = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(context);
        // A recycled row still holds the tiles of the row it showed before, so they are removed
        // before this row's tiles are added.
        rowView.removeAllViews();
        for (int i = row * columns; i < Math.min(contacts.size(), (row + 1) * columns); i++) {
            final ContactWrapper contact = contacts.get(i);
            TextView tile = new TextView(context);
            tile.setText(contact.name);
            tile.setGravity(Gravity.CENTER);
            tile.setMinHeight(tileWidth / 2);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onContactClicked(ContactsContract.Contacts.getLookupUri(contact.contactId, contact.lookupKey).toString());
                }
            });
            rowView.addView(tile, new LinearLayout.LayoutParams(tileWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return rowView;
    }
}
