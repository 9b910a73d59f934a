package pl.meldetro.securephone.contacts.sync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.security.KeyPair;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.function.BooleanSupplier;

import lib.org.bouncycastle.cert.b;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.crypto.keystore.SoftwareSlotProtectionParameters;

/**
 * What the contacts tests share: the contacts provider stand-in, people's certificates, and the
 * services the app starts run as the system would run them.
 */
public final class ContactsFixture {

    private static final String PASSWORD = "Secret1";

    public static Application start() throws Exception {
        SystemContactsProvider.register();
        await(() -> AndroidConfigurationProvider.getInstance().getKeyStore() != null);
        // the software key store as this test's files have it, with no slots of earlier tests
        SoftwareKeyEngine.getInstance(RuntimeEnvironment.getApplication()).reload();
        return RuntimeEnvironment.getApplication();
    }

    /** Drops the own identities a test made, so the software key store is empty for the next. */
    public static void dropOwnIdentities() {
        Application app = RuntimeEnvironment.getApplication();
        app.deleteFile("OwnKeyStoreWrapper");
        app.deleteFile("OwnKeyStore");
        SoftwareKeyEngine.getInstance(app).reload();
    }

    public static b certificate(String name, String email) throws Exception {
        KeyPair keys = TestCertificates.keyPair(1024);
        return new b(TestCertificates.certificate("CN=" + name, keys, "CN=" + name, keys.getPrivate(), false, email));
    }

    /**
     * One of the user's own identities: a software key slot holding a key and its certificate.
     */
    public static KeySlot ownIdentity(String name, String email) throws Exception {
        SoftwareKeyEngine engine = SoftwareKeyEngine.getInstance(RuntimeEnvironment.getApplication());
        KeyPair keys = TestCertificates.keyPair(1024);
        KeySlot slot = SmimeLib.getKeyStore().createSlot(engine, email, new SlotPersonalizationParameters(
                new SoftwareSlotProtectionParameters(PASSWORD, PASSWORD), engine, 1024));
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) keys.getPrivate();
        Signer password = new Signer() {
            public String sign(KeySlot keySlot, int operation, byte[] data) {
                return PASSWORD;
            }

            public boolean verify(KeySlot keySlot, int operation, byte[] data) {
                return true;
            }
        };
        slot.importKeyPairWithParams(new lib.org.bouncycastle.crypto.h.v(key.getModulus(), key.getPublicExponent(),
                key.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(), key.getPrimeExponentP(),
                key.getPrimeExponentQ(), key.getCrtCoefficient()), password);
        slot.importCertificate(new b(TestCertificates.certificate("CN=" + name, keys, "CN=" + name, keys.getPrivate(),
                false, email)), password);
        return slot;
    }

    /** Imports a person's certificate into the others' store, as the certificate screens do. */
    public static void importOthers(b certificate) throws Exception {
        SmimeLib.getCryptoConfig().addCertificate(certificate);
        runStartedServices();
    }

    /** Delivers the pending broadcasts and runs each import service they started. */
    public static void runStartedServices() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(SyncSPContactsWithOthersService.class.getName())) {
                Robolectric.buildService(SyncSPContactsWithOthersService.class, intent).create().get().onHandleIntent(intent);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets background work end and its results reach the main thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
