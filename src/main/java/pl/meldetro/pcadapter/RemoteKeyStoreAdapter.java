package pl.meldetro.pcadapter;

import java.util.List;

import pl.meldetro.pkiapplet.SlotTable;
import pl.meldetro.pkiapplet.Token;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.client.RemoteKeySlot;
import pl.meldetro.securephone.remote.client.RemoteOwnKeyStore;
import pl.meldetro.securephone.remote.client.SecurePhoneException;

public class RemoteKeyStoreAdapter implements SlotTable {

    private RemoteOwnKeyStore remoteKeyStore;

    public RemoteKeyStoreAdapter(RemoteOwnKeyStore keyStore) {
        this.remoteKeyStore = keyStore;
    }

    @Override
    public Token getSlot(byte i) {
        Token ret;
        try {
            List<RemoteKeySlot> slots = remoteKeyStore.listKeySlots();
            if (i < 0 || i >= slots.size()) {
                ret = new EmptyKeySlot(this);
            } else {
                ret = createSlot(slots.get(i));
            }

        } catch (SecurePhoneException e) {
            if (MLog.verboseFlag)
                MLog.error(MLog.tagFor(this), "unable to get slot :(", e);
            ret = null;
        }
        return ret;
    }

    /**
     * Transform an instance of RemoteKeySlot to Token object.
     * You can override this method using your own class.
     *
     * @param slot remote slot to be transformed
     * @return new token object
     */
    protected Token createSlot(RemoteKeySlot slot) {
        return new RemoteKeySlotAdapter(slot, this);
    }

    /*
     * We always tell PC that keyStore contains 8 slots.
     */
    @Override
    public int getSize() {
        return 8;
    }
}
