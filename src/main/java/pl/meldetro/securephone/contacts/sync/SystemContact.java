/*
 * Plain holder for a system raw contact's id, display name and email. SyncAdapter treats a null
 * email as the cue to match by name.
 */
package pl.meldetro.securephone.contacts.sync;

public class SystemContact {
    public long rawContactId;
    public String displayName;
    public String emailAddress;
    
    public SystemContact(long rawContactId, String displayName, String emailAddress) {
        this.rawContactId = rawContactId;
        this.displayName = displayName;
        this.emailAddress = emailAddress;
    }
}
