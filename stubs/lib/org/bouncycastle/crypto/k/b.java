package lib.org.bouncycastle.crypto.k;

import java.io.IOException;

import org.bouncycastle.crypto.util.PrivateKeyFactory;

import lib.javame.security.NoSuchAlgorithmException;
import lib.org.bouncycastle.asn1.e.m;
import lib.org.bouncycastle.crypto.h.a;

/**
 * Replacement for Bouncy Castle's PrivateKeyFactory, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.k.b: a(PrivateKeyInfo) = createKey, declaring the J2ME port's
 * NoSuchAlgorithmException, which RsaKeyUtils.decodeKeyInfo passes on.
 */
public class b {
    public static a a(m keyInfo) throws IOException, NoSuchAlgorithmException {
        return a.wrap(PrivateKeyFactory.createKey(keyInfo.real()));
    }
}
