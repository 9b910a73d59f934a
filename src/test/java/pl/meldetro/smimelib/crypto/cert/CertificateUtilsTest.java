/*
 * Checks that CertificateUtils reads the CN and O values from a certificate's subject, and that a
 * subject without O gives null.
 */
package pl.meldetro.smimelib.crypto.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.security.KeyPair;

import org.junit.Test;

import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestCertificates;

public class CertificateUtilsTest {

    @Test
    public void readsCommonNameAndOrganizationOfTheSubject() throws Exception {
        KeyPair keys = TestCertificates.keyPair(1024);
        // Self-issued test certificate signed by its own key; the subject carries CN, O and E, so
        // each reader must pick out its own attribute.
        b cert = new b(TestCertificates.certificate("CN=Ann Lee,O=Example Org,E=ann@example.com", keys,
                "CN=Example CA", keys.getPrivate(), false, null));
        b withoutOrganization = new b(TestCertificates.certificate("CN=Bob", keys, "CN=Example CA",
                keys.getPrivate(), false, null));

        assertEquals("Ann Lee", CertificateUtils.getCommonName(cert));
        assertEquals("Example Org", CertificateUtils.getOrganization(cert));
        assertNull(CertificateUtils.getOrganization(withoutOrganization));
    }
}
