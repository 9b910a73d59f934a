/*
 * Checks that CertificateSelector.findCertificate picks one certificate for an address out of
 * several issued to it, records the pick in a CertificateRepository under that address, and
 * returns the recorded pick on a later call even when no candidates are given.
 */
package pl.meldetro.smimelib.crypto.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.security.KeyPair;

import org.junit.Test;

import lib.javame.b.g;
import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.smimelib.core.CertificateRepository;

public class CertificateSelectorTest {

    @Test
    public void picksTheValidCertificateThatExpiresLastAndRemembersIt() throws Exception {
        KeyPair keys = TestCertificates.keyPair(1024);
        g certificates = new g();
        // All four share the key pair, subject and address, and differ only in days left; the
        // assertion below expects the element at index 2, the one built with 400 days.
        for (int daysLeft : new int[] {30, -1, 400, 200}) {
            certificates.b(new b(TestCertificates.certificate("CN=Ann", keys, "CN=CA", keys.getPrivate(), false,
                    "ann@example.com", daysLeft)));
        }
        CertificateRepository chosen = new CertificateRepository();

        b picked = CertificateSelector.findCertificate(certificates, "ann@example.com", chosen, null);

        assertEquals(certificates.a(2), picked);
        assertSame(picked, chosen.get("ann@example.com"));
        // With an empty candidate set, only the repository can supply the earlier pick.
        assertSame(picked, CertificateSelector.findCertificate(new g(), "ann@example.com", chosen, null));
    }
}
