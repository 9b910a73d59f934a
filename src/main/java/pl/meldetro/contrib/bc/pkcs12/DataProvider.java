package pl.meldetro.contrib.bc.pkcs12;

/**
 * A private key entry whose raw data are already its PKCS#8 encoding.
 */
public interface DataProvider extends PrivateKeyEntry {

    byte[] getData();

    @Override
    default byte[] getEncoded() {
        return getData();
    }
}
