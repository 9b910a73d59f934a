/*
 * An activity whose onCreate defers entirely to the MESherlockActivity base and sets no content of
 * its own.
 */
package pl.meldetro.securephone.android.activity;

import android.os.Bundle;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.activity.base.MESherlockActivity;

public class CertificateImportConfirmActivity extends MESherlockActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void handleCertificate(b certificateHolder) {
    }
}
