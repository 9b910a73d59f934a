/*
 * Adds requestToken and requestorRequestToken to the certificate-request data;
 * UserCertRequestFactory creates this subtype when the incoming JSON carries either token key.
 */
package pl.meldetro.securephone.gcm.utils;

public class UserCertRequestFactory$UserCertRequestApprovalData extends UserCertRequestFactory$UserCertRequestData {
    private static final long serialVersionUID = -1715194960305577643L;

    protected String requestToken = "";
    private String requestorRequestToken = "";

    public UserCertRequestFactory$UserCertRequestApprovalData() {
        super();
    }

    /**
     * Only the emails and tokens are set here; both phone fields keep their empty-string defaults.
     */
    public UserCertRequestFactory$UserCertRequestApprovalData(String email, String requestToken, String requestorEmail, String requestorRequestToken) {
        super(email, requestorEmail);

        this.requestToken = requestToken;
        this.requestorRequestToken = requestorRequestToken;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public String getRequestorRequestToken() {
        return requestorRequestToken;
    }

    public void setRequestorRequestToken(String requestorRequestToken) {
        this.requestorRequestToken = requestorRequestToken;
    }

    @Override
    public String toString() {
        // Reads the inherited protected fields directly; the phone numbers are left out of the
        // text.
        return "email: " + this.email + ", requestorEmail: " + this.requestorEmail +
                ", requestToken: " + this.requestToken + ", requestorRequestToken: " + this.requestorRequestToken;
    }
}
