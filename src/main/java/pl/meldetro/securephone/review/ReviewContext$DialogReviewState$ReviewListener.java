/*
 * Handles the review button. It records the choice through state.review, which saves the context
 * and, in the states that override it, first switches to a reviewed state. It then opens the shop
 * page for this app and dismisses the dialog.
 */
package pl.meldetro.securephone.review;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

import pl.meldetro.securephone.inapp.ShoppingMall;

public class ReviewContext$DialogReviewState$ReviewListener extends ReviewContext$DialogReviewState$AbstractStateListener {
    private Context appContext;

    public ReviewContext$DialogReviewState$ReviewListener(ReviewContext$DialogReviewState state, ReviewContext context, Context appContext, DialogFragment fragment) {
        super(state, context, fragment);
        this.appContext = appContext;
    }

    public void onClick(DialogInterface dialog, int which) {
        state.review(getContext());
        openStorePage();
        fragment.dismiss();
    }

    public void openStorePage() {
        String packageName = appContext.getApplicationContext().getPackageName();
        // The app's package name goes to the current shop's getSkuInfo, and the resulting string
        // is parsed into the URI that the view intent opens.
        Uri uri = Uri.parse(ShoppingMall.getShop().getSkuInfo(packageName));
        Intent goToStore = new Intent(Intent.ACTION_VIEW, uri);
        // The store page is not kept in the history stack.
        goToStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        appContext.startActivity(goToStore);
    }
}
