/*
 * Converts smimelib objects to and from plain forms that can cross the remote boundary, and maps
 * SecurePhoneException failures back to local exception types. Certificates travel as encoded byte
 * arrays and are parsed back into X509CertificateHolder on the receiving side. Selection contexts
 * travel as the ints 0, 1 and 2, and store settings as one int written through Java object
 * serialization. Key preferences travel as ASN.1 encodings. Each to/from, serialize/deserialize or
 * ToBytes/FromBytes pair must be used together so that both sides agree on the format.
 */
package pl.meldetro.securephone.remote.smimelib;

import android.os.BadParcelableException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lib.javame.b.g;
import lib.javame.b.h;
import lib.javame.b.t;
import lib.javame.b.x;
import lib.org.bouncycastle.asn1.ASN1InputStream;
import lib.org.bouncycastle.asn1.bb;
import lib.org.bouncycastle.cert.X509CertificateHolder;
import lib.org.bouncycastle.util.Selector;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.ChosenCertificatesInfo;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.securephone.remote.filter.GivenCertificateFilterInfo;
import pl.meldetro.smimelib.crypto.CertificateStoreSettings;
import pl.meldetro.smimelib.crypto.EncodedKeyHolder;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;
import pl.meldetro.smimelib.core.CertificateRepository;

public class RemoteSmimelibUtils {
    /**
     * Parses the byte arrays in list order. An IOException from any entry aborts the whole call
     * and no store is returned.
     */
    public static h createCertificateStore(List<byte[]> certificates) throws IOException {
        h store = new g();
        for (int i = 0; i < certificates.size(); ++i) {
            store.b(new X509CertificateHolder(certificates.get(i)));
        }
        return store;
    }

    /**
     * Always throws, wrapping the exception whole. Callers that want the cause's own type must
     * call rethrowCause first, as RemoteRSAEngine does.
     */
    public static void rethrowAsIllegalState(SecurePhoneException ex) {
        throw new IllegalStateException(ex);
    }

    /**
     * Rethrows a new instance of the cause's type when the cause is of the given type.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Throwable> void rethrowCause(SecurePhoneException ex, Class<E> causeType) throws E {
        // Matches on the exact class name, so a subclass of causeType does not match, and a null
        // cause throws NullPointerException. When the names differ the method returns normally.
        if (ex.getCause().getClass().getName().equals(causeType.getName())) {
            try {
                // The cause class must have a public (String, Throwable) constructor. The new
                // exception gets the outer message, and its cause is the SecurePhoneException
                // itself rather than the original cause.
                Constructor<? extends Throwable> ctor =
                        (Constructor<? extends Throwable>) ex.getCause().getClass().
                                getConstructor(String.class, Throwable.class);
                // The catches below also take the thrown instance when causeType is
                // IllegalArgumentException, which then leaves as IllegalStateException. Every
                // reflection failure likewise hides the wanted type.
                throw (E) ctor.newInstance(ex.getMessage(), ex);
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException(e);
            } catch (InstantiationException e) {
                throw new IllegalStateException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The codes 0, 1 and 2 must stay in step with fromCertSelectionType. A null or any other
     * context throws IllegalArgumentException.
     */
    public static int toCertSelectionType(CertSelectionContext context) {
        if (context == CertSelectionContext.SIGNING) {
            return 0;
        } else if (context == CertSelectionContext.ENCRYPTION) {
            return 1;
        } else if (context == CertSelectionContext.DECRYPTION) {
            return 2;
        } else {
            throw new IllegalArgumentException("Unrecognized cert selection context");
        }
    }
    
    /**
     * Inverse of toCertSelectionType. An unknown code such as 3 throws BadParcelableException, the
     * Android unchecked exception for bad parcel contents.
     */
    public static CertSelectionContext fromCertSelectionType(int type) {
        switch (type) {
            case 0:
                return CertSelectionContext.SIGNING;
            case 1:
                return CertSelectionContext.ENCRYPTION;
            case 2:
                return CertSelectionContext.DECRYPTION;
            default:
                throw new BadParcelableException("Unsupported cert selection context type: " + type);
        }
    }

    /**
     * Walks the repository snapshot, taking each entry's String key as the email. Values that are
     * null or not lib.org.bouncycastle.cert.b are skipped silently. An encoding failure is logged
     * and drops only that email, so the result can hold fewer entries than the snapshot.
     */
    public static ChosenCertificatesInfo toChosenCertificatesInfo(CertificateRepository certificateStore) {
        ChosenCertificatesInfo chosen = new ChosenCertificatesInfo();
        t chosenCerts =
                certificateStore.getSnapshot().a();
        while (chosenCerts.a()) {
            x entry = (x) chosenCerts.b();
            String email = (String) entry.b();
            if (entry.a() != null && entry.a() instanceof lib.org.bouncycastle.cert.b) {
                lib.org.bouncycastle.cert.b certHolder = (lib.org.bouncycastle.cert.b) entry.a();
                try {
                    chosen.putCertificate(email, certHolder.getEncoded());
                } catch (IOException ex) {
                    if (MLog.errorFlag) MLog.error(MLog.tagFor(RemoteSmimelibUtils.class),
                            "Unable to write chosen certificate for email " + email, ex);
                }
            }
        }

        return chosen;
    }

