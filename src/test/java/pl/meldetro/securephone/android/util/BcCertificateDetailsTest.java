/*
 * Builds certificates from generated 1024-bit key pairs and reads them back through
 * BcCertificateDetails: a self-signed CA must report itself as CA and self-signed, and an end
 * entity issued under another name must report its common name, email and issuer common name.
 */
package pl.meldetro.securephone.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;

import org.junit.Test;

import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestCertificates;

/** The details a certificate view shows, read from certificates by the app's holder. */
public class BcCertificateDetailsTest {

    @Test
    public void rootIsASelfSignedCa() throws Exception {
        KeyPair keys = TestCertificates.keyPair(1024);
        BcCertificateDetails root = new BcCertificateDetails(new b(TestCertificates.certificate(
                "CN=Example Root,O=Example", keys, "CN=Example Root,O=Example", keys.getPrivate(), true, null)));

        assertTrue(root.isCa());
        assertTrue(root.isSelfSigned());
        // The issuer is shown as its common name alone, without the O part.
        assertEquals("Example Root", root.getIssuer());
    }

    @Test
    public void endEntityShowsItsNameEmailAndIssuer() throws Exception {
        KeyPair caKeys = TestCertificates.keyPair(1024);
        BcCertificateDetails leaf = new BcCertificateDetails(new b(TestCertificates.certificate(
                "CN=Ann Lee", TestCertificates.keyPair(1024), "CN=Example CA", caKeys.getPrivate(), false,
                "ann@example.com")));

        assertEquals("Ann Lee", leaf.getName());
        assertEquals("ann@example.com", leaf.getEmail());
        assertEquals("Example CA", leaf.getIssuer());
        assertFalse(leaf.isCa());
        // Its issuer name differs from its subject and another key signed it, so it is neither CA
        // nor self-signed.
        assertFalse(leaf.isSelfSigned());
    }
}
