/*
 * Orders contacts by name after upper-casing both, so "anna" and "Anna" compare as equal.
 */
package pl.meldetro.securephone.remote.contacts;

import java.util.Comparator;

/**
 * contacts comparator
 *
 */
public class ContactsComparator implements Comparator<ContactWrapper> {

    @Override
    public int compare(ContactWrapper c1, ContactWrapper c2) {
        return c1.name.toUpperCase().compareTo(c2.name.toUpperCase());
    }
}
