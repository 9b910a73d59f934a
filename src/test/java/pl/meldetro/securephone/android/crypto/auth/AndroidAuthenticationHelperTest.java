/*
 * Checks that the application key and certificate persist across helper instances and that the key
 * signs challenges. A first helper stores a certificate; a second, created afterwards, must read
 * back the same certificate and public key and produce a signature that verifies under that key.
 * TestApp.start and stop wrap each test.
 */
package pl.meldetro.securephone.android.crypto.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.meldetro.contrib.bc.TestApp;

/** The application key: kept in the app's storage, and signing challenges. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidAuthenticationHelperTest {

    @Before
    public void setUp() throws Exception {
        TestApp.start();
    }

    @After
    public void tearDown() throws Exception {
        TestApp.stop();
    }

    @Test
    public void keyAndCertificateAreReadBackAndTheKeySignsChallenges() throws Exception {
        AndroidAuthenticationHelper first = new AndroidAuthenticationHelper();
        byte[] certificate = {1, 2, 3};
        first.setCertificate(certificate);

        // A new instance must find the key and certificate in storage, not in the first instance's
        // fields.
        AndroidAuthenticationHelper reread = new AndroidAuthenticationHelper();
        byte[] data = "challenge".getBytes();
        byte[] nonce = {9, 8, 7};
        byte[] signature = reread.encrypt(data, nonce);

        assertArrayEquals(certificate, reread.getCertificate());
        assertArrayEquals(first.getPublicKey(), reread.getPublicKey());
        // The signed message is the SHA-1 digest of the data followed by the nonce, hashed again
        // by SHA1withRSA, which fixes the order the helper must sign in.
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(first.getPublicKey())));
        verifier.update(MessageDigest.getInstance("SHA-1").digest(data));
        verifier.update(nonce);
        assertTrue(verifier.verify(signature));
    }
}
