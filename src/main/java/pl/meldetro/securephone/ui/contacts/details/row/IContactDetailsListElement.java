package pl.meldetro.securephone.ui.contacts.details.row;

import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a contact's details; its type is the ordinal of its ContactDetailsListElementType.
 */
public interface IContactDetailsListElement {

    int getType();

    View getView(View convertView, ViewGroup parent);
}
