package pl.meldetro.securephone.ui.contacts.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows belong to sections; rows of one section share a header id and the
 * header view that PinnedHeaderListView pins above them.
 */
public interface PinnedHeaderListAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
