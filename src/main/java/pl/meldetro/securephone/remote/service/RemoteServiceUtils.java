/*
 * Builds matching objects for the crypto library from a FilterInfo that the remote service
 * receives. createSelector switches on getType() to build a certificate match object.
 * createKeySlotStrategy switches on the same code to build a KeySlotSelector, and sends the
 * certificate-based codes back through createSelector wrapped in a CertificateMatcher. Each
 * builder casts the FilterInfo to the subclass expected for its code, so a code that disagrees
 * with the runtime class fails with ClassCastException. The class also collects byte arrays from a
 * collection and picks a PIN provider depending on whether a callback was given.
 */
package pl.meldetro.securephone.remote.service;

import android.os.BadParcelableException;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import lib.javame.util.Collection;
import lib.javame.util.Iterator;
import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.util.f;

import pl.meldetro.contrib.bc.util.CertificateNameSelector;
import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securephone.android.crypto.AndroidCertHelpers;
import pl.meldetro.securephone.remote.IAuthCallback;
import pl.meldetro.securephone.remote.filter.CertificateIdFilterInfo;
import pl.meldetro.securephone.remote.filter.EmailAddressFilterInfo;
import pl.meldetro.securephone.remote.filter.EmailAndCertificateFilterInfo;
import pl.meldetro.securephone.remote.filter.FilterInfo;
import pl.meldetro.securephone.remote.filter.GivenCertificateFilterInfo;
import pl.meldetro.securephone.remote.filter.InitializedFilterInfo;
import pl.meldetro.securephone.remote.filter.KeyTransRecipeintIdFilterInfo;
import pl.meldetro.securephone.remote.filter.PublicRSAKeyFilterInfo;
import pl.meldetro.securephone.remote.filter.SignerIdFilterInfo;
import pl.meldetro.securephone.remote.filter.SlotAndFactoryNameFilterInfo;
import pl.meldetro.securephone.remote.filter.SlotNameFilterInfo;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.core.CertificateRepository;
import pl.meldetro.smimelib.crypto.cert.AliasFilter;
import pl.meldetro.smimelib.crypto.cert.CertSelectionContext;
import pl.meldetro.smimelib.crypto.cert.CertificateMatcher;
import pl.meldetro.smimelib.crypto.cert.CertificateSlotSelector;
import pl.meldetro.smimelib.crypto.cert.EmailSlotWithoutKeySelector;
import pl.meldetro.smimelib.crypto.cert.IssuerSerialFilter;
import pl.meldetro.smimelib.crypto.cert.KeySlotSelector;
import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;
import pl.meldetro.smimelib.crypto.keystore.Signer;

public class RemoteServiceUtils {

    /**
     * Code 0 accepts everything, and 1, 2, 7, 9 and 10 read identifiers from the matching
     * FilterInfo subclass. Code 11 defers to AndroidCertHelpers.isTrustedCertificate. Codes 3, 4,
     * 5, 6 and 8 throw BadParcelableException, whose message names the runtime class rather than
     * the code. createKeySlotStrategy sends only the codes listed here into this switch.
     */
    public static f createSelector(FilterInfo info) throws Exception {
        f selector;
        switch (info.getType()) {
            case 0:
                selector = createAcceptAllSelector(info);
                break;
            case 1:
                selector = createCertIdSelector(info);
                break;
            case 2:
                selector = createEmailSelector(info);
                break;
            case 9:
                selector = createGivenCertSelector(info);
                break;
            case 7:
                selector = createKeyTransRecipientSelector(info);
                break;
            case 10:
                selector = createSignerIdSelector(info);
                break;
            case 11:
                selector = createAndroidCertSelector();
                break;
            default:
                throw new BadParcelableException("Unsupported remote certificate selector " +
                        info.getClass().getSimpleName());
        }
        return selector;
    }

    /**
     * Requires a CertificateIdFilterInfo; the id bytes go straight to CertIdSelector.
     */
    private static f createCertIdSelector(FilterInfo info) throws Exception {
        CertificateIdFilterInfo idFilterInfo = (CertificateIdFilterInfo) info;
        byte[] certId = idFilterInfo.getCertificateId();
        return new CertIdSelector(certId);
    }

    /**
     * The info argument is ignored; the anonymous subclass answers true for every object, null
     * included.
     */
    private static f createAcceptAllSelector(FilterInfo info) {
        f selector = new f() {
            @Override
            public boolean a(Object o) {
                return true;
            }
        };
        return selector;
    }

