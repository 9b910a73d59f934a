/*
 * Finds certificates whose subject matches a name selector and whose Base64 SHA-1 fingerprint
 * equals a given string, ignoring case. It then returns the bytes of the best match under
 * BestCertificateComparator, which ranks by status first and by the length comparator second.
 */
package pl.meldetro.securephone.android.util;

import android.util.Base64;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import lib.javame.b.h;
import lib.javame.b.t;
import lib.org.bouncycastle.cert.b;

import pl.meldetro.contrib.bc.util.CertificateNameSelector;
import pl.meldetro.smimelib.SmimeLib;

public class FingerprintUtils {

    private static Collection<b> findCertificates(String subject, String fingerprintSHA1) throws NoSuchAlgorithmException, IOException {
        CertificateNameSelector certificateNameSelector = new CertificateNameSelector(subject);
        h certificateStore =  SmimeLib.getCryptoConfig().getMatches(certificateNameSelector);
        Collection<b> certificates = new ArrayList<b>();
        t certificateIterator = certificateStore.a();
        while (certificateIterator.a()) {
            b cert = (b) certificateIterator.b();
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] encoded = cert.l();
            byte[] hash = digest.digest(encoded);
            // Flag 0 is Base64.DEFAULT, which ends the text with a newline, so the expected
            // fingerprint must be in that same form, as sha1Base64 produces.
            String fingerprint = Base64.encodeToString(hash, 0);
            if (fingerprint.equalsIgnoreCase(fingerprintSHA1)) {
                certificates.add(cert);
            }
        }
        return certificates;
    }

    public static byte[] getCertificateBytes(String subject, String fingerprintSHA1) throws IOException, NoSuchAlgorithmException {
        Collection<b> certificates = findCertificates(subject, fingerprintSHA1);
        b bestCert = null;
        byte[] certificateEn = null;
        // An empty match set skips Collections.max and the method returns null.
        if(certificates == null || certificates.size() != 0){
            // Collections.max returns the certificate ranking highest under the comparator chain.
            bestCert = Collections.max(certificates, new BestCertificateComparator(SmimeLib.getCryptoService()));
        }
        if(bestCert != null){
            certificateEn = bestCert.l();
        }
        return certificateEn;
    }

    public static String sha1Base64(byte[] data) throws NoSuchAlgorithmException{
        // Produces the same Base64.DEFAULT form that findCertificates compares against.
        return Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(data), 0);
    }
}
