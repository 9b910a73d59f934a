package pl.meldetro.securephone.ui.contacts.common;

import android.view.View;

/**
 * One row of a contacts list; it builds its own view, reusing convertView when given.
 */
public interface IContactListElement {

    int getViewType();

    View getView(View convertView);
}
