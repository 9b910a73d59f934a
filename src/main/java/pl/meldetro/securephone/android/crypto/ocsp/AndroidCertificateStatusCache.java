/*
 * Keeps certificate revocation answers in memory, keyed by CertificateID, and mirrors them to a
 * private app file, implementing the library's RevocationHandler. The constructor loads the file
 * into the nested Hashtable subclass. cacheResponse and storeStatus each change one entry and then
 * rewrite the whole file. fetchStatus reads entries back: an OK status is returned for one day
 * after its timestamp and a revoked one indefinitely. The table's synchronized methods guard each
 * call, but a change and the save that follows it take the lock separately.
 */
package pl.meldetro.securephone.android.crypto.ocsp;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import lib.org.bouncycastle.asn1.p;
import lib.org.bouncycastle.cert.X509CertificateHolder;
import lib.org.bouncycastle.cert.ocsp.CertificateID;
import lib.org.bouncycastle.cert.ocsp.OCSPException;
import lib.org.bouncycastle.operator.DigestCalculator;
import lib.org.bouncycastle.operator.OperatorCreationException;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.revocation.RevocationHandler;
import pl.meldetro.smimelib.crypto.cert.CertFlags;
import pl.meldetro.smimelib.crypto.certbase.CachedStatus;

public class AndroidCertificateStatusCache implements RevocationHandler {

    /**
     * Loading reads the context from AndroidConfigurationProvider outside any try block, so that
     * context must be set before this cache is constructed.
     */
    SerializableStatusCacheTable cacheTable = new SerializableStatusCacheTable(this);

    public AndroidCertificateStatusCache() {
        cacheTable.load();
    }

    static final class SerializableStatusCacheTable extends Hashtable<CertificateID, CachedStatus> {

        private static final long serialVersionUID = 3874216437972458101L;

        final AndroidCertificateStatusCache cache;

        SerializableStatusCacheTable(final AndroidCertificateStatusCache cache) {
            super();
            this.cache = cache;
        }

