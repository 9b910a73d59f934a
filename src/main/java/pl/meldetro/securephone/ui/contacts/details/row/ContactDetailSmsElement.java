/*
 * A detail row for one phone number: the number is shown, bold when primary, and a tap opens an
 * smsto intent that the base class routes to Secure SMS.
 */
package pl.meldetro.securephone.ui.contacts.details.row;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.contacts.PhoneNumber;

/**
 * A phone number of the contact, written to with Secure SMS.
 */
public class ContactDetailSmsElement extends AbstractContactDetailsListElement {

    private final PhoneNumber phoneNumber;

    public ContactDetailSmsElement(FragmentActivity activity, PhoneNumber phoneNumber, AppStatus smsStatus) {
        super(activity, ApplicationType.SECURE_SMS, smsStatus);
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int getType() {
        return ContactDetailsListElementType.CONTACT_DETAILS_ROW_SMS.ordinal();
    }

    @Override
    protected String getAddress() {
        return phoneNumber.getNumber();
    }

    @Override
    protected boolean isPrimary() {
        return phoneNumber.isPrimary();
    }

    @Override
    protected Intent createWriteIntent() {
        // Uri.fromParts puts the number in the scheme-specific part, so a number 123456 becomes
        // smsto:123456.
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber.getNumber(), null));
    }
}
