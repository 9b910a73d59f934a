/*
 * Holds one slot's flags and sizes in plain fields, with getters and setters that store and return
 * values without checks or side effects; KeyState, which Token.getState returns, inherits it
 * unchanged.
 */
package pl.meldetro.pkiapplet;

/**
 * State of one key slot, as the slot list reports it. Every flag is false and every number 0
 * until set.
 */
public class SlotState {
    /**
     * Setting this or any other field only changes this object; it does not call
     * ApduProcessor.notifyStateChanged, so writeDefaults reports no change.
     */
    private boolean pinSet;
    private boolean pinVerified;
    private boolean readOnly;
    private boolean modifiable;
    private boolean publicKeyPresent;
    private boolean privateKeyPresent;
    private boolean certificatePresent;
    private boolean blocked;
    private boolean keyExportAllowed;
    /**
     * A value of 0 cannot be told apart from a length that was never set, since 0 is also the
     * default.
     */
    private int keyLength;
    private int dataOffset;
    private int certificateLength;

    public boolean isPinSet() {
        return pinSet;
    }

    public void setPinSet(boolean pinSet) {
        this.pinSet = pinSet;
    }

    public boolean isPinVerified() {
        return pinVerified;
    }

    public void setPinVerified(boolean pinVerified) {
        this.pinVerified = pinVerified;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public boolean isPublicKeyPresent() {
        return publicKeyPresent;
    }

    public void setPublicKeyPresent(boolean publicKeyPresent) {
        this.publicKeyPresent = publicKeyPresent;
    }

    public boolean isPrivateKeyPresent() {
        return privateKeyPresent;
    }

    public void setPrivateKeyPresent(boolean privateKeyPresent) {
        this.privateKeyPresent = privateKeyPresent;
    }

    public void setCertificatePresent(boolean certificatePresent) {
        this.certificatePresent = certificatePresent;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isKeyExportAllowed() {
        return keyExportAllowed;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    public int getDataOffset() {
        return dataOffset;
    }

    /**
     * Any int is accepted, negative included, and is not checked against keyLength or
     * certificateLength.
     */
    public void setDataOffset(int dataOffset) {
        this.dataOffset = dataOffset;
    }

    public int getCertificateLength() {
        return certificateLength;
    }

    /**
     * Kept as given with no upper bound; the object does not tie it to certificatePresent.
     */
    public void setCertificateLength(int certificateLength) {
        this.certificateLength = certificateLength;
    }
}
