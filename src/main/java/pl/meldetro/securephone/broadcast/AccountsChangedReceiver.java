/*
 * Copies the account and identity strings from a broadcast into a private preference file,
 * replacing whatever was stored there before.
 */
package pl.meldetro.securephone.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class AccountsChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Switching on a String throws NullPointerException when the action is null.
        switch (intent.getAction()) {
            case "pl.meldetro.securemail.ACCOUNTS_CHANGED_INTENT":
                String accountsBytesEncoded = intent.getStringExtra("accounts_changed_accounts_extras");
                String identitiesBytesEncoded = intent.getStringExtra("accounts_changed_identity_extras");

                Context applicationContext = context.getApplicationContext();
                SharedPreferences prefs = applicationContext.getSharedPreferences("pl.meldetro.securephone.ACCOUNTS", Context.MODE_PRIVATE);
                // clear() drops earlier entries, so only the latest broadcast's two strings
                // remain. commit() writes synchronously, so the data is saved before onReceive
                // returns.
                prefs.edit().clear()
                        .putString("accounts_changed_accounts_extras", accountsBytesEncoded)
                        .putString("accounts_changed_identity_extras", identitiesBytesEncoded).commit();
                break;
        }
    }

}
