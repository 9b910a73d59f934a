/*
 * Feeds raw command bytes to ApduHandler.transform and checks the reply bytes: the slot table
 * read, a signature made with slot 0's key, and the status words for refused commands. setUp
 * builds the service without starting it and gives it a FakeOwnKeyStore with one named slot. That
 * store is kept in keyStore so tests can read the slot's key and certificate.
 */
package pl.meldetro.pcadapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.remote.client.FakeOwnKeyStore;
import pl.meldetro.smimelib.crypto.smartcard.SlotInfo;
import pl.meldetro.smimelib.crypto.smartcard.SlotTable;

/** APDUs as the PC sends them, run by ApduHandler on the phone's key slots (one slot, "alice"). */
@RunWith(RobolectricTestRunner.class)
public class ApduHandlerTest {
    private ApduHandler handler;
    private RemoteKeyStoreAdapter keyStore;

    @Before
    public void setUp() throws Exception {
        PcAdapterService service = Robolectric.buildService(PcAdapterService.class).get();
        // Assigned directly, so the handler reads its slots from this store.
        service.keyStore = keyStore = new RemoteKeyStoreAdapter(FakeOwnKeyStore.withSlots("alice"));
        handler = new ApduHandler(service);
    }

    @Test
    public void slotListReadsAsTheCardSlotTable() throws Exception {
        // The reply holds 150 data bytes, matching the last command byte, then 2 status bytes.
        // That is 8 slot records of 17 bytes (136), the 4 command header bytes echoed at 136, and
        // 10 more bytes: 152 in all.
        byte[] response = handler.transform(new byte[]{0x01, 0x1F, 0, 0x05, (byte) 150});
        assertEquals(8 * 17 + 4 + 10 + 2, response.length);
        assertArrayEquals(new byte[]{(byte) 0x90, 0}, Arrays.copyOfRange(response, 150, 152));
        SlotTable table = new SlotTable(8, response, 0);
        SlotInfo alice = table.getSlot(0);
        assertEquals("alice@example.org".length(), alice.getEmailLength());
        // The count read from the slot record equals the byte length of slot 0's encoded
        // certificate.
        assertEquals(keyStore.getSlot((byte) 0).getCertificate().getEncoded().length, alice.getCertificateObjects());
        assertEquals(0, table.getSlot(7).getEmailLength());
        assertArrayEquals(new byte[]{0x01, 0x1F, 0, 0x05}, Arrays.copyOfRange(response, 136, 140));
    }

    @Test
    public void signCommandSignsWithTheSlotKey() throws Exception {
        RSAPublicKey key = keyStore.getSlot((byte) 0).getPublicKey();
        BigInteger signature = BigInteger.valueOf(0x0102030405L);
        // Raising the known value to the public exponent gives data whose private-key operation
        // returns that value, so the reply can be compared with it.
        byte[] data = signature.modPow(key.getPublicExponent(), key.getModulus()).toByteArray();
        // flags 0x03 (reset, then return the signature), the data, a 4-character PIN and its length
        byte[] body = concat(concat(new byte[]{0x03}, data), new byte[]{'1', '2', '3', '4', 4});
        byte[] response = handler.transform(concat(concat(new byte[]{0x01, 0x0D, 0, 0, (byte) body.length}, body), new byte[]{0}));
        // The signature fills the modulus length in bytes, followed by 2 status bytes.
        assertEquals(key.getModulus().bitLength() / 8 + 2, response.length);
        assertArrayEquals(new byte[]{(byte) 0x90, 0}, Arrays.copyOfRange(response, response.length - 2, response.length));
        assertEquals(signature, new BigInteger(1, Arrays.copyOf(response, response.length - 2)));
    }

    @Test
    public void errorsAnswerWithTheirStatusWordWhichTheLastStatusCommandRepeats() {
        assertArrayEquals(new byte[]{(byte) 0x90, 0}, handler.transform(new byte[]{0x00, (byte) 0xA4, 4, 0, 0}));
        // A header-only command with instruction byte 0x7E gets the bare status word 6D00.
        assertArrayEquals(new byte[]{0x6D, 0}, handler.transform(new byte[]{0x01, 0x7E, 0, 0x09}));
        // This command returns the previous status word, 6D00, as its data, followed by its own
        // 9000.
        assertArrayEquals(new byte[]{0x6D, 0, (byte) 0x90, 0}, handler.transform(new byte[]{0x01, 0x13, 0, 0, 1, 0x09, 2}));
        // Sent again straight after, the same command is answered with 9C08 and no data.
        assertArrayEquals(new byte[]{(byte) 0x9C, 0x08}, handler.transform(new byte[]{0x01, 0x13, 0, 0, 1, 0x09, 2}));
        // slot 3 is empty: it cannot sign
        assertArrayEquals(new byte[]{0x6D, 0}, handler.transform(new byte[]{0x01, 0x0D, 3, 1, 3, 0x03, 0x30, 0}));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
