package lib.org.bouncycastle.crypto.k;

import java.io.IOException;

import org.bouncycastle.crypto.util.PublicKeyFactory;

import lib.org.bouncycastle.asn1.j.m;
import lib.org.bouncycastle.crypto.h.a;

/**
 * Replacement for Bouncy Castle's PublicKeyFactory, relocated and obfuscated as
 * lib.org.bouncycastle.crypto.k.c: a(SubjectPublicKeyInfo) = createKey.
 */
public class c {
    public static a a(m keyInfo) throws IOException {
        return a.wrap(PublicKeyFactory.createKey(keyInfo.real()));
    }
}
