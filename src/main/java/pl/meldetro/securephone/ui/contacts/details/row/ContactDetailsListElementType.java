package pl.meldetro.securephone.ui.contacts.details.row;

/**
 * The kinds of rows of a contact's details.
 */
public enum ContactDetailsListElementType {
    CONTACT_DETAILS_ROW_MAIL, CONTACT_DETAILS_ROW_SMS, SIMPLE_TEXT
}
