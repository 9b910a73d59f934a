/*
 * Presents a JCA key through the PKCS#12 container interface; getEncoded returns the key's own
 * encoding, and the owning keystore wrapper is kept alongside.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.security.Key;

import pl.meldetro.contrib.bc.pkcs12.Pkcs12Container;

public class PrivateKeyWrapper implements Pkcs12Container {
    final AndroidSoftwareKeystoreWrapper owner;
    final Key key;

    PrivateKeyWrapper(AndroidSoftwareKeystoreWrapper owner, Key key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public byte[] getEncoded() {

        return key.getEncoded();
    }


}
