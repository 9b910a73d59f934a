/*
 * Prepares the service process with a local configuration provider and SmimeLib licence
 * controller, then binds SecurePhoneService both from a SecurePhoneClient and from a
 * RemoteAndroidConfigurationProvider built by hand. setUp polls until the local key store exists
 * and later until the sibling provider has switched to remote wrappers. SmimeLib's static provider
 * is cleared before and after every test. Tests list and sign through the sibling after one PIN
 * exchange, search the others' store, read the licence state and check how a failing call returns.
 */
package pl.meldetro.securephone.remote.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.LocalAndroidConfigurationProvider;
import pl.meldetro.securephone.android.RemoteAndroidConfigurationProvider;
import pl.meldetro.securephone.inapp.ApplicationType;
import pl.meldetro.securephone.lic.SecurePhoneLicenseController;
import pl.meldetro.securephone.remote.AuthInfo;
import pl.meldetro.securephone.remote.ClientInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IAuthCallback$Stub;
import pl.meldetro.securephone.remote.LicenseInfo;
import pl.meldetro.securephone.remote.filter.EmailAddressFilterInfo;
import pl.meldetro.securephone.remote.filter.MatchAllFilterInfo;
import pl.meldetro.securephone.remote.filter.SlotNameFilterInfo;
import pl.meldetro.securephone.remote.service.SecurePhoneService;
import pl.meldetro.securephone.remote.smimelib.FilterInfoKeySlotSelectionStrategy;
import pl.meldetro.securephone.remote.smimelib.FilterInfoSelector;
import pl.meldetro.securephone.remote.smimelib.RemoteOthersCertStoreWrapper;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.crypto.keystore.SoftwareSlotProtectionParameters;

