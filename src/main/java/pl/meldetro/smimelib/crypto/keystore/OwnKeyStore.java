/*
 * Presents the key slots of all SlotInfo providers a subclass supplies as one store of its own
 * certificates. Lookups, slot creation and rereading hold the private lock object, and because
 * Java monitors are reentrant, createSlot can call readSlots and findKeySlot while holding it.
 * Card events, die and setCardSecure all end in setEnabled, which rereads every provider, notifies
 * the registered listeners and sends a refresh broadcast through the Android context. Certificate
 * searches walk the collected slots and test each non-null certificate against the given selector.
 */
package pl.meldetro.smimelib.crypto.keystore;

import android.content.Intent;

import java.util.Vector;

import lib.org.bouncycastle.util.a_2;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.AbstractCertificateStore;
import pl.meldetro.smimelib.crypto.cert.EmailSlotSelector;
import pl.meldetro.smimelib.crypto.cert.KeySlotSelector;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeyStoreException;

public abstract class OwnKeyStore extends AbstractCertificateStore implements SlotManager {

	//
	// Listeners for Key Slot changes
	//
    private Vector<SlotListener> listeners = new Vector<SlotListener>();
	
	//
	// Thread synchronization object
	//
	private final Object lock = new Object();

	@Override
	public void onCardStateChanged(boolean card_is_attached) {
		// Any card attach or detach triggers a full reread and notification.
		setEnabled(false);
	}
	
	@Override
	public void onMonitorDisconnected() {
	}


	@Override
	public KeySlot findKeySlot(KeySlotSelector sel) {
		synchronized (lock) {
			return sel.chooseKeySlot(collectSlots());
		}
	}

	@Override
	public KeySlot createSlot(SlotInfo city, String pin, SlotPersonalizationParameters config) throws KeyStoreException, CryptoEngineException {
		// The provider must be one of getSlotProviders(), where a_2.a returning -1 rejects it, and
		// must not have index 0; the first slot without a description is personalized, and then a
		// slot is looked up by an EmailSlotSelector built from the pin.
		if (a_2.a(getSlotProviders(), city) == -1)
			throw new KeyStoreException(SmimeLib.getText(84));
		else if (city.getIndex() == 0)
			throw new KeyStoreException(SmimeLib.getText(85));
		else {
			synchronized (lock) {
				KeySlot[] slots = city.getSlots();
				for (int i = 0; i < slots.length; i++) {
					KeySlot keySlot = slots[i];
					if (keySlot.getSlotDescription() == null) {
						keySlot.personalize(pin, config);
						readSlots(false);
						return findKeySlot(new EmailSlotSelector(pin));
					}
				}
			}
			// Reached when every slot of the provider already has a description.
			throw new KeyStoreException(SmimeLib.getText(86));
		}
	}

	@Override
	public KeySlot personalizeSlot(KeySlot slot, String pin, SlotPersonalizationParameters config) throws CryptoEngineException {
        slot.personalize(pin, config);
        readSlots(false);
        return slot;
    }

	/**
	 * Rereads all slots, notifies the listeners and broadcasts a refresh.
	 */
	@Override
	public void setEnabled(boolean enable) {
		
		readSlots(enable);
		
		// Iterates over a snapshot array, so listeners added or removed during a callback only
		// take part in later rounds; null entries are skipped.
		for (SlotListener listener : listeners.toArray(new SlotListener[0])) {
			if (listener != null) 
				listener.onSlotChanged();
		}
        broadcastRefresh();
	}

    @Override
    public void setCardSecure(boolean secure) {
        setEnabled(secure);
    }

    @Override
    public void die() {
        setEnabled(false);
    }

    @Override
    public void addListener(SlotListener listener) {
        if (!listeners.contains(listener))
            listeners.addElement(listener);
    }

    @Override
    public void removeListener(SlotListener listener) {
        if (listeners.contains(listener))
            listeners.removeElement(listener);
    }

