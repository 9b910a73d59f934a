package pl.meldetro.contrib.bc;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.LocalAndroidConfigurationProvider;
import pl.meldetro.smimelib.SmimeLib;

/** The library set up as SecurePhone sets it up (local configuration provider), for Robolectric tests. */
public final class TestApp {

    public static AndroidConfigurationProvider start() throws Exception {
        stop();
        AndroidConfigurationProvider provider = new LocalAndroidConfigurationProvider(RuntimeEnvironment.getApplication());
        AndroidConfigurationProvider.setInstance(provider);
        AndroidConfigurationProvider.initialize(provider);
        // the stores are made again on the provider's init thread; the key store is its last
        for (int i = 0; i < 1200 && provider.getKeyStore() == null; i++) {
            Thread.sleep(50);
        }
        return provider;
    }

    public static void stop() throws Exception {
        Field field = SmimeLib.class.getDeclaredField("provider");
        field.setAccessible(true);
        field.set(null, null);
    }
}
