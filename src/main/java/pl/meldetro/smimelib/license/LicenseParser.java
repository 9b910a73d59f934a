/*
 * Parses and checks a license server reply. The reply bytes first go through
 * lib.org.bouncycastle.util.a.a.b, and then a fixed big-endian layout is read with
 * DataInputStream, while the static bytesRead counts every byte up to the signature. Those counted
 * bytes form the payload that verifySignature checks against the trailing signature; a read error,
 * a stray trailing byte or a failed check ends in MalformedLicenseServerResponseException. Each
 * license entry is read by parseLicense, which shares the same counter, so parse is synchronized
 * and resets the counter first.
 */
package pl.meldetro.smimelib.license;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.org.bouncycastle.crypto.CryptoException;
import lib.org.bouncycastle.crypto.h.u;
import lib.org.bouncycastle.operator.OperatorCreationException;
import lib.org.bouncycastle.operator.a.j;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.inapp.Distributor;
import pl.meldetro.securephone.inapp.LicenseProduct;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.util.DataReader;

public class LicenseParser {

    /**
     * Running count of payload bytes, shared by parse and parseLicense; it is only meaningful
     * inside one synchronized parse call.
     */
    static int bytesRead;

    public static synchronized LicenseResponse parse(byte[] response) throws InvalidLicenseServerResponseException {
        // The reset is needed because the counter is static and would otherwise carry over from
        // the previous reply.
        bytesRead = 0;
        List<LicenseRecord> licenses = new ArrayList<LicenseRecord>();
        byte[] decoded = lib.org.bouncycastle.util.a.a.b(response);
        ByteArrayInputStream bis = new ByteArrayInputStream(decoded);
        DataInputStream dis = new DataInputStream(bis);
        byte[] appCode = null;
        byte[] sig;
        int type;

        try {
            short version = dis.readShort();
            bytesRead += 2;

            // A mismatch raises UnknownLicenseServerResponseFormatException, which the catch below
            // does not handle because it is not an IOException.
            if (version != ProtocolVersion.VERSION) {
                throw new UnknownLicenseServerResponseFormatException();
            }

            long checkDate = dis.readLong();
            bytesRead += 8;
            // The length byte is signed, so a value above 127 reads as negative; readFully then
            // throws, and the reply is reported as malformed.
            byte size = dis.readByte(); 
            bytesRead += 1;

            appCode = DataReader.readFully(dis, size);
            bytesRead += size;

            type = dis.readByte();
            bytesRead += 1;

            // Signed entry count: a byte with the high bit set is negative, and the loop then
            // reads no entries.
            byte n = dis.readByte();
            bytesRead += 1;

            for (int i = 0; i < n; i++) {
                licenses.add(parseLicense(dis, checkDate));
            }

            // Optional sig block: a length of zero or less leaves sig null and reads no bytes.
            short len = dis.readShort();
            bytesRead += 2;

            if (len > 0) {
                sig = DataReader.readFully(dis, len);
                bytesRead += len;
            } else {
                sig = null;
            }

            // The signature's length and bytes are not added to bytesRead, so they stay outside
            // the payload that is checked.
            len = dis.readShort();
            byte[] signature = DataReader.readFully(dis, len);

            // Any byte left after the signature makes the reply malformed.
            if (dis.available() > 0) {
                throw new MalformedLicenseServerResponseException();
            }

            // Now construct payload and verify signature
            byte[] payload = new byte[bytesRead]; // Everything read before the signature is the signed payload.
            // For example, an empty app code, no entries and no sig give a payload of
            // 2+8+1+0+1+1+2 = 15 bytes.
            System.arraycopy(decoded, 0, payload, 0, bytesRead);

            if (!verifySignature(payload, signature)) {
                throw new MalformedLicenseServerResponseException();
            }

        } catch (IOException e) {
            throw new MalformedLicenseServerResponseException();
        }

        // appCode is non-null here, because every earlier failure throws. An empty code becomes
        // null, and new String decodes with the platform charset.
        return new LicenseResponse(licenses, sig, ((appCode.length > 0) ? new String(appCode) : null),type);
    }

