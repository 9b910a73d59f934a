package pl.meldetro.securephone.android.util;

import java.util.Comparator;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.smimelib.crypto.CertificateChecker;

/**
 * Compares certificates according to their status and key size. We prioritise certificates:
 *   status: OK > UNKNOWN, WARNING > EXPIRED > others
 *   (in case of identical status) keysize: longer > shorter
 */
public class BestCertificateComparator extends ComparatorChain<b> {

    public BestCertificateComparator(CertificateChecker certificateValidator) {
        super(new Comparator[]{new CertificateStatusComparator(certificateValidator), new CertificateKeyLengthComparator()});
    }

}
