package lib.org.bouncycastle.a.a;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.operator.DefaultAlgorithmNameFinder;

/**
 * Replacement for the app's algorithm-name lookup in its relocated Bouncy Castle
 * (lib.org.bouncycastle.a.a.a_3): a(OID string) = the algorithm's name, or the OID when unknown.
 */
public class a_3 {
    public static String a(String oid) {
        return new DefaultAlgorithmNameFinder().getAlgorithmName(new ASN1ObjectIdentifier(oid));
    }
}