	/**
	 * Refreshes initialized providers and calls getCertificate on every slot so each slot's cache
	 * is filled; an error in one provider is logged and the next provider is still read.
	 */
	private void readSlots(boolean enable) {
		synchronized (lock) {

			if (MLog.infoFlag)
				MLog.info(MLog.tagFor(this), "Starting reading slots in SecureMailOwnKeyStore...");

			// read the slots of each provider
			SlotInfo[] slotInfos = getSlotProviders();

			for (int i = 0; i < slotInfos.length; i++) {
				SlotInfo si = slotInfos[i];
				if (si.isInitialized())
					si.refresh();
				if (MLog.infoFlag)
					MLog.info(MLog.tagFor(this), "Reading slots from " + si.getAlias());
				try {
					KeySlot[] slots = si.getSlots();
					// force read
					for (int j = 0; j < slots.length; j++) {
						slots[j].getCertificate();
					}
					if (MLog.infoFlag)
						MLog.info(MLog.tagFor(this), "Read " + slots.length + " slots from " + si.getAlias());
				} catch (CryptoEngineException cryptoEngineException) {
					if (MLog.verboseFlag)
			        	MLog.error(MLog.tagFor(this), "Error getting slots from " + si.getAlias() +
			        			": " + cryptoEngineException.getMessage());
				}
			}

			if (MLog.infoFlag)
				MLog.info(MLog.tagFor(this), "Finished reading slots in SecureMailOwnKeyStore...");

		}
	}

	/**
	 * Not synchronized itself, since its callers hold the lock. Null slots and failing providers
	 * are skipped, so the array may be shorter than the total slot count.
	 */
	private KeySlot[] collectSlots() {
		Vector cSlots = new Vector();
		SlotInfo[] slotInfos = getSlotProviders();
		for (int i = 0; i < slotInfos.length; i++) {
            SlotInfo slotInfo = slotInfos[i];
            try {
				KeySlot[] slots = slotInfo.getSlots();
				for (int j = 0; j < slots.length; j++) {
					if (slots[j] != null)
						cSlots.addElement(slots[j]);
				}
            } catch (CryptoEngineException cryptoEngineException) {
				if (MLog.verboseFlag)
					MLog.error(MLog.tagFor(this), "Error reading slots from " + slotInfo.getAlias() +
									cryptoEngineException.getMessage());
			}
		}
		KeySlot[] result = new KeySlot[cSlots.size()];
		cSlots.copyInto(result);
		return result;
	}
	
	@Override
	protected boolean acceptsCertificate(final lib.org.bouncycastle.cert.b cert) {
		return false;
	}

	@Override
	public lib.org.bouncycastle.cert.b[] getAllCertificates() {
		// The accept-all filter makes this return every non-null certificate the slots yield; the
		// array is sized by result.b() and filled by result.a.
		lib.javame.b.h result = findCertificates(new AcceptAllCertFilter(this));
		lib.org.bouncycastle.cert.b[] allCerts = new lib.org.bouncycastle.cert.b[result.b()];
		result.a(allCerts);
		return allCerts;
	}

	@Override
	public boolean containsCertificate(lib.org.bouncycastle.cert.b cert) {
		throw new UnsupportedOperationException(SmimeLib.getText(162));
	}
	
	@Override
	public lib.javame.b.h a(lib.org.bouncycastle.util.f selector) {
		return findCertificates(selector);
	}

	@Override
	public lib.javame.b.h findCertificates(lib.org.bouncycastle.util.f selector) {
		synchronized (lock) {
			lib.javame.b.h result = new lib.javame.b.g();
			KeySlot[] slots = collectSlots();
			for (int j = 0; j < slots.length; j++) {
				try {

                    lib.org.bouncycastle.cert.b cert = slots[j].getCertificate();
                    // Slots without a certificate are skipped before the selector is consulted, so
                    // selectors never receive null.
                    if (cert != null && selector.a(cert))
						 result.b(cert);
					
                } catch (CryptoEngineException cryptoEngineException) {
					if (MLog.verboseFlag)
						MLog.error(MLog.tagFor(this),
							new StringBuffer().append("Error looking for certificate: exception getting certificate in slot ").
							append(slots[j]).append(": ").append(cryptoEngineException.getMessage()).toString());
				}
			}
			return result;
		}
	}

    protected abstract SlotInfo[] getSlotProviders();

	@Override
	public String toString() {
		return SmimeLib.getText(11);
	}
	
	private static final void broadcastRefresh(){
		
		// Receivers registered for this action are told to refresh; the context comes from the
		// shared AndroidConfigurationProvider instance.
		Intent intent = new Intent(
				"pl.meldetro.smimelib.crypto.keystore.OwnKeyStore.OWN_KEYSTORE_REFRESH");
		AndroidConfigurationProvider.getInstance().getContext().sendBroadcast(intent);
	}

}
