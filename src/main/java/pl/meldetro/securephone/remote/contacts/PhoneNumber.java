/*
 * Immutable, serializable value for one phone number, which SecureContactsProviderHelper builds
 * from the provider's phone rows.
 */
package pl.meldetro.securephone.remote.contacts;

import java.io.Serializable;

/**
 * A phone number of a contact with its ContactsContract type and label.
 */
public class PhoneNumber implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private final String number;
    private final int type;
    private final String label;
    private final boolean primary;

    public PhoneNumber(String number, int type, String label, boolean primary) {
        this.number = number;
        this.type = type;
        this.label = label;
        this.primary = primary;
    }

    public String getNumber() {
        return number;
    }

    public boolean isPrimary() {
        return primary;
    }
}
