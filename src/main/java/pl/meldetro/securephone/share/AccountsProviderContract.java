package pl.meldetro.securephone.share;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract with SecureEMail which provides all accounts email addresses.
 */
public final class AccountsProviderContract implements BaseColumns {

    public static final String[] PROJECTION = {AccountsProviderContract._ID,
            "email"};
    public static final Uri CONTENT_URI = Uri.parse("content://pl.meldetro.securemail.accounts/LIST");


}
