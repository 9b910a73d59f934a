/*
 * Builds a three-level hierarchy in setUp: a self-signed root, a CA the root signs, and a leaf
 * with an e-mail address that the CA signs. Only the root is trusted, by adding it to
 * SmimeLib.getCipher(). The tests ask the AndroidCertHelpers behind SmimeLib.getCryptoService() to
 * complete a chain and to validate chains, then check the returned flag bits. TestApp is started
 * before each test and stopped after it.
 */
package pl.meldetro.smimelib.crypto.cert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.math.BigInteger;
import java.security.KeyPair;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lib.org.bouncycastle.cert.b;
import pl.meldetro.contrib.bc.TestApp;
import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.android.crypto.AndroidCertHelpers;
import pl.meldetro.smimelib.SmimeLib;

/** Chains built and validated by the app's certificate helpers over its root store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertificateChainTest {
    private KeyPair rootKeys, caKeys;
    private b root, ca, leaf;
    private AndroidCertHelpers helpers;

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        // The crypto service is cast to AndroidCertHelpers to reach buildChains and validateChain.
        helpers = (AndroidCertHelpers) SmimeLib.getCryptoService();

        rootKeys = TestCertificates.keyPair(1024);
        caKeys = TestCertificates.keyPair(1024);
        root = new b(TestCertificates.certificate("CN=Test Root,O=Example", rootKeys, "CN=Test Root,O=Example",
                rootKeys.getPrivate(), true, null));
        ca = new b(TestCertificates.certificate("CN=Issuing CA,O=Example", caKeys, "CN=Test Root,O=Example",
                rootKeys.getPrivate(), true, null));
        leaf = new b(TestCertificates.certificate("CN=Ann Lee", TestCertificates.keyPair(1024),
                "CN=Issuing CA,O=Example", caKeys.getPrivate(), false, "ann@example.com"));
        // Only the root is added to the store. The CA is handed to buildChains directly, so the
        // chain's top must come from the store.
        SmimeLib.getCipher().addCertificate(root);
    }

    @After
    public void tearDown() throws Exception {
        TestApp.stop();
    }

    @Test
    public void chainIsBuiltUpToTheTrustedRootAndValidates() {
        // Given the leaf and the CA, buildChains appends the root from the store, giving leaf, CA,
        // root in that order.
        b[] chain = helpers.buildChains(leaf, new b[] {ca}, true);

        assertArrayEquals(new b[] {leaf, ca, root}, chain);
        // only the revocation status (0x200) stays open: no OCSP answer is cached and no network is used
        assertEquals(0x200, helpers.validateChain(chain, System.currentTimeMillis(), false, false, null));
    }

    @Test
    public void certificateSignedByAnotherKeyOrByAnEndEntityIsRejected() throws Exception {
        // The issuer name matches the CA, but a fresh key pair signs, so the signature does not
        // verify against the CA's key.
        b forged = new b(TestCertificates.certificate("CN=Mallory", TestCertificates.keyPair(1024),
                "CN=Issuing CA,O=Example", TestCertificates.keyPair(1024).getPrivate(), false, "m@example.com"));

        long flags = helpers.validateChain(new b[] {forged, ca, root}, System.currentTimeMillis(), false, false, null);

        // Masking tests only the 0x2 bit; other bits, such as 0x200, may be set too.
        assertEquals(0x2, flags & 0x2);

        // an end entity's key may not issue certificates, even when it has no key usage limits
        KeyPair annKeys = TestCertificates.keyPair(1024);
        long now = System.currentTimeMillis();
        // Built without TestCertificates and without any extensions, so this certificate has
        // neither basic constraints nor key usage. Its serial is 10, and it is valid from one day
        // (86400000 ms) before now to one day after.
        b ann = new b(new JcaX509v3CertificateBuilder(new X500Name("CN=Issuing CA,O=Example"), BigInteger.TEN,
                new Date(now - 86400000L), new Date(now + 86400000L), new X500Name("CN=Ann Lee"), annKeys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate())).getEncoded());
        b issuedByAnn = new b(TestCertificates.certificate("CN=Bob", TestCertificates.keyPair(1024),
                "CN=Ann Lee", annKeys.getPrivate(), false, "bob@example.com"));
        flags = helpers.validateChain(new b[] {issuedByAnn, ann, ca, root}, System.currentTimeMillis(), false, false, null);
        // Only the 0x10 bit is checked, in the flags for the four-certificate chain Bob, Ann, CA,
        // root.
        assertEquals(0x10, flags & 0x10);
    }
}
