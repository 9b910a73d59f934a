/*
 * Persists request parameters per account name with Java serialization, in a private app file
 * named after the account with a _params suffix. Save writes that file, load reads it back, and
 * delete removes it. Each method catches every exception and logs only when the relevant log flag
 * is set, so callers never see a failure.
 */
package pl.meldetro.securephone.csr;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.crypto.csr.CertificateRequestParameters;

public class CSRPersistenceUtil {

    /**
     * Any earlier file for the same account is overwritten, since openFileOutput with MODE_PRIVATE
     * replaces existing contents.
     */
    public static void saveParameters(String accountName, CertificateRequestParameters params) {
        try (FileOutputStream fos =
                    AndroidConfigurationProvider.getInstance()
                            .getContext()
                            .openFileOutput(accountName + "_params", Context.MODE_PRIVATE)) {
            // The object stream wraps the try-with-resources stream, so flush and close here push
            // the serialized bytes out before the try closes fos.
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(params);
            os.flush();
            os.close();
        } catch (Exception e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(CSRPersistenceUtil.class), "Failed to save CSR retry params.");
                e.printStackTrace();
            }
        }
    }

    /**
     * deleteFile returns false for a missing file rather than throwing, so the catch is reached
     * only by other failures.
     */
    public static void deleteParameters(String accountName) {
        try {
            AndroidConfigurationProvider.getInstance()
                    .getContext()
                    .deleteFile(accountName + "_params");
        } catch (Exception e) {
            // Work is still fine, cert is imported not from CSR.
            if (MLog.infoFlag)
                MLog.info(MLog.tagFor(CSRPersistenceUtil.class), "Failed to delete retry file, this is normal if cert is imported not from CSR.");
        }
    }

    /**
     * Returns null when no file exists, when it cannot be read, or when the stored object is not a
     * CertificateRequestParameters, because the failed cast is caught like any other exception.
     */
    public static CertificateRequestParameters loadParameters(String accountName) {
        CertificateRequestParameters params = null;
        try (FileInputStream fis =
                    AndroidConfigurationProvider.getInstance()
                            .getContext()
                            .openFileInput(accountName + "_params")) {
            ObjectInputStream is = new ObjectInputStream(fis);
            params = (CertificateRequestParameters) is.readObject();
        } catch (Exception e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(CSRPersistenceUtil.class), "Failed to load CSR retry params.");
                e.printStackTrace();
            }
        }
        return params;
    }
}
