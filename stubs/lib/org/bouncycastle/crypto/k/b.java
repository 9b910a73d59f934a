package lib.org.bouncycastle.crypto.k;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.util.PrivateKeyFactory;

import lib.org.bouncycastle.asn1.e.m;
import lib.org.bouncycastle.crypto.h.a;

/**
 * Replacement for Bouncy Castle's PrivateKeyFactory, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.k.b: a(PrivateKeyInfo) = createKey.
 */
public class b {
    public static a a(m keyInfo) throws IOException, lib.javame.security.NoSuchAlgorithmException {
        return a.wrap(PrivateKeyFactory.createKey((PrivateKeyInfo) keyInfo.real()));
    }
}
