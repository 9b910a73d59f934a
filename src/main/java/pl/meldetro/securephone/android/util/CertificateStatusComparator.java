/*
 * Ranks two certificates by the validation status a CertificateChecker reports for them now. Each
 * status is memoised, so repeated comparisons during a sort query the checker once per
 * certificate.
 */
package pl.meldetro.securephone.android.util;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.smimelib.crypto.CertificateChecker;
import pl.meldetro.smimelib.crypto.cert.CertFlags;

/**
 * Compares certificates according to their status. We prioritise certificates:
 *   OK > UNKNOWN, WARNING > EXPIRED > others
 */
public class CertificateStatusComparator implements Comparator {

    /**
     * Keyed by the certificate's equals and hashCode; entries are never removed, so one instance
     * keeps the first status it saw for each certificate.
     */
    private Map<b, ValidationStatus> statusCache = new HashMap<b, ValidationStatus>();
    private final CertificateChecker certificateValidator;

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareCertificates((b)lhs, (b)rhs);
    }

    public CertificateStatusComparator(CertificateChecker certificateValidator) {
        this.certificateValidator = certificateValidator;
    }

    public int compareCertificates(b cert1, b cert2) {
        // Both lookups share one timestamp, so the two certificates are judged at the same moment.
        long now = System.currentTimeMillis();

        ValidationStatus status1 = statusCache.get(cert1);
        if (status1 == null) {
            try {
                status1 = CertFlags.toValidationStatus(certificateValidator.getValidUntil(cert1, now, false, false));
                statusCache.put(cert1, status1);
            } catch (Exception ex) {
                status1 = ValidationStatus.UNKNOWN;
            }
        }

        ValidationStatus status2 = statusCache.get(cert2);
        if (status2 == null) {
            try {
                status2 = CertFlags.toValidationStatus(certificateValidator.getValidUntil(cert2, now, false, false));
                statusCache.put(cert2, status2);
            } catch (Exception ex) {
                status2 = ValidationStatus.UNKNOWN;
            }
        }

        // Example: OK (3) against EXPIRED (1) gives 2, so the first is greater; WARNING against
        // UNKNOWN gives 0 and leaves the order to the next comparator in a chain.
        return getStatusRank(status1) - getStatusRank(status2);
    }

    private int getStatusRank(ValidationStatus status) {
        switch (status) {
            case OK: return 3;
            case WARNING: return 2;
            case UNKNOWN: return 2;
            case EXPIRED: return 1;
            default: return 0;
        }
    }
}
