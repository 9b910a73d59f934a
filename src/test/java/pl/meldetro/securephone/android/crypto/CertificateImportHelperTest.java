/*
 * Checks the certificate import helper on a self-signed root and on an end-entity certificate that
 * root issued: each is classified, offered for import, imported and then no longer offered. The
 * root is imported synchronously, the other certificate through a background import whose callback
 * is awaited with a latch.
 */
package pl.meldetro.securephone.android.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper.ImportType;
import pl.meldetro.smimelib.SmimeLib;

/**
 * The import rules the details screen and the pushed-certificate install rest on: a certificate
 * is offered for import, as a root or as another's, until its store holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateImportHelperTest {

    private b root;
    private b other;

    @Before
    public void setUp() throws Exception {
        // Waits up to 1200 × 50 ms, about 60 seconds, for the library to report at least one key
        // store, which the imports below need; the loop itself does not fail if none appears.
        for (int i = 0; i < 1200 && SmimeLib.getKeyStores().length == 0; i++) {
            Thread.sleep(50);
        }
        KeyPair rootKeys = TestCertificates.keyPair(1024);
        // Subject and issuer share one name and the certificate is signed with its own private
        // key, so it is classified as a root.
        root = new b(TestCertificates.certificate("CN=Import Root", rootKeys, "CN=Import Root", rootKeys.getPrivate(), true, null));
        // Issued under the root's name and signed with the root's key, carrying an email, so it is
        // classified as another person's certificate.
        other = new b(TestCertificates.certificate("CN=Carol,E=carol@example.org", TestCertificates.keyPair(1024),
                "CN=Import Root", rootKeys.getPrivate(), false, "carol@example.org"));
    }

    @Test
    public void aCertificateIsImportableUntilItsStoreHoldsIt() throws Exception {
        assertEquals(ImportType.ROOT, CertificateImportHelper.detectImportType(root).first);
        assertTrue(CertificateImportHelper.isImportableCertificate(root, false));
        assertTrue(CertificateImportHelper.importRootCertificate(root));
        assertFalse(CertificateImportHelper.isImportableCertificate(root, false));

        assertEquals(ImportType.OTHERS, CertificateImportHelper.detectImportType(other).first);
        assertTrue(CertificateImportHelper.isImportableCertificate(other, false));
        final CountDownLatch imported = new CountDownLatch(1);
        // A one-element array lets the callback, run on another thread, hand its result to the
        // test; the latch's await orders the read after the write.
        final boolean[] success = new boolean[1];
        CertificateImportHelper.importOtherInBackground(other, (isImported, result, type) -> {
            success[0] = isImported && type == ImportType.OTHERS;
            imported.countDown();
        });
        // Fails if the callback has not run within 60 seconds.
        assertTrue(imported.await(60, TimeUnit.SECONDS));
        assertTrue(success[0]);
        assertFalse(CertificateImportHelper.isImportableCertificate(other, false));
        // no key slot holds the key of another's certificate
        assertFalse(CertificateImportHelper.canInstallCertificate(other));
    }
}
