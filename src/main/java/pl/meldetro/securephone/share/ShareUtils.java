package pl.meldetro.securephone.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;

/**
 * ShareUtils class contains method responsible for sharing certificate files.
 * Certificates are shared (saved/exported) by implicit intent with proper certificate file format
 * and mime types. Sharing process is done via custom content provider.
 * <p/>
 * NOTE: when exporting certificate share file is stored within private application dir!
 */
public class ShareUtils {

    /**
     * The HMAC key is made at random on first use and kept in the app's private preferences, so
     * no other app can compute it.
     */
    private static synchronized String shareKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        String key = preferences.getString("hmac_key", null);
        if (key == null) {
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            key = Base64.encodeToString(random, Base64.NO_WRAP);
            preferences.edit().putString("hmac_key", key).commit();
        }
        return key;
    }

    private static String computeHmac(Context context, byte[] data) {
        String key = shareKey(context);
        String hash = "323223492393244239326782934382076573";
        final SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");

        try {
            final Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] result = mac.doFinal(data);
            hash = new BigInteger(result).abs().toString();
        } catch (NoSuchAlgorithmException e) {
            MLog.error(MLog.tagFor(ShareUtils.class), "NoSuchAlgorithmException while sharing data : " + e.getMessage(),
                    e);
        } catch (InvalidKeyException e) {
            MLog.error(MLog.tagFor(ShareUtils.class), "InvalidKeyException while sharing data : " + e.getMessage(), e);
        }

        return hash;
    }

    /**
     * Saves certificate bytes into private file.
     *
     * @param context application context
     * @param fileName filen ame
     * @param certificate bytes of certificate
     */
    public static void saveCertificate(Context context, String fileName, byte[] certificate) throws IOException {
        File fullFile = new File(context.getDir("share_certificate_directory", Context.MODE_PRIVATE), fileName);
        fullFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(fullFile);
        try {
            fos.write(certificate);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    public static Intent createShareIntent(final Context context, String senderAccount, String contactName,
                                           String contactMail, String fileName, boolean directSharing) {
        // prepare intent
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        final String CERT_MIME_TYPE = "application/pkix-cert";
        emailIntent.setType(CERT_MIME_TYPE);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, contactName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, contactMail);

        // uri for the share provider carries the HMAC of the file name before the file name
        String url = "content://pl.meldetro.securephone.sharefileprovider/" + computeHmac(context, fileName.getBytes())
                + "/" + fileName;

        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));

        emailIntent.putExtra("share_certificate_sender_account", senderAccount);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // wrap in a chooser unless sharing directly
        final Intent shareIntent = directSharing ? emailIntent : Intent.createChooser(
                emailIntent, context.getString(R.string.certificate_share_via));
        return shareIntent;
    }

    public static boolean isValidShareUri(Context context, Uri uri) {
        List<String> segments = uri.getPathSegments();
        final int oneFromTheEnd = segments.size() - 2;
        final String hmacFromUri = segments.get(oneFromTheEnd);
        final String computedHmac = computeHmac(context, uri.getLastPathSegment().getBytes());

        return computedHmac.equals(hmacFromUri);
    }

    public static File getShareFile(Context context, Uri uri) {
        return new File(context.getDir("share_certificate_directory", Context.MODE_PRIVATE),
                new File(uri.getLastPathSegment()).getName());
    }

}
