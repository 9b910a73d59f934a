/*
 * Extends CertificateModel with a key slot, an issue status, a selection flag and a
 * certificate-match flag; the issuer name and holder go to the superclass.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class SlotModel extends CertificateModel {
    private KeySlot slot;
    /**
     * The constructor always overwrites this default with its argument, even when that argument is
     * null.
     */
    private SlotModel$CertificateIssueStatus issueStatus = SlotModel$CertificateIssueStatus.STATUS_UNKNOWN;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected = false;
    private boolean certificateMatch;

    public SlotModel(KeySlot slot, String isserName, b holder, SlotModel$CertificateIssueStatus issueStatus){
        super(isserName, holder);
        setSlot(slot);
        this.issueStatus = issueStatus;
    }

    public KeySlot getSlot() {
        return slot;
    }

    public void setSlot(KeySlot slot) {
        this.slot = slot;
    }


    public SlotModel$CertificateIssueStatus getIssueStatus() {
        return issueStatus;
    }

    /**
     * Whether the slot's certificate is the one the server holds for it.
     */
    public void setCertificateMatch(boolean certificateMatch) {
        this.certificateMatch = certificateMatch;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
