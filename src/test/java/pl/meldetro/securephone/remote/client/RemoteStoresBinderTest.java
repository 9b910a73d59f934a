/*
 * Drives the client store classes over stubs reached through FakeKeySlot.crossProcess, and
 * round-trips each filter kind through a Parcel. The store tests check what arrives on the client
 * side, including a ChosenCertificatesInfo that the service changes. The filter test checks that
 * each kind reads back as the same class, type number and bytes.
 */
package pl.meldetro.securephone.remote.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteOthersCertStore$Stub;
import pl.meldetro.securephone.remote.IRemoteOwnKeyStore$Stub;
import pl.meldetro.securephone.remote.filter.CertificateIdFilterInfo;
import pl.meldetro.securephone.remote.filter.EmailAddressFilterInfo;
import pl.meldetro.securephone.remote.filter.EmailAndCertificateFilterInfo;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.securephone.remote.filter.GivenCertificateFilterInfo;
import pl.meldetro.securephone.remote.filter.InitializedFilterInfo;
import pl.meldetro.securephone.remote.filter.KeyTransRecipeintIdFilterInfo;
import pl.meldetro.securephone.remote.filter.MatchAllFilterInfo;
import pl.meldetro.securephone.remote.filter.PublicRSAKeyFilterInfo;
import pl.meldetro.securephone.remote.filter.SignerIdFilterInfo;
import pl.meldetro.securephone.remote.filter.SlotAndFactoryNameFilterInfo;
import pl.meldetro.securephone.remote.filter.SlotNameFilterInfo;

/** The client stores over their binder proxies: filters, lists, slot binders and chosen certificates. */
@RunWith(RobolectricTestRunner.class)
public class RemoteStoresBinderTest {

    @Test
    public void ownKeyStoreListsItsSlotsByName() throws Exception {
        FakeOwnKeyStore service = new FakeOwnKeyStore();
        service.slots.add(new FakeKeySlot("alice"));
        service.slots.add(new FakeKeySlot("bob"));
        RemoteOwnKeyStore store = new RemoteOwnKeyStore(new RemoteOwnKeyStoreDelegate(
                IRemoteOwnKeyStore$Stub.asInterface(FakeKeySlot.crossProcess(service))));

        // Slots come back in the service's list order, and each one's certificate bytes are those
        // of the matching FakeKeySlot.
        List<RemoteKeySlot> slots = store.listKeySlots();
        assertEquals(2, slots.size());
        assertEquals("alice", slots.get(0).getManufacturer());
        assertArrayEquals(service.slots.get(1).certificate, slots.get(1).getCertificateData());
    }

    @Test
    public void othersStoreExportSendsFilterAndChosenCertificatesBothWays() throws Exception {
        final byte[] cert = {48, 3, 2, 1, 7};
        IRemoteOthersCertStore$Stub service = new IRemoteOthersCertStore$Stub() {
            // The stub stores the first chosen entry's bytes again under the filter's address and
            // returns them only for type 1, so both the return value and the changed chosen set
            // can be checked.
            public byte[] exportCertificates(FilterInfo filter, ChosenCertificatesInfo chosen, int type, ExceptionInfo ei) {
                Map.Entry<String, byte[]> entry = chosen.getEntries().iterator().next();
                chosen.putCertificate(((EmailAddressFilterInfo) filter).getEmailAddress(), entry.getValue());
                return type == 1 ? entry.getValue() : null;
            }
            public List findCertificatesByFilter(FilterInfo filter, ExceptionInfo ei) { return null; }
            public byte[] resolveCertificate(byte[] givenCert, ExceptionInfo ei) { return null; }
            public void deleteCertificate(byte[] fingerprint, ExceptionInfo ei) { }
            public void updateCertificate(byte[] oldCert, byte[] newCert, ExceptionInfo ei) { }
            public void putCertificate(String path, byte[] certificate, ExceptionInfo ei) { }
            public byte[] getCertificate(String dir, ExceptionInfo ei) { return null; }
        };
        RemoteOthersCertStore store = new RemoteOthersCertStore(new RemoteOthersCertStoreDelegate(
                IRemoteOthersCertStore$Stub.asInterface(FakeKeySlot.crossProcess(service))));
        ChosenCertificatesInfo chosen = new ChosenCertificatesInfo();
        // Starting with one entry for bob, the service adds carol, so two entries must come back
        // with carol mapped to the same bytes.
        chosen.putCertificate("bob@example.org", cert);

        // Type 1 makes the stub return the chosen bytes; any other type would give null here.
        assertArrayEquals(cert, store.getCertificate(new EmailAddressFilterInfo("carol@example.org"), chosen, 1));
        // Reading the caller's own ChosenCertificatesInfo shows that the service's addition was
        // sent back into it.
        Map<String, byte[]> reloaded = new HashMap<String, byte[]>();
        for (Map.Entry<String, byte[]> entry : chosen.getEntries()) {
            reloaded.put(entry.getKey(), entry.getValue());
        }
        assertEquals(2, reloaded.size());
        assertArrayEquals(cert, reloaded.get("carol@example.org"));
    }

    @Test
    public void everyFilterComesBackAsItsOwnKindWithItsFields() {
        byte[] a = {1, 2};
        byte[] b = {3};
        byte[] c = {4, 5, 6};
        // Order matters: each filter's getType must equal its index, from MatchAllFilterInfo at 0
        // to SignerIdFilterInfo at 10.
        FilterInfo[] filters = {new MatchAllFilterInfo(), new CertificateIdFilterInfo(a),
                new EmailAddressFilterInfo("e@x"), new SlotNameFilterInfo("s"),
                new EmailAndCertificateFilterInfo("e@x", a), new InitializedFilterInfo("i"),
                new PublicRSAKeyFilterInfo(a, b), new KeyTransRecipeintIdFilterInfo(a, b, c),
                new SlotAndFactoryNameFilterInfo("s", "f"), new GivenCertificateFilterInfo(c),
                new SignerIdFilterInfo(c, b, a)};
        for (int i = 0; i < filters.length; i++) {
            Parcel sent = Parcel.obtain();
            filters[i].writeToParcel(sent, 0);
            // Writing leaves the position at the end, so it must be rewound before CREATOR reads
            // the same data.
            sent.setDataPosition(0);
            // The base CREATOR must pick the subclass from what was written rather than rebuild a
            // plain FilterInfo.
            FilterInfo received = FilterInfo.CREATOR.createFromParcel(sent);
            assertEquals(filters[i].getClass(), received.getClass());
            assertEquals(i, received.getType());
            Parcel again = Parcel.obtain();
            received.writeToParcel(again, 0);
            // Writing the received filter again must give identical bytes, so no field is lost or
            // reordered in the round trip.
            assertArrayEquals(sent.marshall(), again.marshall());
        }
    }
}
