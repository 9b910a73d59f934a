/*
 * Starts with the address field filled from the intent extra. The invite button checks for a
 * primary identity at click time and either warns by toast or hands the typed address and the
 * sender address to a background request. The certificate button opens a picker, whose result
 * comes back through onActivityResult, is wrapped and imported in the background, and ends in a
 * toast posted on the UI thread.
 */
package pl.meldetro.securephone.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.android.activity.CertificateImportConfirmationDialogFragment;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper;
import pl.meldetro.securephone.contacts.AddNewContactDialog;
import pl.meldetro.securephone.gcm.utils.ContactExchangeHelper;
import pl.meldetro.securephone.gcm.utils.ContactExchanger;
import pl.meldetro.securephone.remote.service.SecureIdentityHelper;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

/**
 * Invites a person, by e-mail address, to exchange certificates. It needs a primary secure
 * identity; the request goes out under the address of ContactExchanger.getBestCertificate(), the
 * one that the approval handler fetches the person's certificate with. The address may come
 * prefilled in "constraint_extra". A person's certificate may instead be picked from a file.
 */
public class AddNewContactActivity extends MESherlockActivity {

    public static void start(FragmentActivity from) {
        // A null extra leaves the email field empty, since getStringExtra then returns null and
        // setText(null) shows no text.
        start(from, null);
    }

    public static void start(FragmentActivity from, String email) {
        from.startActivity(new Intent(from, AddNewContactActivity.class).putExtra("constraint_extra", email));
    }

    public static void startWithText(FragmentActivity from, String text) {
        // Any text is put unchanged into the email field.
        start(from, text);
    }

    public static void showInvitationResult(final Activity activity, AddNewContactDialog.ActivityMode mode,
                                            final boolean sent, final String email) {
        // runOnUiThread lets background work report the result; sent picks the invitation or
        // failure string, each formatted with email.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, activity.getString(sent ? R.string.contacts_add_invite_toast
                        : R.string.contacts_add_invite_failure_dialog_message, email), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_add_new_contact);
        final EditText emailInput = (EditText) findViewById(R.id.email_input);
        emailInput.setText(getIntent().getStringExtra("constraint_extra"));
        findViewById(R.id.invitations_invite_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on each click rather than once, so an identity set up after the screen
                // opened is seen.
                KeySlot identity = SecureIdentityHelper.getPrimaryIdentityKey(AddNewContactActivity.this);
                if (identity == null) {
                    Toast.makeText(AddNewContactActivity.this, R.string.contacts_list_no_secure_identity, Toast.LENGTH_LONG).show();
                } else {
                    // The typed address is passed as is, without trimming or checking here.
                    ContactExchangeHelper.requestUserCertificateInBackground(AddNewContactActivity.this,
                            emailInput.getText().toString(), ContactExchanger.getBestCertificate().getEmail());
                }
            }
        });
        findViewById(R.id.certificate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult starts an import only for request code 20202 with RESULT_OK and
                // reads the bytes from "certificate_bytes", so the picker's result must match
                // both.
                AddNewContactCertificatePickerActivity.start(AddNewContactActivity.this);
            }
        });
    }

    /**
     * A certificate picked from a file is imported as another person's, which makes its secure
     * contact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, is ignored with no message.
        if (requestCode == 20202 && resultCode == RESULT_OK) {
            try {
                // The bytes are wrapped in b before the background import starts; an IOException
                // from that step lands in the catch below, and outcomes after it come through the
                // listener.
                CertificateImportHelper.importOtherInBackground(new b(data.getByteArrayExtra("certificate_bytes")),
                        new CertificateImportConfirmationDialogFragment.CertificateImportResultListener() {
                            @Override
                            public void onImportResult(final boolean success, Object result, CertificateImportHelper.ImportType type) {
                                // Posting through runOnUiThread shows the toast whichever thread
                                // delivers the result.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only success picks the message; result and type are not
                                        // read.
                                        Toast.makeText(AddNewContactActivity.this, success ? R.string.contacts_add_import_success_dialog_message
                                                : R.string.contacts_add_import_failure_dialog_message, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        });
            } catch (IOException e) {
                // Uses the same message as a failed import, so both failures look alike.
                Toast.makeText(this, R.string.contacts_add_import_failure_dialog_message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
