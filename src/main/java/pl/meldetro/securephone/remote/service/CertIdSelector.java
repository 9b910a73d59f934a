/*
 * Matches objects against a stored id by implementing f: a(Object) computes the id of each
 * candidate of type b through CertIdMode and compares the bytes. getCertId always uses the mode
 * returned by getDefault.
 */
package pl.meldetro.securephone.remote.service;

import java.security.MessageDigest;
import java.util.Arrays;

import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.f;

import pl.meldetro.securephone.android.MLog;

public class CertIdSelector implements f {

    /**
     * Kept by reference, not copied, so changing the caller's array afterwards changes what
     * matches.
     */
    private byte[] expectedId;

    public CertIdSelector(byte[] expectedId) {
        this.expectedId = expectedId;
    }

    @Override
    public boolean a(Object o) {
        if(o instanceof b){ //certificate
            byte[] candidateId = getCertId((b) o);
            // Arrays.equals compares content byte by byte; two null arrays count as equal.
            if(Arrays.equals(expectedId, candidateId)){
                return true;
            }
        }
        return false;
    }

    public static byte[] getCertId(b certificateHolder){
        return CertIdSelector.CertIdMode.getDefault().getId(certificateHolder);
    }

    static enum CertIdMode{
        SERIAL_NUMBER{
            @Override
            public byte[] getId(b certificateHolder) {
                return certificateHolder.d().toByteArray();
            }
        },FINGERPRINT{
            @Override
            public byte[] getId(b certificateHolder){
                byte[] result = null;
                try {
                    MessageDigest md = MessageDigest.getInstance("SHA-1");
                    // The id is the SHA-1 digest of the bytes from l(), 20 bytes long; on any
                    // failure the error is logged and null is returned.
                    result = md.digest(certificateHolder.l());
                } catch (Exception e) {
                    MLog.error("CertIdSelector","Failed to calculate SHA-1 hash: "+e.getMessage(),e);
                }
                return result;
            }
        };
        public abstract byte[] getId(b certificateHolder);

        /**
         * getCertId and every selector use this mode, so changing it changes which already stored
         * ids still match.
         */
        public static CertIdMode getDefault(){
            return FINGERPRINT;
        }
    }

}
