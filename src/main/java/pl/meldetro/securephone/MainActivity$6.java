/*
 * Positive-button handler of the SecureMail update dialog. It asks the shop for the SKU info
 * string of the SecureMail package, parses that string as a URI, opens it with an ACTION_VIEW
 * intent and dismisses the dialog.
 */
package pl.meldetro.securephone;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import pl.meldetro.securephone.inapp.ShoppingMall;

class MainActivity$6 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivity$6(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final String apkUrl = ShoppingMall.getShop().getSkuInfo("pl.meldetro.securemail");
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