        /**
         * Logs every insertion, including the ones load makes while rebuilding the table.
         */
        @Override
        public synchronized CachedStatus put(CertificateID key, CachedStatus value) {
            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this), String.format("Caching OCSP response %s for SN = %s", value.getStatusFlags(), key.getSerialNumber()));
            }
            return super.put(key, value);
        }


        /**
         * Hits are logged only when the info flag is set, but misses are always logged as errors.
         * The cast after the lookup means only CertificateID keys may be passed.
         */
        @Override
        public synchronized CachedStatus get(Object key) {
            CachedStatus status = super.get(key);
            CertificateID certId = (CertificateID) key;
            if (status != null) {
                if (MLog.infoFlag) {
                    MLog.info(MLog.tagFor(this), String.format("Request to certificate cache for SN = %s successful", certId.getSerialNumber()));
                }
            } else { // cache miss
                MLog.error(MLog.tagFor(this), String.format("Request to certificate cache for SN = %s failure", certId.getSerialNumber()));
            }
            return status;
        }

        /**
         * Copies each entry into a plain table that maps a byte array from the key's ASN.1 object
         * to a two-slot long array holding the flags and then the timestamp. It serializes that
         * table to CertsStatusCache, replacing the old file. An entry whose conversion throws
         * IOException is left out. A write failure is logged only when both the verbose and error
         * flags are set.
         */
        public synchronized void save() {

            Hashtable<byte[], long[]> table = new Hashtable<byte[], long[]>();
            Enumeration<CertificateID> ks = keys();
            while (ks.hasMoreElements()) {
                CertificateID key = ks.nextElement();
                try {
                    CachedStatus s = get(key);
                    table.put(key.toASN1Object().a(), new long[]{s.getStatusFlags(), s.getTimestamp()});
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Context ctx = AndroidConfigurationProvider.getInstance().getContext();
            ObjectOutputStream out = null;
            try {
                FileOutputStream fout = ctx.openFileOutput("CertsStatusCache",
                        Context.MODE_PRIVATE);
                out = new ObjectOutputStream(fout);
                out.writeObject(table);
                out.flush();

                if (MLog.infoFlag) {
                    MLog.info(MLog.tagFor(this), "CertsStatusCache file saved successfully");
                }

            } catch (IOException e) {
                if (MLog.verboseFlag) {
                    if (MLog.errorFlag) MLog.error(MLog.tagFor(this), "CertsStatusCache save failure: " + e.getMessage());
                }
            } finally {
                try {
                    if (out != null) out.close();
                } catch (IOException ex) {
                }
            }

        }

        /**
         * Empties the table and rebuilds it from CertsStatusCache, reversing save: slot 0 becomes
         * the status flags and slot 1 the timestamp. Any exception, such as the file not existing
         * yet, stops the rebuild and keeps the entries added so far.
         */
        public synchronized void load() {
            Hashtable<CertificateID, CachedStatus> newTable = new Hashtable<CertificateID, CachedStatus>();
            this.clear();
            Context ctx = AndroidConfigurationProvider.getInstance().getContext();
            ObjectInputStream in = null;
            FileInputStream fin = null;
            try {
                fin = ctx.openFileInput("CertsStatusCache");
                in = new ObjectInputStream(fin);
                Hashtable<byte[], long[]> table = (Hashtable<byte[], long[]>) in.readObject();
                MLog.info(MLog.tagFor(this), "CertsStatusCache file read successfully");
                for (Map.Entry<byte[], long[]> entry : table.entrySet()) {
                    this.put(new CertificateID(lib.org.bouncycastle.asn1.c.a.a(p.a(entry.getKey()))), new CachedStatus(entry.getValue()[0], entry.getValue()[1]));
                }
            } catch (Exception e) {
                if (MLog.verboseFlag) {
                    if (MLog.errorFlag) MLog.error(MLog.tagFor(this), "CertsStatusCache read failure: " + e.getMessage() + " Using default settings.");
                }
            } finally {
                // Closing the object stream also closes the file stream, so fin is closed directly
                // only when the object stream was never created.
                if (in != null || fin != null) {
                    try {
                        if (in != null) in.close(); else fin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void reset() {
    }

    /**
     * The cast requires value to be a CachedStatus, and every insertion rewrites the whole file.
     */
    public void cacheResponse(CertificateID key, Object value) {
        cacheTable.put(key, (CachedStatus) value);
        cacheTable.save();
    }

    /**
     * Caches the status under the ID built from the issuer; a revoked status is also cached
     * under an ID built from the subject itself.
     */
    @Override
    public void checkCertificate(lib.org.bouncycastle.cert.b subject, lib.org.bouncycastle.cert.b issuer, CachedStatus value) {
                // The subject-only entry is stored and saved first, so a revoked status causes two
                // file writes.
                if(CertFlags.toValidationStatus(value.getStatusFlags())==ValidationStatus.REVOKED) {
                    try {
                        cacheResponse(createCertId(subject, subject), value);
                    } catch (OCSPException e) {
                        e.printStackTrace();
                    }
                }
            try {
                cacheResponse(createCertId(subject, issuer), value);
            } catch (OCSPException e) {
                e.printStackTrace();
            }
    }

    /**
     * Example: an OK entry stamped at T is returned until T plus 86,400,000 ms and gives null
     * after that, although it stays in the table. Revoked entries never expire here. Any other
     * status, or a miss, gives null.
     */
    @Override
    public Object fetchStatus(CertificateID key) {

        CachedStatus value = cacheTable.get(key);
        if (value != null) {
            ValidationStatus vs = CertFlags.toValidationStatus(value.getStatusFlags());
            if (vs == ValidationStatus.OK) {
                long now = new Date().getTime();
                return (value.getTimestamp() + 24 * 60 * 60 * 1000 > now) ? value : null;
            } else if (vs == ValidationStatus.REVOKED) {
                return value;
            }
        }
        return null;
    }

    /**
     * Removes the entry for key and rewrites the file, so the next fetchStatus for that key
     * returns null.
     */
    @Override
    public void storeStatus(CertificateID key) {
        cacheTable.remove(key);
        cacheTable.save();
    }

    /**
     * Builds an OCSP ID from the issuer argument and the subject's serial number, creating a new
     * digest calculator on each call. If the calculator cannot be created, the failure is rethrown
     * as OCSPException with a library message text.
     */
    public CertificateID createCertId(final lib.org.bouncycastle.cert.b subject, final lib.org.bouncycastle.cert.b issuer) throws OCSPException {
        DigestCalculator selectedDigest = null;
        try {
            selectedDigest = new lib.org.bouncycastle.operator.a.g()
                    .a(lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.d.a.i));
        } catch (OperatorCreationException e) {
            throw new OCSPException(SmimeLib.getText(90), e);
        }
        return new CertificateID(selectedDigest, issuer, subject.getSerialNumber());
    }

}
