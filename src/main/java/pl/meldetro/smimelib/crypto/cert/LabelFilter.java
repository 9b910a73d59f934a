/*
 * Returns the first key slot whose e-mail equals the label, or null when h.a(label) is true or no
 * slot matches.
 */
package pl.meldetro.smimelib.crypto.cert;

import lib.org.bouncycastle.util.h;

import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class LabelFilter extends KeySlotSelector {
	private final String label;

	public LabelFilter(String label) {
		this.label = label;
	}

	@Override
	protected KeySlot select(KeySlot[] slots) {
		if(h.a(label)) {
			return null;
		}
		
		for (KeySlot ks : slots) {
			if (ks.getEmail().equals(label)) {
				return ks;
			}
		}
		return null;
	}
}
