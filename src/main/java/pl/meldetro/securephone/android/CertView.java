/*
 * Shows one certificate's subject name, email and issuer, plus an icon for its validation status.
 * The constructor reads the optional cnColor attribute from the theme, inflates the row layout
 * into this view and starts with the no-certificate icon. showDetails fills the text fields from a
 * CertificateDetails. startValidation shows the checking icon and hands a callback to an
 * AsyncValidation, whose onValidated later sets the icon for the final status.
 */
package pl.meldetro.securephone.android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.securephone.R;

/**
 * A view to display certificates.
 */
public class CertView extends RelativeLayout {

    /**
     * Child views are looked up once in the constructor after inflation, and every later method
     * writes to these references.
     */
    private ImageView certIcon;
    private TextView nameView;
    private TextView emailView;
    private TextView issuerView;

    public CertView(Context context) {
        this(context, null);
    }

    public CertView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.certViewStyle);
    }

    public CertView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Stays null unless the XML attributes or the certViewStyle theme style supply cnColor.
        ColorStateList cnColorStateList = null;

        // Attributes are resolved from the XML first, then from the style named by defStyle. The
        // array must be recycled once read, which happens right after the loop.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CertView, defStyle, 0);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CertView_cnColor) {
                cnColorStateList = a.getColorStateList(attr);
            }
        }
        a.recycle();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // can be found with findViewById below.
        inflater.inflate(R.layout.message_view_certificate, this, true);

        certIcon = (ImageView) findViewById(R.id.smime_cert_ico);
        nameView = (TextView) findViewById(R.id.smime_cert_name);
        nameView.setTextColor(cnColorStateList);
        emailView = (TextView) findViewById(R.id.smime_cert_email);
        issuerView = (TextView) findViewById(R.id.smime_issuer);

        certIcon.setImageResource(R.drawable.ic_message_view_cert_nocert);

    }

    /**
     * Name, email and issuer are each set every time, so calling this again with another
     * certificate overwrites all three, including the email line's visibility.
     */
    public void showDetails(CertificateDetails cert) {
        showNameAndEmail(cert);
        showIssuer(cert);
    }

    private void showNameAndEmail(CertificateDetails cert) {
        String name = cert.getName();
        nameView.setText(name);
        String email = cert.getEmail();
        // The email line is shown only for a non-CA certificate whose email is non-null and
        // differs from the name. For example, a certificate whose name is its email address shows
        // that text once, and the email line is gone.
        if (email != null && !email.equals(name) && !cert.isCa()) {
            emailView.setVisibility(View.VISIBLE);
            emailView.setText(email);
        } else {
            emailView.setVisibility(View.GONE);
        }
    }

    private void showIssuer(CertificateDetails cert) {
        // CA status wins over self-signed: a CA certificate gets the CA label even when it is also
        // self-signed. Only the remaining certificates show the issuer string.
        if (cert.isCa()) {
            issuerView.setText(getContext().getString(R.string.cert_view_ca));
        } else {
            if (cert.isSelfSigned()) {
                issuerView.setText(getContext().getString(R.string.cert_view_self));
            } else {
                issuerView.setText(cert.getIssuer());
            }
        }
    }

    /**
     * The checking icon is set before validate runs, so a validation that calls back immediately
     * still ends on its final icon rather than on the checking one.
     */
    public void startValidation(AsyncValidation validation) {
        setStatusIcon(ValidationStatus.VALIDATING);
        validation.validate(new AsyncValidationCallbackImpl(this));
    }

    /**
     * A status with no case here leaves the icon as it was.
     */
    private void setStatusIcon(ValidationStatus status) {
        switch (status) {
            case EXPIRED:
                certIcon.setImageResource(R.drawable.ic_message_view_cert_expired);
                break;
            case OK:
                certIcon.setImageResource(R.drawable.ic_message_view_cert_ok);
                break;
            case REVOKED:
                certIcon.setImageResource(R.drawable.ic_message_view_cert_revoked);
                break;
            case VALIDATING:
                certIcon.setImageResource(R.drawable.ic_message_view_cert_check);
                break;
            case WARNING:
                certIcon.setImageResource(R.drawable.ic_message_view_cert_warning);
                break;
            case UNKNOWN:
                certIcon.setImageResource(R.drawable.ic_message_view_cert_unknown);
                break;
        }
    }

    public static interface CertificateDetails {
        boolean isSelfSigned();

        String getIssuer();

        String getName();

        boolean isCa();

        String getEmail();
    }

    public static interface AsyncValidation {
        void validate(AsyncValidationCallback asyncValidationCallback);

        static interface AsyncValidationCallback {
            void onValidated(ValidationStatus status);
        }
    }

    /**
     * Holds the view so that a validation finishing later can update it. onValidated touches the
     * ImageView, so Android requires it to be called on the UI thread.
     */
    static class AsyncValidationCallbackImpl implements AsyncValidation.AsyncValidationCallback {
        final CertView certView;

        AsyncValidationCallbackImpl(CertView certView) {
            this.certView = certView;
        }

        @Override
        public void onValidated(ValidationStatus status) {
            certView.setStatusIcon(status);
        }
    }
}
