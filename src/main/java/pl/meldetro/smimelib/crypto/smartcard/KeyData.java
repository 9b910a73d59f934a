/*
 * Serves a fixed byte array as a DataProvider and keeps a reference to its owning smart-card
 * engine; getData returns the array itself.
 */
package pl.meldetro.smimelib.crypto.smartcard;

class KeyData implements pl.meldetro.contrib.bc.pkcs12.DataProvider {

    final AbstractSmartCardEngine owner;
    final byte[] data;


    KeyData(AbstractSmartCardEngine owner, byte[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public byte[] getData() {
        return data;
    }
}
