package pl.meldetro.contrib.bc.pkcs12;

/**
 * An exported private key. getEncoded gives its PKCS#8 PrivateKeyInfo encoding; the other two
 * views are built from it.
 */
public interface PrivateKeyData {

    byte[] getEncoded();

    default lib.org.bouncycastle.asn1.e.m getPrivateKeyInfo() {
        Object encoded = getEncoded();
        return lib.org.bouncycastle.asn1.e.m.a(encoded);
    }

    /**
     * The same PrivateKeyInfo, as RemoteKeySlot hands it to PrivateKeyInfo.getInstance.
     */
    default Object a() {
        return getPrivateKeyInfo();
    }
}
