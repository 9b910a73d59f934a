/*
 * Static helpers that generate key pairs and convert between key objects, their info structures
 * and encoded bytes. Private keys go from key through toPrivateKeyInfo and encodeKeyInfo, and back
 * through parseKeyInfo and decodeKeyInfo. Public keys go from key pair through toPublicParams,
 * toPublicKeyInfo and encodePublicKeyInfo. Both info structures carry the same algorithm
 * identifier built from k.h_.
 */
package pl.meldetro.smimelib.crypto;

import java.io.IOException;
import java.math.BigInteger;

import lib.javame.security.NoSuchAlgorithmException;
import lib.javame.security.SecureRandom;
import lib.org.bouncycastle.asn1.e.n;
import lib.org.bouncycastle.asn1.k_2;
import lib.org.bouncycastle.crypto.h.a;
import lib.org.bouncycastle.crypto.h.t;
import lib.org.bouncycastle.crypto.h.u;
import lib.org.bouncycastle.crypto.h.v;
import lib.org.bouncycastle.crypto.k.b;

public class RsaKeyUtils {
    public static lib.org.bouncycastle.crypto.b_2 generateKeyPair(int strength) {
        // strength is passed to the generator parameters together with two fixed values and a new
        // SecureRandom, so every call produces a new pair.
        t kpgParams = new t(BigInteger.valueOf(0x10001), new SecureRandom(), strength, 25);
        lib.org.bouncycastle.crypto.d.e rsaKpGen = new lib.org.bouncycastle.crypto.d.e();
        rsaKpGen.a(kpgParams);
        return rsaKpGen.a();
    }

    public static lib.org.bouncycastle.asn1.e.m toPrivateKeyInfo(a privKey) {
        // The cast means only keys of type v are accepted; any other type throws
        // ClassCastException.
        v privKeyParams = (v) privKey;
        // The eight values are read from the key in the order b, d, c, e, f, g, h, i and passed
        // positionally, so that order must be kept.
        n rsaPrivKeyStruct = new n(
                privKeyParams.b(),
                privKeyParams.d(),
                privKeyParams.c(),
                privKeyParams.e(),
                privKeyParams.f(),
                privKeyParams.g(),
                privKeyParams.h(),
                privKeyParams.i());
        return new lib.org.bouncycastle.asn1.e.m(lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.h_), rsaPrivKeyStruct.c());
    }

    public static lib.org.bouncycastle.asn1.e.m parseKeyInfo(byte[] encodedKey) throws IOException {
        // Throws IOException when k_2.a cannot parse the bytes.
        return lib.org.bouncycastle.asn1.e.m.a(k_2.a(encodedKey));
    }

    public static byte[] encodeKeyInfo(lib.org.bouncycastle.asn1.e.m privateKeyInfo) {
        return privateKeyInfo.d().b();
    }

    public static byte[] encodePrivateKey(lib.org.bouncycastle.crypto.b_2 keys) {
        // The private half is taken from keys.b() and must be of type a, or the cast fails.
        a privKey = (a) (keys.b());
        return encodeKeyBytes(privKey);
    }

    public static byte[] encodeKeyBytes(a privKey) {
        lib.org.bouncycastle.asn1.e.m privateKeyInfo = toPrivateKeyInfo(privKey);
        return encodeKeyInfo(privateKeyInfo);
    }

    public static a decodeKeyInfo(lib.org.bouncycastle.asn1.e.m privateKeyInfo) throws IOException, NoSuchAlgorithmException {
        return (b.a(privateKeyInfo));
    }

    public static a decodeKeyBytes(byte[] encodedKey) throws IOException, NoSuchAlgorithmException {
        lib.org.bouncycastle.asn1.e.m privateKeyInfo = parseKeyInfo(encodedKey);
        return decodeKeyInfo(privateKeyInfo);
    }

    public static lib.org.bouncycastle.asn1.j.k toPublicParams(lib.org.bouncycastle.crypto.b_2 keys) {
        // The public half is taken from keys.a() and must be of type u, or the cast fails.
        u pubKey = (u) keys.a();

        lib.org.bouncycastle.asn1.j.k publicKeyStruct = new lib.org.bouncycastle.asn1.j.k(
                pubKey.b(),
                pubKey.c());

        return publicKeyStruct;
    }

    public static lib.org.bouncycastle.asn1.j.m toPublicKeyInfo(lib.org.bouncycastle.asn1.j.k publicKeyStruct) {
        // Uses the same algorithm identifier as toPrivateKeyInfo, so both encodings name the same
        // algorithm.
        return new lib.org.bouncycastle.asn1.j.m(lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.h_), publicKeyStruct);
    }

    public static byte[] encodePublicKey(lib.org.bouncycastle.crypto.b_2 keys) {
        lib.org.bouncycastle.asn1.j.k publicKeyStruct = toPublicParams(keys);
        lib.org.bouncycastle.asn1.j.m publicKeyInfo = toPublicKeyInfo(publicKeyStruct);
        return encodePublicKeyInfo(publicKeyInfo);
    }

    public static byte[] encodePublicKeyInfo(lib.org.bouncycastle.asn1.j.m publicKeyInfo) {
        return publicKeyInfo.d().b();
    }
}
