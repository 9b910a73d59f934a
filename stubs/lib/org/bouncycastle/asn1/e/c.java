package lib.org.bouncycastle.asn1.e;

import org.bouncycastle.asn1.pkcs.CertificationRequest;

import lib.org.bouncycastle.asn1.ASN1Object;
import lib.org.bouncycastle.asn1.an;
import lib.org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Replacement for Bouncy Castle's CertificationRequest, relocated and obfuscated as
 * lib.org.bouncycastle.asn1.e.c.
 */
public class c extends ASN1Object {
    private final CertificationRequest request;

    public c(d info, AlgorithmIdentifier signatureAlgorithm, an signature) {
        request = new CertificationRequest(info.real(), signatureAlgorithm.real(),
                (org.bouncycastle.asn1.ASN1BitString) signature.real());
    }

    public CertificationRequest real() {
        return request;
    }
}
