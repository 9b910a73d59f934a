/*
 * Wraps one remote key slot as an entry in the PC adapter's slot table; signing is passed
 * unchanged to the adapter base class.
 */
package pl.meldetro.securephone.pcadapter;

import pl.meldetro.pcadapter.RemoteKeySlotAdapter;
import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.SlotTable;
import pl.meldetro.securephone.remote.client.RemoteKeySlot;

public class FlurrySlot extends RemoteKeySlotAdapter {
	
	public FlurrySlot(RemoteKeySlot slot, SlotTable parent) {
		super(slot, parent);
	}
	
	@Override
	public byte[] signData(byte[] dataToSign) throws SlotException {
		return super.signData(dataToSign);
	}

}
