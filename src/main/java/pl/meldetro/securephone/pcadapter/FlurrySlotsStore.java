/*
 * Builds the slot table that the PC adapter works with from a remote own key store, and turns a
 * remote slot into a FlurrySlot whose parent table is this store.
 */
package pl.meldetro.securephone.pcadapter;

import pl.meldetro.pcadapter.RemoteKeyStoreAdapter;
import pl.meldetro.pkiapplet.Token;
import pl.meldetro.securephone.remote.client.RemoteKeySlot;
import pl.meldetro.securephone.remote.client.RemoteOwnKeyStore;

public class FlurrySlotsStore extends RemoteKeyStoreAdapter {
	
	public FlurrySlotsStore(RemoteOwnKeyStore remoteKeyStore) {
		super(remoteKeyStore);
	}

	@Override
	protected Token createSlot(RemoteKeySlot remoteSlot) {
		return new FlurrySlot(remoteSlot, this);
	}
}
