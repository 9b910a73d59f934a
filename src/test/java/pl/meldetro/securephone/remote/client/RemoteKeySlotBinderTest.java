/*
 * Checks key slots over FakeKeySlot stubs reached through crossProcess. The first two tests use
 * RemoteKeySlot directly: the values the slot reports, a raw signature verified with its public
 * key, and a service-side failure as the client class rethrows it. The last test drives the same
 * failure through RemoteOwnKeyStoreWrapper into the library's signer.
 */
package pl.meldetro.securephone.remote.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.contrib.bc.crypto.engines.CryptoEngineRuntimeException;
import pl.meldetro.securephone.remote.IRemoteKeySlot$Stub;
import pl.meldetro.securephone.remote.IRemoteOwnKeyStore$Stub;
import pl.meldetro.securephone.remote.SlotStatusInfo;
import pl.meldetro.securephone.remote.filter.SlotNameFilterInfo;
import pl.meldetro.securephone.remote.smimelib.FilterInfoKeySlotSelectionStrategy;
import pl.meldetro.securephone.remote.smimelib.RemoteOwnKeyStoreWrapper;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

/** A key slot used through its binder proxy, as a sibling app in another process uses it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteKeySlotBinderTest {

    @Test
    public void statusKeyCertificateAndSignatureCrossTheBinder() throws Exception {
        FakeKeySlot service = new FakeKeySlot("alice");
        RemoteKeySlot slot = new RemoteKeySlot(IRemoteKeySlot$Stub.asInterface(FakeKeySlot.crossProcess(service)));

        SlotStatusInfo status = slot.getSlotStatus();
        // FakeKeySlot never sets the locked flag, so it must arrive false.
        assertTrue(status.isReady() && status.isPinRequired() && !status.isLocked());
        assertEquals(service.certificate.length, status.getSlotCount());
        assertEquals("alice@example.org", slot.getSlotLabel());
        assertEquals("alice", slot.getManufacturer());
        assertEquals("software", slot.getModel());
        assertArrayEquals(service.certificate, slot.getCertificate().getEncoded());
        RSAPublicKey key = slot.getPublicKey();
        // The modulus and exponent sent as a PublicKeyInfo must rebuild a key equal to the
        // generated one.
        assertEquals(service.keys.getPublic(), key);

        byte[] digest = {1, 2, 3, 4};
        BigInteger signature = new BigInteger(1, slot.encrypt(digest));
        // Raising the returned bytes, read unsigned, to the public exponent mod n must give back
        // the digest, so the raw private operation survived the round trip.
        assertEquals(new BigInteger(1, digest), signature.modPow(key.getPublicExponent(), key.getModulus()));
    }

    @Test
    public void serviceFailureComesBackAsSecurePhoneExceptionWithItsCause() throws Exception {
        FakeKeySlot service = new FakeKeySlot("bob");
        service.failure = new CryptoEngineException("PIN rejected");
        RemoteKeySlot slot = new RemoteKeySlot(IRemoteKeySlot$Stub.asInterface(FakeKeySlot.crossProcess(service)));
        try {
            slot.encrypt(new byte[]{1});
            fail();
        } catch (SecurePhoneException e) {
            // The message is the one processBytes passes to ExceptionInfo.fail, and the cause
            // keeps its class and its own message after crossing the binder.
            assertEquals("Error on signing data remotely.", e.getMessage());
            assertEquals(CryptoEngineException.class, e.getCause().getClass());
            assertEquals("PIN rejected", e.getCause().getMessage());
        }
    }

    @Test
    public void failedSigningReachesTheLibraryAsItsCryptoEngineException() throws Exception {
        FakeOwnKeyStore store = new FakeOwnKeyStore();
        store.slots.add(new FakeKeySlot("bob"));
        store.slots.get(0).failure = new CryptoEngineException("PIN rejected");
        lib.org.bouncycastle.operator.b signer = new RemoteOwnKeyStoreWrapper(new RemoteOwnKeyStore(
                new RemoteOwnKeyStoreDelegate(IRemoteOwnKeyStore$Stub.asInterface(FakeKeySlot.crossProcess(store)))))
                .findKeySlot(new FilterInfoKeySlotSelectionStrategy(new SlotNameFilterInfo("bob")))
                .createContentSigner(lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.j_),
                        lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.d.a.i));
        // Writing the data must succeed; the failure is expected only from the following call.
        signer.a().write(new byte[]{1, 2, 3});
        try {
            signer.b();
            fail();
        } catch (CryptoEngineRuntimeException e) {
            // At library level, the wrapped CryptoEngineException carries the service's failure
            // message, and this test does not check for the original PIN rejected text.
            assertEquals(CryptoEngineException.class, e.getWrappedException().getClass());
            assertEquals("Error on signing data remotely.", e.getWrappedException().getMessage());
        }
    }
}
