package pl.meldetro.securephone.remote.contacts;

/**
 * One of the user's own identities: a profile identity row of a raw contact, naming the key slot
 * (uniqueKeySlot) that holds its key.
 */
public class SPSecureIdentity {

    private final long contactId;
    private final long rawContactId;
    private final String photoUri;
    private final String displayName;
    private final String certificate;
    private final String emailAddress;
    private final boolean enabled;
    private final boolean primary;
    private final String uniqueKeySlot;

    public SPSecureIdentity(long contactId, long rawContactId, String photoUri, String displayName, String certificate,
                            String emailAddress, boolean enabled, boolean primary, String uniqueKeySlot) {
        this.contactId = contactId;
        this.rawContactId = rawContactId;
        this.photoUri = photoUri;
        this.displayName = displayName;
        this.certificate = certificate;
        this.emailAddress = emailAddress;
        this.enabled = enabled;
        this.primary = primary;
        this.uniqueKeySlot = uniqueKeySlot;
    }

    public String getUniqueKeySlot() {
        return uniqueKeySlot;
    }

    public boolean isPrimary() {
        return primary;
    }
}