/**
 * SecurePhoneService bound as a sibling app binds it, through SecurePhoneClient and through its
 * own RemoteAndroidConfigurationProvider: the host hands the service's binder to the bind
 * requests, and every call of the root binder is parcelled. The app side holds one software key
 * slot with a certificate and a contact's certificate in the others' store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurePhoneServiceTest {

    /**
     * This one password protects the slot, authorises the imports through password(), and is the
     * answer the sibling gives when asked for the PIN.
     */
    private static final String PASSWORD = "Secret1";

    private KeySlot slot;
    private byte[] certificate;
    private byte[] contactCertificate;
    private SecurePhoneClient client;
    private RemoteAndroidConfigurationProvider sibling;

    @Before
    public void setUp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Clearing SmimeLib's static provider first means no provider left by an earlier test is
        // seen when the local one is set up.
        setProvider(null);
        AndroidConfigurationProvider provider = new LocalAndroidConfigurationProvider(app);
        AndroidConfigurationProvider.setInstance(provider);
        AndroidConfigurationProvider.initialize(provider);
        provider.setPinProvider(new AndroidPinCodeProvider());
        SmimeLib.setLicenseController(new SecurePhoneLicenseController());
        // Polls for up to 1200 × 50 ms, that is 60 s, until a key store with at least one entry
        // exists; if none appears, the loop ends and later steps fail instead.
        for (int i = 0; i < 1200 && (provider.getKeyStore() == null || provider.getKeyStores().length == 0); i++) {
            Thread.sleep(50);
        }
        SoftwareKeyEngine engine = SoftwareKeyEngine.getInstance(app);
        SoftwareKeyEngine.getStore().reload();
        SmimeLib.getKeyStore().setEnabled(false);

        KeyPair keys = TestCertificates.keyPair(2048);
        certificate = TestCertificates.certificate("CN=Alice", keys, "CN=Alice", keys.getPrivate(), false,
                "alice@example.org");
        // The slot is personalised with the same 2048-bit size as the generated pair, and
        // password() authorises the key and certificate imports below.
        slot = SmimeLib.getKeyStore().createSlot(engine, "alice@example.org", new SlotPersonalizationParameters(
                new SoftwareSlotProtectionParameters(PASSWORD, PASSWORD), engine, 2048));
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) keys.getPrivate();
        // The generated private key's CRT components go into the slot, so it signs with the key
        // that Alice's certificate certifies.
        slot.importKeyPairWithParams(new lib.org.bouncycastle.crypto.h.v(key.getModulus(), key.getPublicExponent(),
                key.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(), key.getPrimeExponentP(),
                key.getPrimeExponentQ(), key.getCrtCoefficient()), password());
        slot.importCertificate(new lib.org.bouncycastle.cert.b(certificate), password());
        KeyPair carol = TestCertificates.keyPair(1024);
        contactCertificate = TestCertificates.certificate("CN=Carol", carol, "CN=Carol", carol.getPrivate(), false,
                "carol@example.org");
        // Carol's certificate goes only into the crypto config, where the others'-store test later
        // finds it by her address.
        SmimeLib.getCryptoConfig().addCertificate(new lib.org.bouncycastle.cert.b(contactCertificate));

        Intent intent = new Intent(SecurePhoneService.class.getName());
        SecurePhoneService service = Robolectric.buildService(SecurePhoneService.class, intent).create().get();
        // The shadow answers any bindService for SecurePhoneService with this wrapped binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SecurePhoneService.class),
                FakeKeySlot.crossProcess(service.onBind(intent)));
        // A one-element array lets the anonymous callback hand out the client, since the callback
        // can only capture effectively final locals.
        final SecurePhoneClient[] connected = new SecurePhoneClient[1];
        SecurePhoneClient.create(app, new SecurePhoneClient.Callback() {
            public void onConnected(SecurePhoneClient c) {
                connected[0] = c;
            }

            public void onDisconnected(SecurePhoneClient c) {
            }
        });
        // the sibling's provider starts itself with its application; it is not SmimeLib's here,
        // as this process is the service's
        sibling = new RemoteAndroidConfigurationProvider() {
            {
                initialize(app);
            }
        };
        // Idling the main looper delivers the pending bind results, after which the client must be
        // connected.
        shadowOf(Looper.getMainLooper()).idle();
        client = connected[0];
        assertTrue(client.isConnected());
        // This second poll, also at most 60 s, ends once the sibling's crypto config is a
        // RemoteOthersCertStoreWrapper, which the others'-store test reads through.
        for (int i = 0; i < 1200 && !(sibling.getCryptoConfig() instanceof RemoteOthersCertStoreWrapper); i++) {
            Thread.sleep(50);
        }
    }

    @After
    public void tearDown() throws Exception {
        setProvider(null);
    }

    private static void setProvider(Object value) throws Exception {
        // Reflection on a private static field: if the field is renamed, setUp and tearDown throw
        // NoSuchFieldException.
        Field field = SmimeLib.class.getDeclaredField("provider");
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Signer password() {
        // Authorises every slot operation: sign returns the password whatever the operation or
        // data, and verify accepts all.
        return new Signer() {
            public String sign(KeySlot keySlot, int operation, byte[] data) {
                return PASSWORD;
            }

            public boolean verify(KeySlot keySlot, int operation, byte[] data) {
                return true;
            }
        };
    }

    @Test
    public void listsSlotsReadsTheCertificateAndSignsAfterTheClientGaveThePin() throws Exception {
        List<RemoteKeySlot> slots = client.getOwnKeyStore().listKeySlots();
        // the personalised slot, then the engine's free one
        assertEquals(2, slots.size());
        assertEquals("alice@example.org", slots.get(0).getSlotLabel());
        X509Certificate x509 = slots.get(0).getCertificate();
        assertArrayEquals(certificate, x509.getEncoded());

        // the sibling app answers the service's PIN request once; the service keeps the PIN
        ExceptionInfo ei = new ExceptionInfo();
        // Failures go into ei rather than being thrown, so rethrowIfFailed is what makes a
        // rejected PIN fail the test here.
        client.service.authenticateFilter(new SlotNameFilterInfo(slot.getSlotName()), new IAuthCallback$Stub() {
            public AuthInfo authenticate(int type, int action, byte[] data, int keySize) {
                return new AuthInfo(1, PASSWORD, 0);
            }

            public void cancel() {
            }
        }, 1, ei);
        ei.rethrowIfFailed();

        // The slot is looked up through the sibling provider's key store by the local slot's name.
        KeySlot remoteSlot = sibling.getKeyStore().findKeySlot(new FilterInfoKeySlotSelectionStrategy(new SlotNameFilterInfo(slot.getSlotName())));
        lib.org.bouncycastle.operator.b signer = remoteSlot.createContentSigner(
                lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.j_),
                lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.d.a.i));
        byte[] data = "signed by the sibling app".getBytes("UTF-8");
        signer.a().write(data);
        // The verifying key comes from the certificate read over the binder, so the signature must
        // verify as SHA1withRSA over exactly the written data with Alice's imported key.
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(x509.getPublicKey());
        verifier.update(data);
        assertTrue(verifier.verify(signer.b()));
    }

    @Test
    public void findsAContactsCertificateInTheOthersStore() throws Exception {
        lib.javame.b.h found = sibling.getCryptoConfig()
                .getMatches(new FilterInfoSelector(new EmailAddressFilterInfo("carol@example.org")));
        // Searching by her address must find Carol's certificate with the same encoded bytes.
        assertEquals(1, found.b());
        assertArrayEquals(contactCertificate, ((lib.org.bouncycastle.cert.b) found.iterator().next()).getEncoded());
        // An address without a certificate must give an empty list rather than null or an
        // exception.
        assertTrue(client.getOthersCertStore().listCertificates(new EmailAddressFilterInfo("dave@example.org")).isEmpty());
    }

    @Test
    public void readsTheLicenceStateWhichIsUnlicensedWithoutALicence() throws Exception {
        // Asked by SECURE_MAIL's id, the service must report owner ASM and no valid licence, and
        // the sibling provider must see that same application type as unlicensed.
        LicenseInfo licence = client.getLicense(new ClientInfo(ApplicationType.SECURE_MAIL.getId()));
        assertEquals("ASM", licence.getOwner());
        assertFalse(licence.isValid());
        assertEquals(ApplicationType.SECURE_MAIL, sibling.getLicense().getApplicationType());
        assertFalse(sibling.getLicense().isValid());
    }

    @Test
    public void aFailingServiceCallComesBackAsSecurePhoneException() throws Exception {
        try {
            // Matching a slot with a MatchAllFilterInfo fails in the service, and the client must
            // rethrow it with the service's message and a BadParcelableException cause.
            client.getOwnKeyStore().getKeySlot(new MatchAllFilterInfo());
            fail();
        } catch (SecurePhoneException e) {
            assertEquals("Error on matching key slot remotely.", e.getMessage());
            assertEquals(BadParcelableException.class, e.getCause().getClass());
        }
    }
}
