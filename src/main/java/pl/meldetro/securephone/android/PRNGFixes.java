/*
 * Runs once at start-up to harden randomness on Android API 16 to 18: it mixes a seed built from
 * the time, process and device into OpenSSL's generator, then loads 1024 bytes of /dev/urandom
 * into it. After that, apply puts a provider first whose SHA1PRNG reads every byte straight from
 * /dev/urandom. Any failure to seed OpenSSL throws before the provider is installed.
 */
package pl.meldetro.securephone.android;

import android.os.Build;
import android.os.Process;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Security;

/**
 * Works around the weak SecureRandom of Android 4.1 to 4.3 (API 16 to 18): OpenSSL's generator is
 * seeded from /dev/urandom, and a /dev/urandom-backed SecureRandom becomes the first provider.
 * Other versions are left alone.
 */
public final class PRNGFixes {

    private PRNGFixes() {
    }

    public static void apply() {
        // On versions outside 16 to 18 both the OpenSSL seeding and the provider are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        try {
            // Reached by reflection because NativeCrypto is an internal platform class on these
            // versions.
            Class<?> nativeCrypto = Class.forName("org.apache.harmony.xnet.provider.jsse.NativeCrypto");
            nativeCrypto.getMethod("RAND_seed", byte[].class).invoke(null, seed());
            nativeCrypto.getMethod("RAND_load_file", String.class, long.class).invoke(null, "/dev/urandom", 1024L);
        } catch (Exception e) {
            // Any reflection or seeding error becomes a SecurityException, so start-up fails
            // rather than going on with an unseeded generator.
            throw new SecurityException("Failed to seed OpenSSL PRNG", e);
        }
        // Position 1 makes the security framework consult this provider before all others.
        Security.insertProviderAt(new UrandomProvider(), 1);
    }

    /**
     * Mixes the wall-clock time, the nanosecond timer, the process and user ids, and the build
     * fingerprint and serial into one byte array.
     */
    private static byte[] seed() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(System.currentTimeMillis());
        out.writeLong(System.nanoTime());
        out.writeInt(Process.myPid());
        out.writeInt(Process.myUid());
        out.writeUTF(Build.FINGERPRINT + Build.SERIAL);
        out.close();
        return bytes.toByteArray();
    }

    private static class UrandomProvider extends Provider {
        UrandomProvider() {
            super("LinuxPRNG", 1.0, "SecureRandom backed by /dev/urandom");
            // Registered under the SHA1PRNG name, so a request for that algorithm gets the
            // /dev/urandom engine.
            put("SecureRandom.SHA1PRNG", UrandomSecureRandom.class.getName());
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }
    }

    public static class UrandomSecureRandom extends SecureRandomSpi {
        @Override
        protected synchronized void engineSetSeed(byte[] bytes) {
            // Writing to /dev/urandom mixes the bytes into the kernel pool rather than replacing
            // it.
            try (FileOutputStream out = new FileOutputStream("/dev/urandom")) {
                out.write(bytes);
            } catch (IOException ignored) {
                // mixing in a seed is best effort
            }
        }

        @Override
        protected synchronized void engineNextBytes(byte[] bytes) {
            try (FileInputStream in = new FileInputStream("/dev/urandom")) {
                int read = 0;
                // A single read may return fewer bytes than asked for, so it loops until the array
                // is full; end of stream becomes an error.
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        throw new IOException("/dev/urandom ended");
                    }
                    read += n;
                }
            } catch (IOException e) {
                throw new SecurityException("Failed to read /dev/urandom", e);
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            byte[] seed = new byte[numBytes];
            engineNextBytes(seed);
            return seed;
        }
    }
}
