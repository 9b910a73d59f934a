/*
 * Static helpers that move RSA keys and certificates between the JCA types and the bundled
 * BouncyCastle types. The keystore wrapper inherits them to turn certificate holders into keystore
 * certificates and back. Each conversion goes either through the numeric key components or through
 * the encoded bytes.
 */
package pl.meldetro.smimelib.crypto.keystore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

import lib.org.bouncycastle.cert.X509CertificateHolder;
import pl.meldetro.contrib.bc.pkcs12.PrivateKeyData;

public class KeyConverter {
    /**
     * The accessor order b, d, c, e through i is the positional order the eight-argument
     * RSAPrivateCrtKeySpec constructor expects, so reordering these calls would swap key
     * components.
     */
    public static RSAPrivateCrtKeySpec toPrivateKeySpec(lib.org.bouncycastle.crypto.h.v params) {
        return new RSAPrivateCrtKeySpec(params.b(), params.d(), params.c(), params.e(), params.f(),
                                        params.g(), params.h(), params.i());
    }

    public static lib.org.bouncycastle.asn1.j.k toAsn1PublicKey(RSAPublicKeySpec keySpec) {
        return new lib.org.bouncycastle.asn1.j.k(keySpec.getModulus(), keySpec.getPublicExponent());
    }

    /**
     * Passes all eight CRT components, modulus first, in the same order as the spec constructor
     * above.
     */
    public static lib.org.bouncycastle.asn1.e.n toAsn1PrivateKey(RSAPrivateCrtKey key) {
        return new lib.org.bouncycastle.asn1.e.n(key.getModulus(), key.getPublicExponent(),
                                      key.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(),
                                      key.getPrimeExponentP(), key.getPrimeExponentQ(), key.getCrtCoefficient());
    }
    /**
     * Re-parses the holder's bytes through an X.509 CertificateFactory; bytes that are not a valid
     * X.509 encoding surface as CertificateException.
     */
    public static Certificate toX509Certificate(lib.org.bouncycastle.cert.b bcCert) throws CertificateException, IOException {
        byte[] bytes = bcCert.l();
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream in = new ByteArrayInputStream(bytes);
        return cf.generateCertificate(in);
    }

    /**
     * Goes the other way through the encoded form from getEncoded.
     */
    public static X509CertificateHolder toBcCertificate(Certificate cert) throws CertificateEncodingException, IOException {
        X509CertificateHolder certHolder =new X509CertificateHolder(cert.getEncoded());
        return certHolder;
    }

    /**
     * Decodes the bytes as a PKCS#8 RSA private key. A missing RSA KeyFactory or malformed bytes
     * are printed and yield null, so callers must check the result.
     */
    public static Key toPrivateKey(PrivateKeyData key) {
        byte[] keyEncoded = key.getEncoded();
        PrivateKey privateKey = null;
        try {
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(keyEncoded));
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (InvalidKeySpecException e1) {
            e1.printStackTrace();
        }



        return privateKey;
    }

}
