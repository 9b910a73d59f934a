/*
 * Checks how CertView renders certificate details and a validation result. details builds a
 * CertificateDetails that answers with fixed values, and showDetails fills the name, e-mail and
 * issuer views from it. startValidation shows a checking icon until the captured callback delivers
 * a status. Icons are compared through assertIcon.
 */
package pl.meldetro.securephone.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;

/** The certificate view inflates its layout and reads its texts and icons through the pinned R. */
@RunWith(RobolectricTestRunner.class)
public class CertViewTest {

    private static CertView.CertificateDetails details(final String name, final String email,
            final String issuer, final boolean ca, final boolean selfSigned) {
        // An anonymous implementation whose final parameters are captured, so each getter returns
        // the value passed in.
        return new CertView.CertificateDetails() {
            public boolean isSelfSigned() { return selfSigned; }
            public String getIssuer() { return issuer; }
            public String getName() { return name; }
            public boolean isCa() { return ca; }
            public String getEmail() { return email; }
        };
    }

    private static void assertIcon(int drawableId, CertView view) {
        ImageView icon = (ImageView) view.findViewById(R.id.smime_cert_ico);
        // Drawables loaded twice are separate objects, so the check compares their ConstantState,
        // which matches when both come from the same resource.
        assertEquals(view.getContext().getDrawable(drawableId).getConstantState(),
                icon.getDrawable().getConstantState());
    }

    @Test
    public void showsNameEmailAndIssuerLabels() {
        CertView view = new CertView(Robolectric.buildActivity(Activity.class).setup().get());
        // Before any details are shown, the view carries the no-certificate icon.
        assertIcon(R.drawable.ic_message_view_cert_nocert, view);

        view.showDetails(details("Alice", "alice@example.org", "CN=Test CA", false, true));
        assertEquals("Alice", ((TextView) view.findViewById(R.id.smime_cert_name)).getText().toString());
        TextView email = (TextView) view.findViewById(R.id.smime_cert_email);
        assertEquals(View.VISIBLE, email.getVisibility());
        assertEquals("alice@example.org", email.getText().toString());
        // A self-signed certificate that is not a CA shows the Self-signed label in place of its
        // issuer.
        assertEquals("Self-signed", ((TextView) view.findViewById(R.id.smime_issuer)).getText().toString());

        // a CA: labelled as such, its e-mail line hidden
        view.showDetails(details("Root", "root@example.org", "CN=Root", true, true));
        assertEquals(View.GONE, email.getVisibility());
        assertEquals("Certificate authority", ((TextView) view.findViewById(R.id.smime_issuer)).getText().toString());
    }

    @Test
    public void validationResultSetsTheStatusIcon() {
        CertView view = new CertView(Robolectric.buildActivity(Activity.class).setup().get());
        // A one-element array holds the callback because the lambda can only write through an
        // effectively final variable; the test keeps it to deliver a result later.
        final CertView.AsyncValidation.AsyncValidationCallback[] pending = new CertView.AsyncValidation.AsyncValidationCallback[1];
        view.startValidation(callback -> pending[0] = callback);
        // While validation is pending, the checking icon is shown.
        assertIcon(R.drawable.ic_message_view_cert_check, view);
        // Delivering REVOKED through the saved callback must swap in the revoked icon.
        pending[0].onValidated(ValidationStatus.REVOKED);
        assertIcon(R.drawable.ic_message_view_cert_revoked, view);
    }
}
