/*
 * Serializable value object for a certificate request between two users, holding an email and
 * phone and the requestor's email and phone. Fields start as empty strings, but
 * UserCertRequestFactory sets null for any key absent from its JSON, so getters can return null.
 */
package pl.meldetro.securephone.gcm.utils;

import java.io.Serializable;

public class UserCertRequestFactory$UserCertRequestData implements Serializable {
    private static final long serialVersionUID = 5298076222454534323L;

    /**
     * protected so UserCertRequestApprovalData.toString can read these fields directly.
     */
    protected String email = "";
    protected String phone = "";
    protected String requestorEmail = "";
    protected String requestorPhone = "";

    public UserCertRequestFactory$UserCertRequestData() {
    }

    public UserCertRequestFactory$UserCertRequestData(String email, String requestorEmail) {
        this.email = email;
        this.requestorEmail = requestorEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRequestorEmail() {
        return requestorEmail;
    }

    public void setRequestorEmail(String requestorEmail) {
        this.requestorEmail = requestorEmail;
    }

    public String getRequestorPhone() {
        return requestorPhone;
    }

    public void setRequestorPhone(String requestorPhone) {
        this.requestorPhone = requestorPhone;
    }

    @Override
    public String toString() {
        // Phone fields are omitted, so two requests that differ only by phone print the same text.
        return "email: " + this.email + ", requestorEmail: " + this.requestorEmail;
    }
}
