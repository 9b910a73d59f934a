/*
 * Checked base exception for license server replies that cannot be accepted.
 */
package pl.meldetro.smimelib.license;

public class InvalidLicenseServerResponseException extends Exception {
    public InvalidLicenseServerResponseException(String detailMessage) {
        super(detailMessage);
    }
}
