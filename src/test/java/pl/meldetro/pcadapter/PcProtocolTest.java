/*
 * Drives PcAdapterService end to end through MtpService's file directory, after setUp connects the
 * two services by hand. handshake opens a port with an 'H' frame and swaps Diffie-Hellman public
 * values in a type-80 message. It then derives the MAC key, the encryption key and the SAS code
 * from the shared secret. encrypted, send and decrypt read port, macKey and encKey, so a test must
 * call handshake before them. After that, the tests answer the SAS dialog and send
 * encrypt-then-MAC APDU messages of type 68 inside 'D' frames.
 */
package pl.meldetro.pcadapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.meldetro.mtpserver.IdRes;
import pl.meldetro.mtpserver.MtpService;
import pl.meldetro.mtpserver.StringRes;
import pl.meldetro.mtpserver.security.CryptoHelper;
import pl.meldetro.mtpserver.security.alert.AlertActivity;
import pl.meldetro.mtpserver.security.sas.SasVerificationActivity;
import pl.meldetro.securephone.remote.client.FakeOwnKeyStore;

/**
 * Plays the PC: frames go into files of the service's directory and the answer is read back from
 * the same file. Handshake, SAS check and APDUs follow the protocol that mtpserver implements.
 */
@RunWith(RobolectricTestRunner.class)
public class PcProtocolTest {
    private MtpService mtp;
    private Intent bindIntent;
    private File dir;
    /**
     * Incremented per exchange so each request goes into a new file: request1, request2 and so on.
     */
    private int requests;
    /**
     * The port the service gave in its 'H' reply; set by handshake and used by every data frame
     * after it.
     */
    private int port;
    /**
     * HMAC-SHA256 key that signs outgoing messages and checks the MAC on replies; set by
     * handshake.
     */
    private byte[] macKey;
    private byte[] encKey;

    @Before
    public void setUp() throws Exception {
        // Requests are written into this directory, and the service writes its answers back into
        // the same files.
        dir = new File(Environment.getExternalStorageDirectory(), "mySecurePhone/pcAdapter");
        // The extra tells MtpService which directory to serve; the same intent is used again to
        // unbind in tearDown.
        bindIntent = new Intent().putExtra("pl.meldetro.mtpserver.EXTRA_STRING_DIRECTORY", dir.getPath());
        mtp = Robolectric.buildService(MtpService.class).create().get();
        // Built without create(); its key store is set to a one-slot FakeOwnKeyStore before the
        // connection is made.
        PcAdapterService adapter = Robolectric.buildService(PcAdapterService.class).get();
        adapter.keyStore = new RemoteKeyStoreAdapter(FakeOwnKeyStore.withSlots("alice"));
        // Hands the binder from MtpService.onBind straight to the adapter's connection callback
        // instead of binding through the framework.
        adapter.mtpConnection.onServiceConnected(new ComponentName(adapter, MtpService.class), mtp.onBind(bindIntent));
    }

    @After
    public void tearDown() {
        // Reverses setUp: unbind with the same intent first, then destroy the service.
        mtp.onUnbind(bindIntent);
        mtp.onDestroy();
    }

    @Test
    public void handshakeAndConfirmedSasOpenTheChannelForApdus() throws Exception {
        // The SAS the PC derives must equal the text the phone shows in the dialog.
        String sas = handshake();
        ActivityController<SasVerificationActivity> dialog = sasDialog();
        assertEquals(sas, ((TextView) dialog.get().findViewById(IdRes.sas)).getText().toString());
        assertTrue(((TextView) dialog.get().findViewById(IdRes.pc_app_info)).getText().toString().endsWith("Test PC"));
        // Confirms the SAS. The dialog is then closed and the main looper run, so the work it
        // posted is done before the first APDU goes out.
        dialog.get().findViewById(IdRes.btn_positive).performClick();
        dialog.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // After the 4-byte header, the APDU's last byte asks for 10 bytes: 8 ASCII characters plus
        // the 2-byte status word.
        byte[] answer = decrypt(send(encrypted(new byte[]{0, 0, 0, 7, 0x01, 0x20, 0, 0, 0x0A}, false)));
        // The answer repeats the request's 4 header bytes. The text follows at 4 to 11 and status
        // 9000 at 12 and 13, 14 bytes in all.
        assertArrayEquals(new byte[]{0, 0, 0, 7}, Arrays.copyOf(answer, 4));
        assertEquals("is alive", new String(answer, 4, 8, StandardCharsets.US_ASCII));
        assertArrayEquals(new byte[]{(byte) 0x90, 0}, Arrays.copyOfRange(answer, 12, 14));
    }

