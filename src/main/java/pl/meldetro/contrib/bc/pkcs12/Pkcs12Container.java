package pl.meldetro.contrib.bc.pkcs12;

/**
 * A private key unlocked from the software key store with the slot password.
 */
public interface Pkcs12Container extends PrivateKeyData {
}
