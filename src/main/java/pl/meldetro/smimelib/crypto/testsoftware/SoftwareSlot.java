/*
 * Keeps one key slot's label, certificate and key info in memory for SoftwareEngine, which reads
 * them through the package-private accessors. authorizeKeyInfo hands out the key info, first
 * asking the inherited verify to approve when data is given. getInfo casts the inherited engine
 * field to SlotInfo.
 */
package pl.meldetro.smimelib.crypto.testsoftware;

import lib.org.bouncycastle.asn1.e.m;
import lib.org.bouncycastle.cert.b;

import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.OperationCancelledException;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;

public final class SoftwareSlot extends pl.meldetro.smimelib.crypto.keystore.SoftwareSlot {

    /**
     * Kept apart from the label given to the superclass constructor; setLabel updates only this
     * copy.
     */
    private String label;
    private b certificate2;
    private m keyInfo;

    public SoftwareSlot(SoftwareEngine engine, String label, m keyInfo) {
        super(label, engine);
        this.label = label;
        this.certificate2 = null;
        this.keyInfo = keyInfo;
    }

    b getCertificate2() {
        return certificate2;
    }

    /**
     * The verify flag selects mode 1 when true and 2 when false for the inherited verify; a
     * refusal throws OperationCancelledException.
     */
    m authorizeKeyInfo(boolean verify, byte[] data) throws CryptoEngineException
    {
        // without data no authorization is requested
        if (data != null && !verify(this,
                                                   verify ? 1 : 2, data))
        {
            throw new OperationCancelledException();
        }
        return keyInfo;
    }

    String getLabel() {
        return label;
    }

    void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getSlotName() {
        // A failure in getSlotDescription becomes a placeholder holding the exception message, so this
        // always returns a string.
        String ret;
        try {
            ret = getSlotDescription();
        } catch (CryptoEngineException e) {
            ret = "??? [exception " + e.getMessage() + "]";
        }
        return ret;
    }

    @Override
    public SlotInfo getInfo() {
        return (SlotInfo)engine;
    }

    @Override
    public String getAlias() {
        // Delegates to the slot info from getInfo, so the slot's own label is not used here.
        return getInfo().getAlias();
    }

    @Override
    public String getDisplayName() {
        return "TestSoftwareSlot";
    }
}
