package pl.meldetro.securephone.remote.contacts;

/**
 * Names of the secure contacts data. Profile rows (MIME type PROFILE_ITEM_TYPE, written by
 * SPContactsManager) hold the certificate's email in data1, its fingerprint in data4, the starred
 * flag in data5 and the primary-certificate flag in data8.
 */
public class SPContactsContract {

    public static final String PROFILE_ITEM_TYPE = "vnd.android.cursor.item/vnd.pl.meldetro.securephone.profile";

    public static class SPContact {

        /**
         * The invitation state of a contact shown on the invitations page.
         */
        public enum ContactType {
            PENDING_INVITATION, SENT_INVITATION, REFUSED_INVITATION
        }
    }
}
