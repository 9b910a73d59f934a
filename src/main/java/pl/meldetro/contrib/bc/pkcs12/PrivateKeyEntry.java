package pl.meldetro.contrib.bc.pkcs12;

/**
 * A private key read back from a key store entry.
 */
public interface PrivateKeyEntry extends PrivateKeyData {
}
