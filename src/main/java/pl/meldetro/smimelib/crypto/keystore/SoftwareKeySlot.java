/*
 * A named handle on one software slot that forwards key, certificate and public key work to the
 * owning SoftwareKeyEngine, which it also exposes as its SlotInfo. The keystore wrapper's getSlots
 * and createSlot build these handles from its slot records.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.security.interfaces.RSAPublicKey;

import pl.meldetro.contrib.bc.pkcs12.PrivateKeyData;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

public final class SoftwareKeySlot extends SoftwareSlot {

    private String slotName;

    /**
     * The name is the key the keystore wrapper uses in its slot map and as the keystore alias.
     */
    SoftwareKeySlot(SoftwareKeyEngine owner, String emailAddress, String slotName) {
        super(emailAddress, owner);
        this.slotName = slotName;
    }

    @Override
    public String getSlotName() {
        return slotName;
	}

    /**
     * Takes the part after the single space, so "SoftwareSlot 3" shows as the localized software
     * slot label plus " 3". A name that does not split into exactly two parts is logged and shown
     * with 0.
     */
    @Override
    public String getDisplayName() {
        String slotNumberString = "0";

        String[] split = slotName.split(" ");
        if (split.length != 2) {
            MLog.e(MLog.tagFor(this), "Failed to find slot number. slot name: " + slotName);
        } else {
            slotNumberString = split[1];
        }
        return (AndroidConfigurationProvider.getInstance().getContext().getString(R.string.software_slot_name) + " " + slotNumberString);
    }

    /**
     * The cast works only if the owning engine implements SlotInfo; otherwise it throws
     * ClassCastException.
     */
    @Override
    public SlotInfo getInfo() {
        return (SlotInfo) owner;
    }

    @Override
    public String getAlias() {
        return getInfo().getAlias();
    }

    /**
     * Hands the key info and password to the engine's private key import.
     */
    void importCertificate(lib.org.bouncycastle.asn1.e.m privateKeyInfo, String password) throws CryptoEngineException {
        ((SoftwareKeyEngine)owner).importPrivateKey(this, privateKeyInfo, password);
    }

    void setPublicKey(RSAPublicKey rsaPublicKey) {
        ((SoftwareKeyEngine) owner).storePublicKey(this, rsaPublicKey);
    }

    public PrivateKeyData getKeyWrapper(String password) throws CryptoEngineException {
        return ((SoftwareKeyEngine) owner).loadPkcs12(this, password);
    }
}
