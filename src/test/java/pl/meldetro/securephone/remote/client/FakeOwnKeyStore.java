/*
 * Serves FakeKeySlots as an own key store: listAllKeys reports slot names in insertion order,
 * getKeySlot finds a slot by a SlotNameFilterInfo, and the other calls are inert.
 */
package pl.meldetro.securephone.remote.client;

import java.util.ArrayList;
import java.util.List;

import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteKeySlot;
import pl.meldetro.securephone.remote.IRemoteOwnKeyStore$Stub;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.securephone.remote.filter.SlotNameFilterInfo;

/**
 * Service-side own key store holding FakeKeySlots, handed out as a client RemoteOwnKeyStore whose
 * calls cross a binder.
 */
public class FakeOwnKeyStore extends IRemoteOwnKeyStore$Stub {
    /**
     * Tests may fill this list directly, and its order is the order in which listAllKeys reports
     * the slots.
     */
    final List<FakeKeySlot> slots = new ArrayList<FakeKeySlot>();

    /** A client store over slots of the given names. */
    public static RemoteOwnKeyStore withSlots(String... names) throws Exception {
        FakeOwnKeyStore store = new FakeOwnKeyStore();
        for (String name : names) {
            store.slots.add(new FakeKeySlot(name));
        }
        // crossProcess comes before asInterface, so the returned client store reaches this stub
        // through a proxy.
        return new RemoteOwnKeyStore(new RemoteOwnKeyStoreDelegate(asInterface(FakeKeySlot.crossProcess(store))));
    }

    public List listAllKeys(ExceptionInfo exceptionInfo) {
        List<String> names = new ArrayList<String>();
        for (FakeKeySlot slot : slots) {
            names.add(slot.name);
        }
        return names;
    }

    public IRemoteKeySlot getKeySlot(FilterInfo filter, ExceptionInfo exceptionInfo) {
        for (FakeKeySlot slot : slots) {
            // Only a SlotNameFilterInfo works; any other filter kind throws ClassCastException.
            // The first slot with that name wins, and no match gives null.
            if (slot.name.equals(((SlotNameFilterInfo) filter).getSlotName())) {
                return slot;
            }
        }
        return null;
    }

    public List listKeys(FilterInfo filter, ExceptionInfo exceptionInfo) { return null; }
    public byte[] exportKey(FilterInfo filter, ChosenCertificatesInfo chosenCerts, int format, ExceptionInfo exceptionInfo) { return null; }
    public void reset(ExceptionInfo exceptionInfo) { }
    public void commit(ExceptionInfo exceptionInfo) { }
    public void setEnabled(boolean enabled, ExceptionInfo exceptionInfo) { }
}
