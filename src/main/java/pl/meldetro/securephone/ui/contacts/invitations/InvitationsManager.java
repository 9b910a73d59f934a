/*
 * Provides two static helpers for certificate invitations. One checks whether a key slot's
 * certificate matches the one CertificateRequester returns when asked with the SHA-1 fingerprint
 * and slot description. The other builds a confirmation dialog that opens the certificate
 * submission fragment.
 */
package pl.meldetro.securephone.ui.contacts.invitations;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.securephone.android.activity.certmanager.SubmitCertificateDialogFragment;
import pl.meldetro.smimelib.config.CertificateRequester;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class InvitationsManager {

    /**
     * Hashes the bytes from getCertificate().l() with SHA-1 and hex-encodes them for the request,
     * then compares the returned bytes with the slot's own bytes, byte for byte. Any of the caught
     * exceptions, including a null certificate or a null request result, gives false.
     */
    public static boolean isFingerprintValid(KeySlot keySlot) {
        boolean validate = false;
        try {
            MessageDigest sha1Digest = MessageDigest.getInstance("SHA-1");
            byte[] certificateMD5 = keySlot.getCertificate().l();
            byte[] digestSHA1 = sha1Digest.digest(certificateMD5);

            b certholder = CertificateRequester.requestCertificate(Utils.toHexString(digestSHA1), keySlot.getSlotDescription());
            // The slot's bytes are read again here and compared to the returned holder's bytes;
            // lengths and contents must both match.
            byte[] origCert = keySlot.getCertificate().l();
            byte[] corrCert = certholder.l();
            validate = Arrays.equals(origCert, corrCert);

            return validate;
        } catch (CryptoEngineException e) {
            return validate;
        } catch (NullPointerException e) {
            return validate;
        } catch (NoSuchAlgorithmException e) {
            return validate;
        } catch (RequestException e) {
            return validate;
        } catch (IOException e) {
            return validate;
        }
    }

    /**
     * The message fills invitation_info with the slot description. The positive button shows
     * SubmitCertificateDialogFragment for this slot under an empty tag and then dismisses; the
     * negative button only dismisses. Callers must handle CryptoEngineException.
     */
    public static AlertDialog createInvitationDialog(final FragmentActivity activity, final KeySlot certificate) throws CryptoEngineException {
        return DialogBuilder.newBuilder(activity)
                .setTitleResource(R.string.title_submit_certificate)
                .setMessageText(String.format(activity.getString(R.string.invitation_info), certificate.getSlotDescription()))
                .setPositiveButtonResource(DialogBuilder.POSITIVE_BUTTON_TEXT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SubmitCertificateDialogFragment.create(certificate).show(activity.getSupportFragmentManager(), "");
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButtonResource(DialogBuilder.NEGATIVE_BUTTON_TEXT, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
    }

}