    @Test
    public void tamperedDataIsRefusedWithAnAuthenticatedNoticeAndAnAlert() throws Exception {
        handshake();
        ActivityController<SasVerificationActivity> dialog = sasDialog();
        dialog.get().findViewById(IdRes.btn_positive).performClick();
        dialog.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // The bit is flipped after the MAC was computed, so the service's MAC check fails.
        byte[] notice = send(encrypted(new byte[]{0, 0, 0, 1, 0x01, 0x20, 0, 0, 0x0A}, true));
        // 'A' is message type 65, a notice whose payload is plain text rather than ciphertext.
        assertEquals('A', notice[0]);
        assertEquals("\u0046MAC verification failed", new String(payload(notice), StandardCharsets.US_ASCII));
        // The notice ends with an HMAC of its payload under macKey, placed after the 5-byte head
        // and the payload.
        assertArrayEquals(hmac(macKey, payload(notice)), Arrays.copyOfRange(notice, 5 + payload(notice).length, notice.length));
        // The service also starts AlertActivity, carrying the MAC-failure message as its extra.
        Intent alert = nextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(StringRes.mtp_error_mac_verification_failed),
                alert.getStringExtra("message"));
    }

    @Test
    public void rejectedSasClosesTheSessionUnauthenticated() throws Exception {
        handshake();
        ActivityController<SasVerificationActivity> dialog = sasDialog();
        dialog.get().findViewById(IdRes.btn_negative).performClick();
        dialog.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        // After a rejected SAS, any data message is answered with a notice.
        byte[] notice = send(encrypted(new byte[]{0, 0, 0, 1, 0x01, 0x20, 0, 0, 0x0A}, false));
        assertEquals("\u0046SAS not accepted", new String(payload(notice), StandardCharsets.US_ASCII));
        // The length is exactly head plus payload, so no MAC follows this notice.
        assertEquals(5 + payload(notice).length, notice.length);
    }

    @Test
    public void frameWithBadCrcIsAnsweredWithAnErrorFrame() throws Exception {
        byte[] frame = frame(0, 'H', new byte[]{'S', 1, 'x'});
        // Flips the lowest bit of the last CRC byte.
        frame[frame.length - 1] ^= 1;
        byte[] reply = exchange(frame);
        assertEquals('E', reply[3]);
        // The error frame carries 0xFF in its port byte; the request itself used port 0.
        assertEquals(0xFF, reply[2] & 0xFF);
    }

    /** Opens a port and swaps DH keys; returns the SAS code the PC computes. */
    private String handshake() throws Exception {
        byte[] info = "Test PC".getBytes(StandardCharsets.US_ASCII);
        // The data is 'S', the length of the PC name and the name itself; test one finds that name
        // on the SAS dialog.
        byte[] hello = exchange(frame(0, 'H', concat(new byte[]{'S', (byte) info.length}, info)));
        assertEquals('H', hello[3]);
        // & 0xFF reads the port byte as 0 to 255.
        port = hello[2] & 0xFF;

        // The group comes from a key pair CryptoHelper generates; the PC's own pair is then made
        // in that group.
        DHParameterSpec group = ((DHPublicKey) new CryptoHelper().generateKeyPair().getPublic()).getParams();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("DH");
        generator.initialize(group);
        KeyPair keys = generator.generateKeyPair();
        // The public value goes out in a type-80 message with no MAC; toByteArray may add a
        // leading zero sign byte.
        byte[] reply = send(message(80, ((DHPublicKey) keys.getPublic()).getY().toByteArray(), null));
        assertEquals(80, reply[0]);
        KeyAgreement agreement = KeyAgreement.getInstance("DH");
        agreement.init(keys.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("DH").generatePublic(
                new DHPublicKeySpec(new BigInteger(1, payload(reply)), group.getP(), group.getG())), true);
        byte[] secret = agreement.generateSecret();
        // One secret yields three values, kept apart by the info label: 16-byte MAC and AES keys
        // and 6 SAS bytes.
        macKey = hkdf(secret, "SIG", 16);
        encKey = hkdf(secret, "ENC", 16);
        // 6 bytes encode to exactly 8 Base64 characters with no padding.
        return Base64.getEncoder().encodeToString(hkdf(secret, "SAS", 6));
    }

    private ActivityController<SasVerificationActivity> sasDialog() throws Exception {
        Intent intent = nextStartedActivity();
        assertEquals(SasVerificationActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume with the intent the service
        // sent.
        return Robolectric.buildActivity(SasVerificationActivity.class, intent).setup();
    }

    private Intent nextStartedActivity() throws Exception {
        // Polls up to 1200 times at 50 ms, one minute, since the activity may start some time
        // after the request returned.
        for (int i = 0; i < 1200; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }

    /** An APDU with its 4-byte header, encrypted and MACed; tampering flips a ciphertext bit after the MAC. */
    private byte[] encrypted(byte[] plain, boolean tamper) throws Exception {
        byte[] iv = new byte[16];
        // A fresh random IV per message, sent as the first 16 bytes of the payload.
        new SecureRandom().nextBytes(iv);
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encKey, "AES"), new IvParameterSpec(iv));
        byte[] payload = concat(iv, aes.doFinal(plain));
        // The MAC covers the IV and the ciphertext together.
        byte[] mac = hmac(macKey, payload);
        if (tamper) {
            // Byte 20 is ciphertext byte 4, because the IV takes bytes 0 to 15.
            payload[20] ^= 1;
        }
        return message(68, payload, mac);
    }

    private byte[] decrypt(byte[] reply) throws Exception {
        assertEquals(68, reply[0]);
        byte[] payload = payload(reply);
        // The MAC is checked over the same IV-plus-ciphertext span before anything is decrypted.
        assertArrayEquals(hmac(macKey, payload), Arrays.copyOfRange(reply, 5 + payload.length, reply.length));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is the first 16 payload bytes and the ciphertext is the rest.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(encKey, "AES"), new IvParameterSpec(payload, 0, 16));
        return aes.doFinal(payload, 16, payload.length - 16);
    }

    /** Message: type, sub-type 1, flags 0, 2-byte length, payload, then the MAC if any. */
    private static byte[] message(int type, byte[] payload, byte[] mac) {
        // The length is split big-endian into two bytes, so payloads of up to 65535 bytes fit.
        byte[] head = {(byte) type, 1, 0, (byte) (payload.length >> 8), (byte) payload.length};
        return concat(concat(head, payload), mac == null ? new byte[0] : mac);
    }

    private static byte[] payload(byte[] message) {
        // Reads the 2-byte length at 3 and 4 and copies that many bytes after the 5-byte head,
        // which leaves out any trailing MAC.
        return Arrays.copyOfRange(message, 5, 5 + (((message[3] & 0xFF) << 8) | (message[4] & 0xFF)));
    }

    /** A data frame on the open port; returns the reply frame's payload. */
    private byte[] send(byte[] message) throws Exception {
        byte[] reply = exchange(frame(port, 'D', message));
        assertEquals('D', reply[3]);
        // Drops the 7-byte frame header and the 4-byte CRC.
        return Arrays.copyOfRange(reply, 7, reply.length - 4);
    }

    /** Frame: direction '>', version 1, port, type, reserved, 2-byte length, data, CRC32. */
    private static byte[] frame(int port, char type, byte[] data) {
        // For example, a 3-byte payload gives a 7-byte head with length bytes 0 and 3, then the 3
        // data bytes and 4 CRC bytes: 14 in all.
        byte[] head = {'>', 1, (byte) port, (byte) type, 0, (byte) (data.length >> 8), (byte) data.length};
        byte[] body = concat(head, data);
        CRC32 crc = new CRC32();
        // The CRC covers the head and the data, not the CRC itself.
        crc.update(body);
        return concat(body, ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Moves the frame into the directory as a new file and waits for the service's answer in it. */
    private byte[] exchange(byte[] frame) throws Exception {
        // Written outside the watched directory first, then moved in atomically, so the request
        // appears there complete.
        File staged = new File(dir.getParentFile(), "staged");
        Files.write(staged.toPath(), frame);
        File file = new File(dir, "request" + ++requests);
        Files.move(staged.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
        // Up to 1200 polls of 50 ms, one minute, before giving up.
        for (int i = 0; i < 1200; i++) {
            // The service writes its answer into the same file, possibly in parts, so each read is
            // checked for a complete frame.
            byte[] bytes = Files.readAllBytes(file.toPath());
            // A reply starts with '<' and is at least 11 bytes: the 7-byte header plus the 4-byte
            // CRC.
            if (bytes.length >= 11 && bytes[0] == '<') {
                int length = ((bytes[5] & 0xFF) << 8) | (bytes[6] & 0xFF);
                CRC32 crc = new CRC32();
                crc.update(bytes, 0, 7 + length);
                // Accepts the frame only once all of it is present and the CRC matches; bytes past
                // 11 + length are cut off.
                if (bytes.length >= 11 + length && ByteBuffer.wrap(bytes, 7 + length, 4).getInt() == (int) crc.getValue()) {
                    return Arrays.copyOf(bytes, 11 + length);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no answer in " + file);
    }

    private static byte[] hkdf(byte[] secret, String info, int length) throws Exception {
        // Extract step: an HMAC of the secret under a fixed 32-byte salt.
        byte[] prk = hmac(new byte[32], secret);
        // Expand step: one block, the HMAC of the label followed by counter byte 1, cut to length.
        // One block covers outputs of up to 32 bytes.
        return Arrays.copyOf(hmac(prk, concat(info.getBytes(StandardCharsets.US_ASCII), new byte[]{1})), length);
    }

    private static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(a, 0, a.length);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }
}