    /**
     * Matching by address is left wholly to CertificateNameSelector.
     */
    private static f createEmailSelector(FilterInfo info) {
        EmailAddressFilterInfo emailAddressFilterInfo = (EmailAddressFilterInfo) info;
        String address = emailAddressFilterInfo.getEmailAddress();
        CertificateNameSelector selector = new CertificateNameSelector(address);
        return selector;
    }

    /**
     * The encoded bytes reach the b constructor here, so anything it throws propagates from this
     * method before a CertificateSelector is built.
     */
    private static f createGivenCertSelector(FilterInfo info) throws Exception {
        GivenCertificateFilterInfo givenCertificateFilterInfo = (GivenCertificateFilterInfo) info;
        byte[] encodedCert = givenCertificateFilterInfo.getCertificate();
        b holder = new b(encodedCert);
        CertificateSelector selector = new CertificateSelector(holder);
        return selector;
    }

    /**
     * A non-null subject key identifier wins; otherwise issuer and serial must both be non-null,
     * or IllegalArgumentException is thrown. new BigInteger(byte[]) reads the serial as signed
     * big-endian: {0x01, 0x00} gives 256, a first byte of 0x80 or above gives a negative value,
     * and an empty array throws NumberFormatException.
     */
    private static f createKeyTransRecipientSelector(FilterInfo filterInfo) {
        KeyTransRecipeintIdFilterInfo info = (KeyTransRecipeintIdFilterInfo) filterInfo;
        lib.org.bouncycastle.a.b idSelector;
        if (info.getSubjectKeyIdentifier() != null) {
            idSelector = new lib.org.bouncycastle.a.b(info.getSubjectKeyIdentifier());
        } else if (info.getIssuer() != null && info.getSerialNumber() != null) {
            lib.org.bouncycastle.asn1.i.c issuerAndSerialNumber = lib.org.bouncycastle.asn1.i.c.a(info.getIssuer());
            BigInteger serialNumber = new BigInteger(info.getSerialNumber());
            idSelector = new lib.org.bouncycastle.a.b(issuerAndSerialNumber, serialNumber);
        } else {
            throw new IllegalArgumentException();
        }
        return idSelector;
    }

    /**
     * Uses the same precedence and failure rules as createKeyTransRecipientSelector, but builds an
     * a.d instance instead of a.b.
     */
    private static f createSignerIdSelector(FilterInfo filterInfo) {
        SignerIdFilterInfo info = (SignerIdFilterInfo) filterInfo;
        lib.org.bouncycastle.a.d idSelector;
        if (info.getSubjectKeyIdentifier() != null) {
            idSelector = new lib.org.bouncycastle.a.d(info.getSubjectKeyIdentifier());
        } else if (info.getIssuer() != null && info.getSerialNumber() != null) {
            lib.org.bouncycastle.asn1.i.c issuerAndSerialNumber = lib.org.bouncycastle.asn1.i.c.a(info.getIssuer());
            BigInteger serialNumber = new BigInteger(info.getSerialNumber());
            idSelector = new lib.org.bouncycastle.a.d(issuerAndSerialNumber, serialNumber);
        } else {
            throw new IllegalArgumentException();
        }
        return idSelector;
    }

    /**
     * Short-circuit order means non-b objects, null included, yield false without calling the
     * helper.
     */
    private static f createAndroidCertSelector() {
        return new f() {
            @Override
            public boolean a(Object o) {
                return o instanceof b && AndroidCertHelpers.isTrustedCertificate((b) o);
            }
        };
    }

    /**
     * Codes 1, 2, 7, 9, 10 and 11 go through createCertificateSlot, and 3, 4, 5, 6 and 8 each have
     * their own slot builder. Code 0 is absent, so the accept-all filter that createSelector
     * supports is rejected here.
     */
    public static KeySlotSelector createKeySlotStrategy(FilterInfo info) throws Exception {
        KeySlotSelector filter;
        switch (info.getType()) {
            case 1:
            case 9:
            case 7:
            case 11:
            case 2:
                filter = createCertificateSlot(info);
                break;
            case 3:
                filter = createSlotNameSlot(info);
                break;
            case 4:
                filter = createEmailAndCertSlot(info);
                break;
            case 5:
                filter = createInitializedSlot(info);
                break;
            case 6:
                filter = createPublicKeySlot(info);
                break;
            case 10:
                filter = createCertificateSlot(info);
                break;
            case 8:
                filter = createSlotAndFactorySlot(info);
                break;
            default:
                throw new BadParcelableException("Unsupported remote key slot selection strategy " +
                        info.getClass().getSimpleName());
        }
        return filter;
    }

