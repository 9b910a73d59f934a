package lib.org.bouncycastle.asn1.e;

import org.bouncycastle.asn1.pkcs.ContentInfo;

import lib.org.bouncycastle.asn1.ASN1Object;
import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.asn1.l;

/**
 * Replacement for Bouncy Castle's ContentInfo (PKCS#7), relocated and obfuscated as
 * lib.org.bouncycastle.asn1.e.e: static a(Object) = getInstance, e() = getContentType,
 * f() = getContent.
 */
public class e extends ASN1Object {
    private final ContentInfo info;

    e(ContentInfo info) {
        this.info = info;
    }

    public ContentInfo real() {
        return info;
    }

    public static e a(Object o) {
        return new e(ContentInfo.getInstance(unwrap(o)));
    }

    public l e() {
        return (l) bb.wrap(info.getContentType());
    }

    public bb f() {
        return info.getContent() == null ? null : bb.wrap(info.getContent().toASN1Primitive());
    }
}
