package pl.meldetro.securephone.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A shared certificate is offered as a content URI of the app's provider, which serves the
 * file only under the URI whose HMAC matches the file name.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedFileProviderTest {

    @Test
    public void theShareIntentOffersTheSavedCertificateThroughTheProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] certificate = {0x30, 0x03, 0x02, 0x01, 0x05};
        ShareUtils.saveCertificate(context, "Alice.cer", certificate);

        Intent chooser = ShareUtils.createShareIntent(context, "alice@example.org", "Certificate", "My certificate",
                "Alice.cer", false);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pkix-cert", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("pl.meldetro.securephone.sharefileprovider", uri.getAuthority());
        // the provider the manifest registers under that authority (read as its client reads it)
        ContentProvider provider = context.getContentResolver().acquireContentProviderClient(uri).getLocalContentProvider();
        try (InputStream in = new FileInputStream(provider.openFile(uri, "r").getFileDescriptor())) {
            assertArrayEquals(certificate, IOUtils.toByteArray(in));
        }

        // another file name under the same HMAC is refused
        ShareUtils.saveCertificate(context, "Bob.cer", certificate);
        Uri forged = Uri.parse(uri.toString().replace("Alice.cer", "Bob.cer"));
        try {
            provider.openFile(forged, "r");
            fail("a URI without the file name's HMAC must be refused");
        } catch (FileNotFoundException expected) {
        }
    }
}
