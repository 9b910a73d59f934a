package pl.meldetro.smimelib.crypto.cert;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import pl.meldetro.smimelib.core.CertificateRepository;

/**
 * Selects a certificate
 */
public class CertificateSelector {
    /**
     *
     * @param certificates Certificates to choose from.
     * @param senderEmail the email the chosen certificate is remembered for
     * @param certStore store of previously chosen certificates
     * @param policy the selection context
     * @return Selected certificate or null
     */
    public static lib.org.bouncycastle.cert.b findCertificate(lib.javame.b.h certificates, String senderEmail,
                                          CertificateRepository certStore, CertSelectionContext policy) {

        lib.org.bouncycastle.cert.b prevUsedCert = certStore.get(senderEmail);
        if (prevUsedCert != null)
            return prevUsedCert;

        Date currDate = Calendar.getInstance().getTime();
        long currDateTime = currDate.getTime();

        Vector certsList = new Vector();

        //
        // Filter out certificates out of the validity range
        //
        for (lib.javame.b.t certsIt = certificates.a();
             certsIt.a();) {
            lib.org.bouncycastle.cert.b certHolder =
                    (lib.org.bouncycastle.cert.b)certsIt.b();
            long notBefore = certHolder.g().getTime();
            long notAfter = certHolder.h().getTime();

            if (currDateTime >= notBefore && currDateTime <= notAfter) {
                certsList.addElement(certHolder);
            }
        }

        // nothing to do, return null
        if (certsList.size() == 0) {
            return null;
        }
        // one valid certificate, return it
        else if (certsList.size() == 1) {
            prevUsedCert = (lib.org.bouncycastle.cert.b) certsList.elementAt(0);
            certStore.put(senderEmail, prevUsedCert);
            return prevUsedCert;
        }
        // more than one valid certificate to choose from
        else {
            // choose the farthest expiring certificate

            // first sort descending according to notafter
            final lib.org.bouncycastle.cert.b[] sortedCerts =
                    sortByNotAfter(certsList);

            // pick the cert with the farthest expiration date
            prevUsedCert = sortedCerts[0];
            certStore.put(senderEmail, prevUsedCert);
            return prevUsedCert;
        }
    }

    private static lib.org.bouncycastle.cert.b[] sortByNotAfter(Vector certsList) {
        final int size = certsList.size();
        CertificateExpiry[] certExpList = new CertificateExpiry[size];

        CertificateExpiry tempExp;
        lib.org.bouncycastle.cert.b tempCert;

        for (int i=0; i<size; i++) {
            tempCert = (lib.org.bouncycastle.cert.b) certsList.elementAt(i);
            tempExp = new CertificateExpiry
                             (tempCert, tempCert.h().getTime());
            int j = i;
            for (; j > 0 && certExpList[j-1].notAfter < tempExp.notAfter; j--) {
                certExpList[j] = certExpList[j-1];
            }
            certExpList[j] = tempExp;
        }

        final lib.org.bouncycastle.cert.b[] sortedCerts =
                new lib.org.bouncycastle.cert.b[size];
        for (int i=0; i<size; i++) {
            sortedCerts[i] = certExpList[i].certificate;
        }
        
        return sortedCerts;
    }
}
