package pl.meldetro.securephone.contacts.sync;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.security.KeyPair;
import java.util.function.BooleanSupplier;

import lib.org.bouncycastle.cert.b;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pl.meldetro.contrib.bc.TestCertificates;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.smimelib.SmimeLib;

/**
 * What the contacts tests share: the contacts provider stand-in, people's certificates, and the
 * services the app starts run as the system would run them.
 */
public final class ContactsFixture {

    public static Application start() throws Exception {
        SystemContactsProvider.register();
        await(() -> AndroidConfigurationProvider.getInstance().getKeyStore() != null);
        return RuntimeEnvironment.getApplication();
    }

    public static b certificate(String name, String email) throws Exception {
        KeyPair keys = TestCertificates.keyPair(1024);
        return new b(TestCertificates.certificate("CN=" + name, keys, "CN=" + name, keys.getPrivate(), false, email));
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
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
