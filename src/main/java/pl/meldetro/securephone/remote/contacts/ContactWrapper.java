/*
 * Bundles one contact's id, display name, lookup key, photo URI and its lists of secure contacts
 * and phone numbers, and answers lookups over those lists. The selection methods scan in list
 * order and return the first match. Uri is not Serializable, so photoUri is transient and the
 * custom writeObject/readObject pair carries it as a string after the default fields.
 */
package pl.meldetro.securephone.remote.contacts;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

public class ContactWrapper implements Serializable {


    private static final long serialVersionUID = -4173340164134444303L;
    public long contactId;
    public String name;

    public List<SecureContact> mContactCertificates;
    public List<PhoneNumber> mPhoneNumbers;

    public transient Uri photoUri;
    public String lookupKey;

    public ContactWrapper(long contactId, String name, Uri photoUri, String lookupKey, List<SecureContact> contacts, List<PhoneNumber> phones) {
        this.contactId = contactId;
        this.name = name;
        this.photoUri = photoUri;
        this.lookupKey = lookupKey;
        this.mContactCertificates = contacts;
        this.mPhoneNumbers = phones;
    }

    /**
     * Returns the first entry marked primary; if none is, falls back to the first entry, and
     * returns null only for an empty list.
     */
    public SecureContact getPrimaryEmailAddress(){
        for (SecureContact c : mContactCertificates){
            if (c.isPrimary()){
                return c;
            }
        }
        return mContactCertificates.isEmpty() ? null : mContactCertificates.get(0);
    }

    /**
     * Unlike getPrimaryEmailAddress there is no fallback here: the result is null when no number
     * is marked primary.
     */
    public PhoneNumber getPrimarySMSNumber(){
        for (PhoneNumber c : mPhoneNumbers){
            if (c.isPrimary()){
                return c;
            }
        }
        return null;
    }

    public SecureContact getOnlineContact() {
		for (SecureContact c : mContactCertificates) {
			if (c.isOnline()){
				return c;
			}
		}
		return null;
    }
    
    /**
     * A contact counts as starred as soon as any one of its secure contacts is a favourite.
     */
    public boolean isStarred(){
    	for (SecureContact c : mContactCertificates){
            if (c.isFavouriteContact()){
                return true;
            }
        }
        return false;
    }

    public long getRawContactId() {
        // Takes the raw contact id from the first secure contact; -1 stands for a missing or empty
        // list.
        return mContactCertificates != null && mContactCertificates.size() > 0 ? mContactCertificates.get(0).getRawContactId() : -1;
	}

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Written after the default fields, so readObject must read it at the same position; a
        // null URI is written as a null object.
        out.writeObject(photoUri == null ? null : photoUri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            String uri = (String) in.readObject();
            photoUri = uri == null ? null : Uri.parse(uri);
        } catch (OptionalDataException e) {
            photoUri = null;
        }
    }
}