    /**
     * Any exception from createSelector, including BadParcelableException for an unsupported code,
     * propagates to the caller.
     */
    public static KeySlotSelector createCertificateSlot(FilterInfo filterInfo) throws Exception {
        f selector = createSelector(filterInfo);
        CertificateMatcher matcher = new CertificateMatcher(selector);
        return matcher;
    }

    public static KeySlotSelector createSlotNameSlot(FilterInfo filterInfo) {
        SlotNameFilterInfo info = (SlotNameFilterInfo) filterInfo;
        AliasFilter filter = new AliasFilter(info.getSlotName());
        return filter;
    }

    /**
     * Each call builds a fresh repository. It is seeded with the certificate under the email key
     * only when the bytes are non-null; otherwise the slot selector gets an empty repository. The
     * same email keys the repository and drives the name matcher, and the context is always
     * CertSelectionContext.DEFAULT.
     */
    public static KeySlotSelector createEmailAndCertSlot(FilterInfo filterInfo) throws Exception {
        EmailAndCertificateFilterInfo info = (EmailAndCertificateFilterInfo) filterInfo;
        String email = info.getEmailAddress();
        byte[] certificate = info.getCertificate();
        CertificateRepository store = new CertificateRepository();
        if (certificate != null) {
            store.put(email, new b(certificate));
        }
        CertSelectionContext context = CertSelectionContext.DEFAULT;
        CertificateNameSelector selector = new CertificateNameSelector(email);
        CertificateMatcher matcher = new CertificateMatcher(selector);
        CertificateSlotSelector slotSelector = new CertificateSlotSelector(email, store, context, matcher);
        return slotSelector;
    }

    public static KeySlotSelector createInitializedSlot(FilterInfo filterInfo) {
        String slotName = ((InitializedFilterInfo) filterInfo).getInitializationValue();
        EmailSlotWithoutKeySelector filter = new EmailSlotWithoutKeySelector(slotName);
        return filter;
    }

    /**
     * Both values are decoded as signed big-endian, so {0x01, 0x00, 0x01} gives 65537. An unsigned
     * modulus starting at 0x80 or above comes out negative unless a zero byte leads it. The
     * constructor takes the exponent first.
     */
    public static KeySlotSelector createPublicKeySlot(FilterInfo filterInfo) {
        PublicRSAKeyFilterInfo info = (PublicRSAKeyFilterInfo) filterInfo;
        BigInteger modulus = new BigInteger(info.getModulus());
        BigInteger publicExponent = new BigInteger(info.getExponent());
        IssuerSerialFilter filter = new IssuerSerialFilter(publicExponent, modulus);
        return filter;
    }

    /**
     * Every element is cast to b, so a foreign element throws ClassCastException. An IOException
     * from l() aborts the whole call with no partial list; otherwise the results keep iteration
     * order.
     */
    public static List<byte[]> readEncodedCertificates(Collection collection) throws IOException {
        List<byte[]> encodedCerts = new ArrayList<byte[]>();
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            b holder = (b) iterator.next();
            encodedCerts.add(holder.l());
        }
        return encodedCerts;
    }

    /**
     * Unlike createSlotNameSlot, the two-argument AliasFilter receives the factory name first and
     * the slot name second.
     */
    public static KeySlotSelector createSlotAndFactorySlot(FilterInfo filterInfo) {
        SlotAndFactoryNameFilterInfo info = (SlotAndFactoryNameFilterInfo) filterInfo;
        AliasFilter filter = new AliasFilter(info.getFactoryName(), info.getSlotName());
        return filter;
    }

    /**
     * With a null callback the keyStore argument is ignored and the shared manager from SmimeLib
     * is returned.
     */
    public static Signer createPinCodeProvider(IAuthCallback callback, KeySlotManager keyStore) {
        Signer pinCodeProvider;
        if (callback != null) {
            RemotePinCodeProvider remotePinCodeProvider = new RemotePinCodeProvider(callback, keyStore);
            pinCodeProvider = remotePinCodeProvider;
        } else {
            pinCodeProvider = SmimeLib.getKeyStoreManager();
        }
        return pinCodeProvider;
    }
}
