/*
 * Round-trips seeded random data through CipherStreams.encrypt and decrypt. Each direction gets a
 * fresh cipher from CipherFactory and the same parameters. A second test checks that the factory
 * refuses an identifier it has no cipher for.
 */
package pl.meldetro.contrib.bc.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.Random;

import org.junit.Test;

import lib.org.bouncycastle.crypto.e_2;
import lib.org.bouncycastle.crypto.h.p;
import lib.org.bouncycastle.crypto.h.q;
import lib.org.bouncycastle.operator.OperatorCreationException;
import pl.meldetro.contrib.bc.operator.bc.CipherFactory;

public class CipherStreamsTest {
    private static final lib.org.bouncycastle.asn1.j.a AES_128_CBC =
            lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.b.b.h);

    @Test
    public void aesCbcDataIsPaddedEncipheredAndDecipheredBack() throws Exception {
        byte[] data = new byte[1000];
        // Seed 1 makes the 1000 bytes the same on every run.
        new Random(1).nextBytes(data);
        // One parameter object serves both directions, so decryption restores the data only
        // because key and IV match those used to encrypt.
        e_2 params = new q(new p(new byte[16]), new byte[16]);

        byte[] enciphered = CipherStreams.encrypt(new ByteArrayInputStream(data), data.length,
                CipherFactory.createCipher(AES_128_CBC), params).toByteArray();
        byte[] deciphered = CipherStreams.decrypt(new ByteArrayInputStream(enciphered), enciphered.length,
                CipherFactory.createCipher(AES_128_CBC), params).toByteArray();

        // 1000 bytes are 62 blocks of 16 plus 8, so padding fills a 63rd block: 63 × 16 = 1008.
        assertEquals(1008, enciphered.length);
        assertArrayEquals(data, deciphered);
    }

    @Test(expected = OperatorCreationException.class)
    public void factoryRejectsAnAlgorithmItDoesNotKnow() throws Exception {
        CipherFactory.createCipher(lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.h_));
    }
}
