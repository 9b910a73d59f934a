package pl.meldetro.securephone.ui.contacts.common;

/**
 * The kinds of contacts list rows; an element's view type is its kind's ordinal.
 */
public enum ContactListElementType {
    SECURE_CONTACT
}
