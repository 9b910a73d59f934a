/*
 * Computes a status code for certificates and chains, first from a status cache held in a
 * RevocationHandler and then, when allowed, by posting the certificate to an enrollment service.
 * checkChain walks the chain pairwise and ORs the results of checkCertificate, which chooses
 * between cached and network answers. requestStatus maps the HTTP reply to 0, 1024 or 512. Results
 * other than 512 are written back to the store, and markValid writes 1024 directly.
 */
package pl.meldetro.smimelib.crypto.certbase;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.operator.h;
import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertFlags;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.revocation.RevocationHandler;
import pl.meldetro.smimelib.http.HttpResponse2;

public class OcspCertificateChecker implements CertificateChecker {
    private RevocationHandler store;

    /**
     * The store given here is reset on every construction.
     */
    public OcspCertificateChecker(RevocationHandler store) {
        this.store = store;
        this.store.reset();
    }

    public long checkCertificate(b cert,
                                 b issuer,
                                 boolean ocspQueryAllowed,
                                 boolean forceOcspQuery,
                                 boolean staleCheckAllowed)
            throws RequestException {
        lib.org.bouncycastle.cert.ocsp.a req = buildOcspRequest(cert, issuer);
        CachedStatus cachedStatus = (CachedStatus) store.fetchStatus(req);

        // A cached revoked status is returned even when a query is forced; any other cached status
        // is returned only without forcing, and only when fresh or when stale use is allowed.
        if (cachedStatus != null) {
            if (CertFlags.toValidationStatus(cachedStatus.getStatus()) == ValidationStatus.REVOKED)
                return cachedStatus.getStatus();
            else if (!forceOcspQuery) {
                if (isStatusFresh(cachedStatus)) {
                    return cachedStatus.getStatus();
                } else {
                    if (staleCheckAllowed) {
                        return cachedStatus.getStatus();
                    } else {
                        // A stale entry that may not be used is passed back to the store, and a
                        // network query follows.
                        store.storeStatus(req);
                    }
                }
            }
        } else {
            // With no entry for this issuer pair, the entry keyed on the certificate as its own
            // issuer is consulted, but only a revoked result ends the check.
            cachedStatus = (CachedStatus) store.fetchStatus(buildOcspRequest(cert, cert));
            if (cachedStatus != null && CertFlags.toValidationStatus(cachedStatus.getStatus()) == ValidationStatus.REVOKED) {
                return cachedStatus.getStatus();
            }
        }

        // 512 is returned whenever no query is made or the query fails, and it is never cached.
        long status = 512L;
        if (ocspQueryAllowed) {
            Hashtable params = new Hashtable();
            try {
                params.put("certificate", new String(a.a(cert.l())));
            } catch (IOException e) {
                throw new RequestException(SmimeLib.getText(184), e);
            }

            status = requestStatus("/CertEnrollmentService2/cert/check", params);

            Date d = Calendar.getInstance().getTime();
            if (status != 512L)
                store.checkCertificate(cert, issuer, new CachedStatus(status, d.getTime()));
        }
        return status;
    }

    /**
     * A 200 reply with body 0 gives 0; a 200 reply with any other number or an unparsable body
     * gives 1024; every other status code, and any RequestException, gives 512.
     */
    private long requestStatus(String path, Hashtable params) {
        try {
            HttpResponse2 r = SmimeLib.getOptions().postHashtable("enrollment.example", path, params, true, 8443);
            if (r.getStatusCode() == 200) {
                long status = 1024L;
                try {
                    int i = Integer.parseInt(new String(r.getBody()));
                    status = (i == 0) ? 0L : 1024L;
                } catch (NumberFormatException e) {
                }
                return status;
            } else if (r.getStatusCode() == 420) {
                return 512L;
            } else return 512L;
        } catch (RequestException e) {
            if (MLog.verboseFlag) {
                MLog.verbose(MLog.tagFor(this), "RequestException while getting certificate status: " + e.getMessage());
            }
        }
        return 512L;
    }

    @Override
    public long checkChain(b[] chain, boolean networkAllowed, boolean networkRequired) {
        // Results are OR-ed, so 0 from one link and 1024 from another give 1024; a
        // RequestException adds 0x200, which equals 512. With the network off, stale cached values
        // are accepted.
        long status = 0;
        // check chain (except for the last certificate)
        for (int i = 0; i < chain.length - 1; i++) {
            try {
                status |= checkCertificate(chain[i], chain[i + 1], networkAllowed, networkRequired, !networkAllowed);
            } catch (RequestException e) {
                status |= 0x200L;
            }
        }

        // check the last certificate against itself
        b root = chain[chain.length - 1];
        // The last certificate is checked against itself only when root.c(true) is false; an empty
        // array fails here with ArrayIndexOutOfBoundsException.
        if (!root.c(true)) {
            try {
                status |= checkCertificate(root, root, networkAllowed, networkRequired, !networkAllowed);
            } catch (RequestException e) {
                status |= 0x200L;
            }
        }

        return status;
    }

    @Override
    public void markValid(b cert, b issuerCert) {
        // Records 1024 with the current time without any query, the same value a 200 reply with a
        // non-zero number yields.
        Date d = Calendar.getInstance().getTime();
        store.checkCertificate(cert, issuerCert, new CachedStatus(1024L, d.getTime()));
    }

    private lib.org.bouncycastle.cert.ocsp.a buildOcspRequest(b cert, b issuer) throws RequestException {
        try {
            // Any failure while building the cache key becomes a RequestException.
            h digCalc = new lib.org.bouncycastle.operator.a.g()
                    .a(lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.d.a.i));
            return new lib.org.bouncycastle.cert.ocsp.a(digCalc, issuer, cert.d());
        } catch (Exception e) {
            throw new RequestException(SmimeLib.getText(187), e);
        }
    }

    private boolean isStatusFresh(CachedStatus cs) {
        final long ERROR_CERT_REVALIDATE_PERIOD = 3 * 24 * 3600 * 1000; //3 days
        final long NORMAL_CERT_REVALIDATE_PERIOD = 10 * 60 * 1000; // 10 minutes

        Date now = new Date();
        long storeTime = cs.getTimestamp();

        // Fresh means stored at most three days ago and at most ten minutes ahead of now; an entry
        // stored at noon stays fresh until noon three days later.
        return ((now.getTime() >= storeTime - NORMAL_CERT_REVALIDATE_PERIOD) && (now.getTime() <= storeTime + ERROR_CERT_REVALIDATE_PERIOD));
    }
}
