package pl.meldetro.securephone.csr;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.StringTokenizer;

import lib.org.bouncycastle.cert.X509CertificateHolder;
import lib.org.bouncycastle.util.a.a;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;

/**
 * CSRToChainMapper stores certificate chains mapped to CSR cert ids.
 */
public class CSRToChainMapper {

    /**
     * Chains saved earlier are only found while this prefs file name stays the same.
     */
    private static SharedPreferences prefs() {
        return AndroidConfigurationProvider.getInstance().getContext().getSharedPreferences(
                "pl.meldetro.securephone.csr.CertificateDownloadHelper.PREFS_FILE_NAME", Context.MODE_PRIVATE);
    }

    /**
     * Stores certificate chain in chain store
     * @param certId CertID for CSR
     * @param encodedChain chain of certificates encoded into single, string encoded byte array
     */
    public static void saveChain(long certId, byte[] encodedChain) {
        // The bytes are turned into a String with the platform default charset, and loadChain
        // converts them back the same way, so both sides must agree on that charset.
        prefs()
                .edit()
                .putString(String.valueOf(certId), new String(encodedChain))
                .commit();
    }


    /**
     * Loads chain of certificates mapped to CertId
     * @param certId CertID for CSR
     * @return chain of certificates, or null if none is stored
     */
    public static ArrayList<lib.org.bouncycastle.cert.b> loadChain(long certId)
    {
        ArrayList<lib.org.bouncycastle.cert.b> chain = null;
        String encodedChain = prefs().getString(String.valueOf(certId), null);
        if(encodedChain != null) {
            chain = decodeChain(encodedChain.getBytes());
        }
        return chain;
    }

    /**
     * The stored string holds certificates separated by "|". Each token passes through a.b before
     * parsing. A token that does not parse is skipped, so the list may be shorter than the stored
     * chain, or even empty.
     */
    private static ArrayList<lib.org.bouncycastle.cert.b> decodeChain(byte[] bytes) {
        final String tag = MLog.tagFor(CSRToChainMapper.class);
        ArrayList<lib.org.bouncycastle.cert.b> result = new ArrayList<lib.org.bouncycastle.cert.b>();
        String allChain = new String(bytes);
        //decode, and separate
        StringTokenizer st = new StringTokenizer(allChain, "|");
        MLog.debug(tag, "Encoding chain of certificates...");
        while (st.hasMoreTokens()) {
            byte[] encodedCert = st.nextToken().getBytes();
            encodedCert = a.b(encodedCert);
            try {
                X509CertificateHolder newCert = new X509CertificateHolder(encodedCert);
                MLog.debug(tag, "[CHAIN] CN: " + newCert.p());
                result.add(newCert);
            } catch (IOException e) {
                if (MLog.verboseFlag) {
                    MLog.error(tag, "IOException while encoding certificate: " + e.getMessage(), e);
                }
            }
        }
        return result;
    }

    /**
     * Keys are certIds as decimal strings, in the same form saveChain writes them.
     */
    public static Set<String> getStoredChainIds() {
        return prefs().getAll().keySet();
    }

    public static void removeChain(long certId) {
        prefs().edit().remove(String.valueOf(certId)).commit();
    }
}