    /**
     * Inverse of toChosenCertificatesInfo. An entry whose bytes fail to parse is logged and left
     * out, so one bad certificate never fails the whole conversion.
     */
    public static CertificateRepository
            fromChosenCertificatesInfo(ChosenCertificatesInfo chosenCertificatesInfo) {
        CertificateRepository certificateStore = new CertificateRepository();
        for (Map.Entry<String, byte[]> chosenCert : chosenCertificatesInfo.getEntries()) {
            try {
                X509CertificateHolder certHolder = new X509CertificateHolder(chosenCert.getValue());
                certificateStore.put(chosenCert.getKey(), certHolder);
            } catch (IOException ex) {
                if (MLog.errorFlag) MLog.error(MLog.tagFor(RemoteSmimelibUtils.class),
                        "Unable to read chosen certificate for email " + chosenCert.getKey(), ex);
            }
        }
        return certificateStore;
    }

    /**
     * The bytes carry the Java serialization stream header and block framing rather than a bare
     * 4-byte int, so only deserializeInt should read them.
     */
    public static byte[] serializeInt(CertificateStoreSettings certificateStoreSettings) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(byteArrayOutputStream);
        oos.writeInt(certificateStoreSettings.toInteger());
        // Closing flushes the buffered block data. Calling toByteArray before this could return
        // bytes without the int.
        oos.close();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * A missing or bad stream header throws StreamCorruptedException from the constructor, and
     * fewer than four data bytes make readInt throw EOFException.
     */
    public static CertificateStoreSettings deserializeInt(byte[] integer) throws IOException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(integer);
        ObjectInputStream ois = new ObjectInputStream(byteArrayInputStream);
        int numberOfInt = ois.readInt();
        ois.close();

        return new CertificateStoreSettings(numberOfInt);
    }

    /**
     * When both are set, the ASN.1 value wins over key info. The bytes come from b() of whichever
     * object is present.
     */
    public static byte[] keyPreferenceToBytes(EncodedKeyHolder keyHolder) {
        if (keyHolder.getAsn1Value() != null) {
            return keyHolder.getAsn1Value().b();
            
        } else if (keyHolder.getKeyInfo() != null) {
            return keyHolder.getKeyInfo().b();
            
        } else { 
            throw new IllegalStateException("FriendlySMIMEEncryptionKeyPreference has neither" +
                    " preferenceAttribute nor subject property set");
        }
    }

    /**
     * Reads only the first ASN.1 object, so trailing bytes are ignored. On empty input readObject
     * returns null, and that null is passed to the holder unchanged.
     */
    public static EncodedKeyHolder keyPreferenceFromBytes(byte[] data) throws IOException {
        ASN1InputStream asn1InputStream = new ASN1InputStream(data);
        bb keyPreferenceASN1 = asn1InputStream.readObject();

        return new EncodedKeyHolder(keyPreferenceASN1);
    }

    /**
     * Matching is driven by the certificate's encoded bytes, which are wrapped in
     * GivenCertificateFilterInfo. An encoding failure surfaces as IOException.
     */
    public static Selector filterInfoSelectorFor(lib.org.bouncycastle.cert.b certificate) throws IOException {
        byte[] certData = certificate.getEncoded();
        GivenCertificateFilterInfo info = new GivenCertificateFilterInfo(certData);
        FilterInfoSelector selector = new FilterInfoSelector(info);
        return selector;
    }

    /**
     * A null array yields null, not an empty list. Order is kept, and one encoding failure aborts
     * the whole list.
     */
    public static List<byte[]> certificatesToByteList(lib.org.bouncycastle.cert.b[] certificates) throws IOException {
        List<byte[]> result = null;
        if (certificates != null) {
            result = new ArrayList<byte[]>(certificates.length);
            for (lib.org.bouncycastle.cert.b c : certificates) {
                result.add(c.getEncoded());
            }
        }
        return result;
    }

    /**
     * Mirror of certificatesToByteList: null in gives null out, indices line up, and any
     * unparsable element aborts with IOException.
     */
    public static X509CertificateHolder[] byteListToCertificates(List<byte[]> certData) throws IOException {
        X509CertificateHolder[] result = null;
        if (certData != null) {
            result = new X509CertificateHolder[certData.size()];
            for (int i = 0; i < certData.size(); ++i) {
                result[i] = new X509CertificateHolder(certData.get(i));
            }
        }
        return result;
    }
}
