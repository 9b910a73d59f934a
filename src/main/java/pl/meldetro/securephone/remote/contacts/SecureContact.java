/*
 * Serializable value for one contact certificate. All fields except the two ids are final and set
 * in the constructor. The ids are package-private so that SecureContactsProviderHelper can fill
 * them after construction.
 */
package pl.meldetro.securephone.remote.contacts;

import java.io.Serializable;

/**
 * One certificate of a contact: its email address and fingerprint (Base64 SHA-1 of the encoded
 * certificate), with the contact's name and thumbnail. Contacts read from the provider carry
 * their ids; invitations built in memory keep -1.
 */
public class SecureContact implements Serializable {

    /**
     * Fixed so serialized instances stay compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private final String thumbnailUri;
    private final String name;
    private final String emailAddress;
    private final String fingerprint;
    private final boolean online;
    private final boolean primary;
    private final boolean favouriteContact;
    /**
     * SecureContactsProviderHelper passes null here for the contacts it reads from the provider.
     */
    private final SPContactsContract.SPContact.ContactType type;
    /**
     * Non-final and package-visible so the provider helper can assign it after construction; -1
     * means no provider row was assigned.
     */
    long contactId = -1;
    long rawContactId = -1;

    public SecureContact(String thumbnailUri, String name, String emailAddress, String fingerprint, boolean online,
                         boolean primary, boolean favouriteContact, SPContactsContract.SPContact.ContactType type) {
        this.thumbnailUri = thumbnailUri;
        this.name = name;
        this.emailAddress = emailAddress;
        this.fingerprint = fingerprint;
        this.online = online;
        this.primary = primary;
        this.favouriteContact = favouriteContact;
        this.type = type;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isFavouriteContact() {
        return favouriteContact;
    }

    public SPContactsContract.SPContact.ContactType getType() {
        return type;
    }

    public long getContactId() {
        return contactId;
    }

    public long getRawContactId() {
        return rawContactId;
    }
}
