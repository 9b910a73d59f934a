/*
 * Shared behaviour of the detail rows that point at one address through one of the suite's apps.
 * Subclasses supply the address, whether it is primary and the intent that writes to it. This
 * class draws the row and uses the app status fixed at construction to decide what a tap does.
 */
package pl.meldetro.securephone.ui.contacts.details.row;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.inapp.ShoppingMall;

/**
 * A row that reaches the contact through one of the suite's apps: it shows the address and the
 * app's status. A tap writes to the address in the app, or offers to download a missing app.
 */
public abstract class AbstractContactDetailsListElement implements IContactDetailsListElement {

    protected final FragmentActivity activity;
    private final ApplicationType application;
    /**
     * Fixed when the row is built; getView and handleClick both read it, so a row shows and acts
     * on the same status.
     */
    private final AppStatus status;

    protected AbstractContactDetailsListElement(FragmentActivity activity, ApplicationType application, AppStatus status) {
        this.activity = activity;
        this.application = application;
        this.status = status;
    }

    /**
     * The address shown and written to.
     */
    protected abstract String getAddress();

    /**
     * The app's intent that writes to the address.
     */
    protected abstract Intent createWriteIntent();

    protected abstract boolean isPrimary();

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // A recycled view is reused as is and every field is set again, so nothing from the row it
        // showed before stays visible.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.sp_list_row_contact_details_element, parent, false);
        TextView address = (TextView) view.findViewById(android.R.id.text1);
        address.setText(getAddress());
        // Setting NORMAL explicitly matters, because a recycled view may still be bold from an
        // earlier primary row.
        address.setTypeface(null, isPrimary() ? Typeface.BOLD : Typeface.NORMAL);
        TextView statusView = (TextView) view.findViewById(android.R.id.text2);
        // The app's name, a colon and a space, then the status text, coloured with the status's
        // own colour.
        statusView.setText(activity.getString(application.getNameResId()) + ": " + activity.getString(status.getStringId()));
        statusView.setTextColor(activity.getResources().getColor(status.getColorId()));
        return view;
    }

    /**
     * COMING_SOON does nothing and DOWNLOAD asks whether to open the app's store page; any other
     * status opens the app on the address.
     */
    public void handleClick() {
        switch (status) {
            case COMING_SOON:
                break;
            case DOWNLOAD:
                DialogBuilder.newBuilder(activity).setTitleResource(R.string.contact_details_install_dialog_title)
                        .setMessageText(activity.getString(R.string.contact_details_install_dialog_message,
                                activity.getString(application.getNameResId())))
                        .setPositiveButtonResource(R.string.contact_details_install_dialog_download, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The store link is looked up by the app's package name only once
                                // the user confirms, not when the dialog opens.
                                String url = ShoppingMall.getShop().getSkuInfo(application.getPackageName());
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        })
                        .setNegativeButtonResource(R.string.contact_details_install_dialog_discard, null)
                        .create().show();
                break;
            default:
                try {
                    // setPackage limits the intent to the suite's app, so no other mail or SMS app
                    // can answer it. If that app cannot take the intent, the
                    // ActivityNotFoundException is logged and the tap has no visible effect.
                    activity.startActivity(createWriteIntent().setPackage(application.getPackageName()));
                } catch (ActivityNotFoundException e) {
                    MLog.logErrorWithThrowable("ContactDetails", e.getMessage(), e);
                }
                break;
        }
    }
}
