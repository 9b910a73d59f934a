package pl.meldetro.contrib.bc.pkcs12;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.jce.interfaces.PKCS12BagAttributeCarrier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

/**
 * Reads a PKCS#12 file with Bouncy Castle. An entry is named by its alias (its friendly name, or
 * the hex of its local key id when it has none) or by the hex of its local key id.
 */
public class PKCS12Wrapper {

    private final KeyStore store;
    private final char[] password;

    /**
     * Throws IOException when the data are not PKCS#12 or the password does not open them.
     */
    public PKCS12Wrapper(byte[] data, char[] password) throws IOException {
        this.password = password;
        try {
            store = KeyStore.getInstance("PKCS12", new BouncyCastleProvider());
            store.load(new ByteArrayInputStream(data), password);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public Enumeration aliases() throws IOException {
        try {
            return store.aliases();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public Enumeration getAliases() throws IOException {
        return aliases();
    }

    /**
     * The entry's private key, or null when it holds none.
     */
    public lib.org.bouncycastle.crypto.h.a getKey(String name) throws IOException {
        try {
            Key key = store.getKey(resolve(name), password);
            return key == null ? null : lib.org.bouncycastle.crypto.h.a.wrap(PrivateKeyFactory.createKey(key.getEncoded()));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * The entry's private key, or null when it holds none or it cannot be read.
     */
    public Object getPrivateKey(String name) {
        try {
            return getKey(name);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The entry's certificate with its bag attributes (friendly name, local key id), or null when
     * it holds none or it cannot be read.
     */
    public lib.org.bouncycastle.cert.b getCertificate(String name) {
        try {
            Certificate cert = store.getCertificate(resolve(name));
            if (cert == null) {
                return null;
            }
            lib.org.bouncycastle.cert.b holder = new lib.org.bouncycastle.cert.b(cert.getEncoded());
            if (cert instanceof PKCS12BagAttributeCarrier) {
                PKCS12BagAttributeCarrier carrier = (PKCS12BagAttributeCarrier) cert;
                for (Enumeration oids = carrier.getBagAttributeKeys(); oids.hasMoreElements(); ) {
                    ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) oids.nextElement();
                    holder.setBagAttribute(oid, carrier.getBagAttribute(oid));
                }
            }
            return holder;
        } catch (Exception e) {
            return null;
        }
    }

    private String resolve(String name) throws Exception {
        if (name == null || store.containsAlias(name)) {
            return name;
        }
        for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); ) {
            String alias = aliases.nextElement();
            if (name.equalsIgnoreCase(localKeyId(store.getCertificate(alias)))) {
                return alias;
            }
        }
        return name;
    }

    private static String localKeyId(Certificate cert) {
        if (!(cert instanceof PKCS12BagAttributeCarrier)) {
            return null;
        }
        ASN1Encodable id = ((PKCS12BagAttributeCarrier) cert).getBagAttribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId);
        return id == null ? null : Hex.toHexString(ASN1OctetString.getInstance(id).getOctets());
    }
}
