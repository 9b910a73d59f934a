/*
 * Drives the library's key store layer under Robolectric. Each test installs a fresh local
 * configuration provider and a licence controller that grants nothing, then waits for the key
 * stores to appear. The tests cover the software engine's password rules, key generation and CSR
 * signing, and PKCS#12 import with slot lookup. They also check that the card engine has no slots
 * without a card, and that the two certificate stores split end-entity and CA certificates. The
 * library keeps its provider in a static field, so that field is cleared before and after every
 * test.
 */
package pl.meldetro.smimelib.crypto.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.RSAPublicKeySpec;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.meldetro.contrib.bc.pkcs12.PKCS12Wrapper;
import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.LocalAndroidConfigurationProvider;
import pl.meldetro.securephone.android.crypto.AndroidRootCertStore;
import pl.meldetro.securephone.android.crypto.keystore.AndroidMicroSDEngine;
import pl.meldetro.securephone.android.license.LicenseController;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertStoreException;
import pl.meldetro.smimelib.crypto.cert.CertificateMatcher;
import pl.meldetro.smimelib.crypto.csr.CertificateSigningRequestBuilder;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.MissingSmartCardException;

/**
 * Software key slots, the smart-card engine without a card, and certificate stores through the library, set up as SecurePhone sets it
 * up: the local configuration provider with the software key engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoftwareKeySlotTest {

    /**
     * Long enough, has a capital letter, and is given as both password and confirmation, so it
     * passes every rule checked below.
     */
    private static final String PASSWORD = "Secret1";

    private AndroidConfigurationProvider provider;
    private SoftwareKeyEngine engine;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drops any provider left by an earlier test before a new one is installed.
        setProvider(null);
        provider = new LocalAndroidConfigurationProvider(app);
        AndroidConfigurationProvider.setInstance(provider);
        AndroidConfigurationProvider.initialize(provider);
        provider.setPinProvider(new AndroidPinCodeProvider());
        // the real licence controller is another part's; certificate imports only notify it, and
        // this one grants nothing
        SmimeLib.setLicenseController((LicenseController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{LicenseController.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? Boolean.FALSE : null));
        // Polls every 50 ms, at most 1200 times (60 seconds), until the provider has a key store
        // and lists at least one; if that never happens, the loop just ends and the test goes on.
        for (int i = 0; i < 1200 && (provider.getKeyStore() == null || provider.getKeyStores().length == 0); i++) {
            Thread.sleep(50);
        }
        engine = SoftwareKeyEngine.getInstance(app);
        SoftwareKeyEngine.getStore().reload();
        SmimeLib.getKeyStore().setEnabled(false);
    }

    @After
    public void tearDown() throws Exception {
        setProvider(null);
    }

    /**
     * Writes SmimeLib's private static field named provider by reflection; if that field is
     * renamed, this throws NoSuchFieldException and every test fails in setUp.
     */
    private static void setProvider(Object value) throws Exception {
        Field field = SmimeLib.class.getDeclaredField("provider");
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Whenever a slot asks for its password, this Signer returns the same fixed one, whatever the
     * slot, index or hash, and its verify always answers true, so a wrong password can be tried
     * without any prompt.
     */
    private static Signer password(final String password) {
        return new Signer() {
            @Override
            public String sign(KeySlot keySlot, int certificateIndex, byte[] hash) {
                return password;
            }

            @Override
            public boolean verify(KeySlot keySlot, int certificateIndex, byte[] hash) {
                return true;
            }
        };
    }

    /**
     * Creates a slot on the software engine, described by the email and protected by PASSWORD
     * given twice; it holds no key until one is generated or imported.
     */
    private KeySlot personalize(String email) throws Exception {
        SlotPersonalizationParameters params = new SlotPersonalizationParameters(
                new SoftwareSlotProtectionParameters(PASSWORD, PASSWORD), engine, 2048);
        return SmimeLib.getKeyStore().createSlot(engine, email, params);
    }

    /**
     * Self-signed: subject and issuer are the same name, and the key pair's own private key signs.
     * The serial comes from System.nanoTime, so repeated calls differ. Validity runs from one
     * minute back (60000 ms) to one day ahead (86400000 ms).
     */
    private static X509Certificate certificate(KeyPair keys, String subject, boolean ca) throws Exception {
        X500Name name = new X500Name(subject);
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(System.nanoTime()),
                new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L), name, keys.getPublic());
        // Critical basic constraints; the ca flag decides which certificate store will accept the
        // certificate in the last test.
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
    }

    private static KeyPair rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    @Test
    public void keystoreRulesRefuseShortAndMismatchedPasswords() {
        // Ab1 matches its confirmation and has a capital letter, so only its length can fail.
        SlotState state = new SoftwareSlotProtectionParameters("Ab1", "Ab1").validate();
        assertFalse(state.valid);
        assertEquals(R.string.error_too_short, state.slot.getMessageId());

        state = new SoftwareSlotProtectionParameters(PASSWORD, "Secret2").validate();
        assertFalse(state.valid);
        assertEquals(R.string.error_password_differ, state.slot.getMessageId());

        // Long enough and matching but all lower case; only the message is checked.
        state = new SoftwareSlotProtectionParameters("secret1", "secret1").validate();
        assertEquals(R.string.error_capital_letter_required, state.slot.getMessageId());

        assertTrue(new SoftwareSlotProtectionParameters(PASSWORD, PASSWORD).validate().valid);
    }

    @Test
    public void personalizedSlotGeneratesAKeyPairAndSignsARequest() throws Exception {
        KeySlot slot = personalize("alice@example.org");
        assertEquals("alice@example.org", slot.getSlotDescription());
        // A fresh slot has no key pair yet.
        assertEquals(null, slot.getPublicKey());

        try {
            // Wrong1 is refused and no key is made; the same call with PASSWORD then generates the
            // pair.
            slot.setKeyIndexWithParams(2048, password("Wrong1"));
            fail("a wrong password must be refused");
        } catch (CryptoEngineException expected) {
        }
        slot.setKeyIndexWithParams(2048, password(PASSWORD));
        lib.org.bouncycastle.asn1.j.k publicKey = slot.getPublicKey();
        assertNotNull(publicKey);
        // e() is passed as the modulus to RSAPublicKeySpec below, so its 2048 bits match the size
        // asked for; key length counts bytes, 2048 / 8 = 256.
        assertEquals(2048, publicKey.e().bitLength());
        assertEquals(256, slot.getKeyLength());

        // the app caches the PIN before the slot signs (CertificateRequestTask)
        ((AndroidPinCodeProvider) provider.getKeyStoreManager()).setPin(slot, PASSWORD);
        byte[] csr = new CertificateSigningRequestBuilder("Alice", "Smith", "alice@example.org")
                .createCertificateRequest(slot, SmimeLib.getKeyStoreManager()).b();
        // A signature that checks out under a key rebuilt from the slot's public key shows that
        // the slot signed with the matching private key.
        PublicKey jcaKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(publicKey.e(), publicKey.f()));
        assertTrue(new PKCS10CertificationRequest(csr).isSignatureValid(new JcaContentVerifierProviderBuilder().build(jcaKey)));
    }

    @Test
    public void importsAPkcs12IntoASlot() throws Exception {
        // An in-memory PKCS#12 holds a fresh key pair and its self-signed certificate under the
        // alias bob, protected by p12pass.
        KeyPair keys = rsa();
        X509Certificate cert = certificate(keys, "CN=Bob,E=bob@example.org", false);
        KeyStore pkcs12 = KeyStore.getInstance("PKCS12");
        pkcs12.load(null, null);
        pkcs12.setKeyEntry("bob", keys.getPrivate(), "p12pass".toCharArray(), new Certificate[]{cert});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        pkcs12.store(bytes, "p12pass".toCharArray());

        try {
            // The wrong password is expected to surface as an IOException from the constructor.
            new PKCS12Wrapper(bytes.toByteArray(), "wrong".toCharArray());
            fail("a wrong PKCS#12 password must be refused");
        } catch (java.io.IOException expected) {
        }
        PKCS12Wrapper wrapper = new PKCS12Wrapper(bytes.toByteArray(), "p12pass".toCharArray());
        // The store has a single entry, so the first alias is bob's.
        String alias = (String) wrapper.aliases().nextElement();
        lib.org.bouncycastle.cert.b holder = wrapper.getCertificate(alias);
        assertEquals("bob@example.org", holder.o());

        KeySlot slot = personalize("bob@example.org");
        // The key goes into the slot under the slot's own password; the certificate is checked
        // against it before being imported.
        slot.importKeyPairWithParams((lib.org.bouncycastle.crypto.h.v) wrapper.getKey(alias), password(PASSWORD));
        assertTrue(slot.matchesCertificate(holder));
        slot.importCertificate(holder, password(PASSWORD));

        // A lookup through the library's key store by a matcher built from the certificate must
        // find the slot.
        KeySlot found = SmimeLib.getKeyStore().findKeySlot(new CertificateMatcher(new CertificateSelector(holder)));
        assertNotNull(found);
        assertEquals(holder, found.getCertificate());
        // The public key read back must equal the one generated at the start.
        assertEquals(keys.getPublic(), KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(found.getPublicKey().e(), found.getPublicKey().f())));
    }

    @Test
    public void smartCardEngineWithoutACardHasNoSlots() throws Exception {
        // the reader stand-in lists no reader, so no card answers and the engine is not registered
        AndroidMicroSDEngine microSd = AndroidMicroSDEngine.getInstance(RuntimeEnvironment.getApplication());
        // Without a card, the engine is neither listed among the library's key stores nor
        // initialized.
        assertFalse(AndroidMicroSDEngine.isMicroSdAvailable());
        assertFalse(java.util.Arrays.asList(SmimeLib.getKeyStores()).contains(microSd));
        assertFalse(microSd.isInitialized());
        try {
            microSd.getSlots();
            fail("no card, no slots");
        } catch (MissingSmartCardException expected) {
        }
        try {
            // Selecting the applet wraps the same missing-card error in a CryptoEngineException.
            microSd.selectApplication();
            fail("no card to select the applet on");
        } catch (CryptoEngineException expected) {
            assertTrue(expected.getCause() instanceof MissingSmartCardException);
        }
    }

    @Test
    public void certificatesAreAddedToAndFoundInTheOthersAndRootStores() throws Exception {
        // An end-entity certificate (ca false) and a CA certificate (ca true), each with its own
        // key.
        lib.org.bouncycastle.cert.b other = new lib.org.bouncycastle.cert.b(
                certificate(rsa(), "CN=Carol,E=carol@example.org", false).getEncoded());
        lib.org.bouncycastle.cert.b root = new lib.org.bouncycastle.cert.b(
                certificate(rsa(), "CN=Test Root", true).getEncoded());

        // The crypto config store accepts the end-entity certificate, finds one match for it and
        // refuses the CA certificate.
        SmimeLib.getCryptoConfig().addCertificate(other);
        assertTrue(SmimeLib.getCryptoConfig().containsCertificate(other));
        assertEquals(1, SmimeLib.getCryptoConfig().a(new CertificateSelector(other)).b());
        try {
            SmimeLib.getCryptoConfig().addCertificate(root);
            fail("the others' store takes no root");
        } catch (CertStoreException expected) {
        }

        // The cipher store is the reverse: it refuses the end-entity certificate and accepts the
        // CA certificate.
        try {
            SmimeLib.getCipher().addCertificate(other);
            fail("the root store takes only roots");
        } catch (CertStoreException expected) {
        }
        SmimeLib.getCipher().addCertificate(root);
        assertEquals(1, SmimeLib.getCipher().a(new CertificateSelector(root)).b());
        // kept in the app's storage
        assertTrue(new AndroidRootCertStore().containsCertificate(root));
    }
}