    /**
     * Reads one entry: an active flag byte, an expiry long, then a product name and a code, each
     * prefixed by a short length. That makes 13 bytes plus both lengths.
     */
    private static LicenseRecord parseLicense(DataInputStream dis, long checkDate)
            throws MalformedLicenseServerResponseException, IOException {
        int activeFlag = dis.readByte();
        bytesRead += 1;

        long expiryTime = dis.readLong();
        bytesRead += 8;

        short len = dis.readShort();
        bytesRead += 2;

        byte[] productBytes = DataReader.readFully(dis, len);
        bytesRead += len;

        int size = dis.readShort();
        bytesRead += 2;

        byte[] code = DataReader.readFully(dis, size);
        bytesRead += size;

        String sku;

        // The product name has to match one of the library's version names
        if (productBytes != null) {
            sku = new String(productBytes);
            // The product name must equal SmimeLib.getVersion() or SmimeLib.getVersionName();
            // otherwise the whole reply is rejected.
            if (!sku.equals(SmimeLib.getVersion()) &&
                    !sku.equals( SmimeLib.getVersionName()))
                throw new MalformedLicenseServerResponseException();
        } else {
            throw new MalformedLicenseServerResponseException();
        }

        boolean active;

        // Only 0 and 1 are accepted as the active flag.
        switch (activeFlag) {
            case 1 :
                active = true;
                break;
            case 0 :
                active = false;
                break;
            default :
                throw new MalformedLicenseServerResponseException();
        }

        // An expiry of 0 yields no expiry date. A check date of 0 is replaced by the current time,
        // taken separately for each entry.
        Date expiryDate = (expiryTime == 0) ? null : new Date(expiryTime);
        Date checkDat = (checkDate == 0) ? new Date() : new Date(checkDate);

        // The SKU comes from mapping the code through LicenseProduct.forLegacyAppCode, and every
        // entry parsed here gets Distributor.VOUCHER.
        return new LicenseRecord(
                active, expiryDate, checkDat, LicenseProduct.forLegacyAppCode(new String(code)).getProductSku(), Distributor.VOUCHER
        );
    }

    /**
     * Writes signedData into the verifier built from createKey and returns whether the signature
     * matches. Builder or write failures return false instead of throwing, and are logged when
     * MLog.verboseFlag is set.
     */
    public static boolean verifySignature(byte[] signedData, byte[] signature) {
        try {
            j providerBuilder = new j(new lib.org.bouncycastle.operator.e());
            OutputStream verifierOut;

            lib.org.bouncycastle.operator.c verifier = providerBuilder.a(createKey()).a(new lib.org.bouncycastle.operator.f().a(""));
            verifierOut = verifier.a();

            verifierOut.write(signedData);
            verifierOut.close();

            return verifier.a(signature);
        } catch (OperatorCreationException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(LicenseParser.class), "Finding verifier failed: " + e.getMessage());
            }
            return false;
        } catch (IOException e) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(LicenseParser.class), "Writing signed data to verifier outputStream failed: " + e.getMessage());
            }
            return false;
        }
    }

    /**
     * The input is lic followed by appCode, taken as platform-charset bytes and passed to the
     * engine in one block; a CryptoException from the engine propagates.
     */
    public static byte[] encrypt(String appCode, String lic) throws CryptoException {
        byte[] plainTextBytes = lic.concat(appCode).getBytes();
        u key = createKey();
        //Set up the engine
        lib.org.bouncycastle.crypto.b.a engine = new lib.org.bouncycastle.crypto.b.a(new lib.org.bouncycastle.crypto.c.h());
        //Initialize the engine for encryption with the public key
        engine.a(true, key);
        //Encrypt
        byte[] output = engine.a(plainTextBytes, 0, plainTextBytes.length);
        return output;
    }

    /**
     * Builds a new u value from two BigIntegers and the flag false on every call.
     */
    private static u createKey() {
        BigInteger modulus = new BigInteger(new byte[]{});
        BigInteger publicExponent = new BigInteger(new byte[]{});
        return new u(false, modulus, publicExponent);
    }

}
