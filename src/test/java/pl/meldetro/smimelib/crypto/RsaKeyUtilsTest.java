/*
 * Round-trips RSA keys from RsaKeyUtils.generateKeyPair(1024). The private key goes through
 * encodePrivateKey and decodeKeyBytes and is compared value by value with the generated one. The
 * public key's encoding must be accepted by the JDK's KeyFactory as an X.509 SubjectPublicKeyInfo
 * with the same modulus and exponent.
 */
package pl.meldetro.smimelib.crypto;

import static org.junit.Assert.assertEquals;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.junit.Test;

import lib.org.bouncycastle.crypto.b_2;
import lib.org.bouncycastle.crypto.h.u;
import lib.org.bouncycastle.crypto.h.v;

public class RsaKeyUtilsTest {

    @Test
    public void privateKeyEncodingDecodesToTheSameKey() throws Exception {
        b_2 keys = RsaKeyUtils.generateKeyPair(1024);
        v generated = (v) keys.b();

        v decoded = (v) RsaKeyUtils.decodeKeyBytes(RsaKeyUtils.encodePrivateKey(keys));

        assertEquals(generated.b(), decoded.b());
        assertEquals(generated.c(), decoded.c());
        assertEquals(generated.i(), decoded.i());
    }

    @Test
    public void publicKeyEncodingIsASubjectPublicKeyInfo() throws Exception {
        b_2 keys = RsaKeyUtils.generateKeyPair(1024);

        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(RsaKeyUtils.encodePublicKey(keys)));

        assertEquals(((u) keys.a()).b(), key.getModulus());
        assertEquals(((u) keys.a()).c(), key.getPublicExponent());
    }
}
