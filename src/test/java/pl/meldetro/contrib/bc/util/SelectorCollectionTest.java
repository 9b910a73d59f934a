/*
 * Checks that SelectorCollection runs a selector against every store added to it and returns just
 * the certificates the selector matches.
 */
package pl.meldetro.contrib.bc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;

import org.junit.Test;

import lib.javame.b.h;
import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.a_2;
import lib.org.bouncycastle.util.d;
import pl.meldetro.contrib.bc.TestCertificates;

public class SelectorCollectionTest {

    @Test
    public void gathersTheMatchesOfEveryStore() throws Exception {
        // Both certificates are made from this one key pair and the same issuer name, and get
        // different subjects.
        KeyPair keys = TestCertificates.keyPair(1024);
        b first = new b(TestCertificates.certificate("CN=First", keys, "CN=CA", keys.getPrivate(), false, null));
        b second = new b(TestCertificates.certificate("CN=Second", keys, "CN=CA", keys.getPrivate(), false, null));
        SelectorCollection stores = new SelectorCollection();
        stores.add(new d(a_2.a(new Object[] {first})));
        // The stores overlap, since first sits in both. The selector built from second must still
        // leave first out, so one match is expected.
        stores.add(new d(a_2.a(new Object[] {second, first})));

        h matches = stores.getMatches(new CertificateSelector(second));

        assertEquals(1, matches.b());
        assertTrue(matches.contains(second));
    }
}
