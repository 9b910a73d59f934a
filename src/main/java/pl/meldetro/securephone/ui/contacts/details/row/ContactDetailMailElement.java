/*
 * A detail row for one certificate. It shows the certificate's email address, bold when the
 * certificate is primary, and a tap sends to it through a mailto intent that the base class routes
 * to Secure Mail.
 */
package pl.meldetro.securephone.ui.contacts.details.row;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import pl.meldetro.securephone.AppStatus;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.remote.contacts.SecureContact;

/**
 * A certificate of the contact: its email address, written to with Secure Mail.
 */
public class ContactDetailMailElement extends AbstractContactDetailsListElement {

    private final SecureContact certificate;

    public ContactDetailMailElement(FragmentActivity activity, SecureContact certificate, AppStatus mailStatus) {
        super(activity, ApplicationType.SECURE_MAIL, mailStatus);
        this.certificate = certificate;
    }

    public SecureContact getCertificate() {
        return certificate;
    }

    @Override
    public int getType() {
        return ContactDetailsListElementType.CONTACT_DETAILS_ROW_MAIL.ordinal();
    }

    @Override
    protected String getAddress() {
        return certificate.getEmailAddress();
    }

    @Override
    protected boolean isPrimary() {
        return certificate.isPrimary();
    }

    @Override
    protected Intent createWriteIntent() {
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", certificate.getEmailAddress(), null));
    }
}
