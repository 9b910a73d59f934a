package pl.meldetro.securephone.android.crypto.ocsp;

import pl.meldetro.securephone.R;

/**
 * Validation status of a certificate, with the icon shown for it.
 */
public enum ValidationStatus {
    /**
     * Interim status published before a check finishes.
     */
    VALIDATING(R.drawable.ic_message_view_cert_check),
    OK(R.drawable.ic_message_view_cert_ok),
    // certificate has been revoked
    REVOKED(R.drawable.ic_message_view_cert_revoked),
    // certificate is outside its validity period
    EXPIRED(R.drawable.ic_message_view_cert_expired),
    WARNING(R.drawable.ic_message_view_cert_warning),
    // status could not be determined
    UNKNOWN(R.drawable.ic_message_view_cert_unknown),
    NO_CERT(R.drawable.ic_message_view_cert_nocert);

    /**
     * Drawable resource id of the icon shown for this status.
     */
    private final int imgResId;

    ValidationStatus(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getImgResId() {
        return imgResId;
    }
}
