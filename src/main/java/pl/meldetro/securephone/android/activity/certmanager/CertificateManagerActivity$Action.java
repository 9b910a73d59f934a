/*
 * Names the two intent actions the certificate manager can be started with; toString returns the
 * full action string, which startWithHelpFlag sets on the launching Intent.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import java.io.Serializable;

public enum CertificateManagerActivity$Action implements Serializable {
    BROWSER("pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity.ACTION_BROWSER"),
    MAIL("pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity.ACTION_MAIL");
    private String action;

    private CertificateManagerActivity$Action (String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
