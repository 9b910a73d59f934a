/*
 * Selects the first key slot whose slot name equals the given name, also requiring its info's slot
 * name to equal the issuer when an issuer was given; returns null when nothing matches.
 */
package pl.meldetro.smimelib.crypto.cert;

import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class AliasFilter extends KeySlotSelector {
	String name;
	String issuer;

	public AliasFilter(String issuer, String name) {
		this.issuer = issuer;
		this.name = name;
	}

	public AliasFilter(String name) {
		this.name = name;
	}

	@Override
	protected KeySlot select(KeySlot[] slots) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i].getSlotName().equals(this.name)) {
				if(this.issuer == null) return slots[i];
				
				if(slots[i].getInfo().getSlotName().equals(this.issuer))
					return slots[i];
			}
		}

		return null;
	}

}
