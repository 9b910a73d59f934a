/*
 * Holds a single software key engine that keeps an in-memory list of key slots, starting with one
 * default slot that has no key info. Slot queries cast the given CertKeySlot to the testsoftware
 * SoftwareSlot and read its label, certificate or key info. Whether a slot counts as initialized
 * or backed up depends only on that key info being present. Signing, wrapping, encryption and
 * decryption all run through transform, which fetches the key info with authorization and
 * processes the data, reseeding one shared SecureRandom that getKeyPart also draws from.
 * getInstance must run before getAlias, since it stores the Application that getAlias reads.
 */
package pl.meldetro.smimelib.crypto.testsoftware;

import android.app.Application;

import java.io.IOException;
import java.util.Vector;

import lib.javame.security.NoSuchAlgorithmException;
import lib.javame.security.SecureRandom;
import lib.org.bouncycastle.asn1.e.m;
import lib.org.bouncycastle.asn1.e.n;
import lib.org.bouncycastle.asn1.j.k;
import lib.org.bouncycastle.asn1.p;
import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.crypto.c.h;
import lib.org.bouncycastle.crypto.h.v;

import pl.meldetro.smimelib.crypto.keystore.PrivateKeyWrapper;
import pl.meldetro.securephone.android.R;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.MissingCryptoObjectException;
import pl.meldetro.smimelib.crypto.keystore.CertKeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.SoftwareSlotType;
import pl.meldetro.smimelib.util.ExceptionLogger;

public final class SoftwareEngine implements SlotInfo, SoftwareSlotType
{
    /**
     * Returned as this same array by getKeySizes, so a caller that writes into the result changes
     * it for every later caller.
     */
    private final static int[] KEY_SIZES = new int[] { 1024, 2048 };

    /**
     * Created on the first getInstance call and reused after that; the constructor is private, so
     * this is the only instance built here.
     */
    private static SoftwareEngine instance;
    /**
     * Overwritten by every getInstance call, including calls that find the instance already built.
     * getAlias and toString read it, so they fail with a NullPointerException until getInstance
     * has received a non-null Application.
     */
    private static Application application;

    /**
     * Starts with the default slot. personalizeSlot appends without checking for an existing
     * entry, so personalizing the same slot twice lists it twice.
     */
    private Vector slots = new Vector();
    /**
     * Shared between transform, which reseeds it with each input and output, and getKeyPart, which
     * reads bytes from it.
     */
    private SecureRandom random = new SecureRandom();

    /**
     * The default slot is built with null key info, so isInitialized, isBackedUp and
     * getPublicKeyInfo treat it as having no key.
     */
    private SoftwareEngine()
    {
        // prepare softwareSlot
        slots.addElement(new SoftwareSlot(this,
                "test-slot@mail.example",
                null));
    }

    public static SoftwareEngine getInstance(Application app)
    {
        application = app;
        if(instance == null)
            instance = new SoftwareEngine();
        return instance;
    }

    @Override
    public String getSlotName()
    {
        return "TestSoftwareEngine";
    }

    @Override
    public String getAlias()
    {
        // Looks up a string resource through the stored Application, so the value does not depend
        // on any slot.
        return application.getApplicationContext().getString(R.string.software_key_store);
    }

    @Override
    public String toString()
    {
        return getAlias();
    }

    @Override
    public int getIndex()
    {
        return 1;
    }

    @Override
    public int[] getKeySizes()
    {
        return KEY_SIZES;
    }

    @Override
    public KeySlot[] getSlots()
    {
        // Copies the Vector into a fresh array, so slots added later by personalizeSlot do not
        // appear in an array already returned.
        KeySlot[] ret = new KeySlot[slots.size()];
        slots.copyInto(ret);
        return ret;
    }

    @Override
    public void setSlotState(CertKeySlot s, int index, Signer p) throws CryptoEngineException
    {
        // Unchecked, so it passes through callers that only handle the declared
        // CryptoEngineException.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isLocked(CertKeySlot s)
    {
        // The cast means every slot passed in must be this package's SoftwareSlot; any other
        // KeySlot type gives a ClassCastException.
        final SoftwareSlot tss = (SoftwareSlot) s;
        // A slot counts as locked exactly when it holds a certificate; a freshly constructed slot
        // starts with none, so it is unlocked.
        return tss.getCertificate2() != null;
    }

    @Override
    public boolean isInitialized(CertKeySlot s) throws CryptoEngineException
    {
        final SoftwareSlot tss = (SoftwareSlot) s;
        // Initialized means the slot has key info; the default slot, built with null key info,
        // reports false.
        return tss.authorizeKeyInfo(false, null) != null; // null data skips the authorization prompt
    }

    @Override
    public boolean isBackedUp(CertKeySlot s) throws CryptoEngineException
    {
        // With no separate backup state, backed up is the same test as initialized.
        return isInitialized(s);
    }

    @Override
    public void personalizeSlot(CertKeySlot s, String alias,
                            SlotPersonalizationParameters params)
        throws CryptoEngineException
    {
        final SoftwareSlot tss = (SoftwareSlot) s;
        // The label is changed before the slot is added, and the alias is the only parameter used;
        // params is ignored.
        tss.setLabel(alias);
        slots.addElement(s);
    }

    @Override
    public b getCertificate(CertKeySlot s)
    {
        final SoftwareSlot tss = (SoftwareSlot) s;
        return tss.getCertificate2();
    }

    @Override
    public String getSlotAlias(CertKeySlot s)
    {
        final SoftwareSlot tss = (SoftwareSlot) s;
        return tss.getLabel();
    }

    @Override
    public k getPublicKeyInfo(CertKeySlot s) throws CryptoEngineException
    {
        // Checked first because key info is dereferenced below. For the default slot, which has
        // null key info, the caller gets MissingCryptoObjectException instead of a
        // NullPointerException.
        if(!isBackedUp(s))
            throw new MissingCryptoObjectException("Missing public key");

        final SoftwareSlot tss = (SoftwareSlot) s;
        final m keyInfo = tss.authorizeKeyInfo(false, null); // null data skips the authorization prompt

        // The cast to p throws ClassCastException if keyInfo.f() returns another type; the parts
        // e() and f() of the resulting n become the two constructor arguments of the returned k.
        final n seq = new n((p) keyInfo.f());
        return new k(seq.e(), seq.f());
    }

    @Override
    public void renameSlot(CertKeySlot s, String oldLabel, String newLabel)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void changePassword(CertKeySlot s, String oldPassword, String newPassword)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isSelfSigned(CertKeySlot s) throws CryptoEngineException
    {
        return false;
    }

    @Override
    public boolean isEnabled(CertKeySlot s) throws CryptoEngineException
    {
        return false;
    }

    @Override
    public byte[] signHash(CertKeySlot s, byte[] data) throws CryptoEngineException
    {
        // The sign flag is true only for signHash and wrapData. transform forwards it to
        // authorizeKeyInfo, which turns it into verification mode 1 instead of 2.
        return transform(true, s, data);
    }

    @Override
    public byte[] wrapData(CertKeySlot s, byte[] data, Signer signer)
        throws CryptoEngineException
    {
        // The signer argument is not used; wrapping is the same operation as signing here.
        return transform(true, s, data);
    }

    @Override
    public byte[] encryptData(CertKeySlot s, byte[] data) throws CryptoEngineException
    {
        return transform(false, s, data);
    }

    @Override
    public byte[] decryptData(CertKeySlot s, byte[] data, Signer signer)
        throws CryptoEngineException
    {
        // Same path as encryptData; the signer argument is not used.
        return transform(false, s, data);
    }

    private byte[] transform(boolean sign, CertKeySlot s, byte[] data)
        throws CryptoEngineException
    {
        byte[] ret = null;
        // Seeding with the input means later getKeyPart output also depends on every buffer passed
        // through here.
        random.setSeed(data);

        try {
            final h dec = new h();
            final SoftwareSlot tss = (SoftwareSlot) s;
            // Because data is passed, authorizeKeyInfo asks verify for approval whenever data is
            // non-null. A refused verification throws OperationCancelledException before anything
            // is processed.
            dec.a(false, lib.org.bouncycastle.crypto.k.b.a(tss.authorizeKeyInfo(sign, data)));
            ret = dec.a(data, 0, data.length);
            // Reseeds with the output too, so getKeyPart results depend on both sides of each
            // operation.
            random.setSeed(ret);
        } catch (IOException e) {
            // Both failures are logged and then reported to the caller as an exception.
            ExceptionLogger.log(SoftwareEngine.class, null, e, "Error singing/decrypting", null);
            // Only the message goes into the new exception; the original cause is kept in the log
            // entry alone.
            throw new MissingCryptoObjectException("Error singing/decrypting");
        } catch (NoSuchAlgorithmException e) {
            ExceptionLogger.log(SoftwareEngine.class, null, e, "Error singing/decrypting", null);
            throw new MissingCryptoObjectException("Error singing/decrypting");
        }

        return ret;
    }

    @Override
    public void importCertificate(CertKeySlot s, b cert, Signer signer)
        throws CryptoEngineException
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] getKeyPart(CertKeySlot slot, short length) throws CryptoEngineException
    {
        // The slot argument is ignored. Length 0 returns an empty array, and a negative short
        // makes the allocation throw NegativeArraySizeException.
        final byte[] ret = new byte[length];
        random.nextBytes(ret);
        return ret;
    }

    @Override
    public void importKeyPair(CertKeySlot cs, v keyParams, Signer signer)
        throws CryptoEngineException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Nothing to reload, since all state lives in memory in slots and random.
     */
    @Override
    public void refresh()
    {
    }

    @Override
    public int getKeySize(CertKeySlot s) throws CryptoEngineException
    {
        return RETRIES;
    }

    @Override
    public int getRetryCount(CertKeySlot s) throws CryptoEngineException
    {
        // Always reports RETRIES, which is 3; no attempts are counted.
        return RETRIES;
    }

    @Override
    public boolean isInitialized()
    {
        // Engine-level check, separate from the per-slot overload above; it reports false
        // regardless of the slots.
        return false;
    }

    @Override
    public PrivateKeyWrapper getPrivateKeyWrapper(CertKeySlot s, Signer signer)
        throws CryptoEngineException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Accepts and discards the alias; in this class, labels change only through personalizeSlot.
     */
    @Override
    public void setAlias(CertKeySlot s, String alias)
        throws CryptoEngineException
    {
    }

    @Override
    public KeySlot createNewSlot()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isStorageReady()
    {
        return false;
    }

    private static final int RETRIES = 3;

    // Encoded test certificate and matching private key; not used by the engine.
    private static String encodedCertificate = "MIIHFDCCBfygAwIBAgIKWN0N7wAAAAAAaTANBgkqhkiG9w0BAQUFADBoMRIwEAYKCZImiZPyLGQBGRYCcGwxHTAbBgoJkiaJk/IsZAEZFg1tb2JpbGVleHBlcnRzMRMwEQYKCZImiZPyLGQBGRYDYWQyMR4wHAYDVQQDExVNb2JpbGUgRXhwZXJ0cyBBRDIgQ0EwHhcNMTEwODA1MTI1NjQ5WhcNMTIwODA0MTI1NjQ5WjBNMQswCQYDVQQGEwJQTDEcMBoGA1UEChMTTW9iaWxlIEV4cGVydHMgTHRkLjEgMB4GA1UEAxMXUGlvdHIgWmJvcm93c2tpIChTTUlNRSkwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCz01U46u0eriSOSxLyxidk9ZkaqHqLNTcXuYpnTzZWrJWQOwfHIIo75mQqLC+YxVGy0/AVBrtslEuPR6aE91yEjZkhXfgENl8L3eCDDgzHCvwA8nyc+J5Ug3VffTVU9Tvctvyy534jGa50KS/j/qOhHaU7sc1SAYLecef5/45NHmsM+0WpV6rcnB4QomTrvMYKh8M9IwTo1qy43fOVnnfpEe2b0KjCh5B6GX+z8qmO77BBo1lF+etlDWZCq53LEBiUvxhrmgNrhd8dewmHxIhEkPkiT1GwlPeIStzvCUqXeoNR3PsdSHAoel01GFFFFPQ8+zTVvgEDh2+hupW53+27AgMBAAGjggPZMIID1TA9BgkrBgEEAYI3FQcEMDAuBiYrBgEEAYI3FQiFv5Yx//87hY2DLoXL+maHmdlvgSGH+flQgb3gCgIBZAIBDTBBBgNVHSUEOjA4BgorBgEEAYI3CgMEBggrBgEFBQcDBAYIKwYBBQUHAwIGCisGAQQBgjcUAgIGCisGAQQBgjcKAwwwCwYDVR0PBAQDAgSwMFEGCSsGAQQBgjcVCgREMEIwDAYKKwYBBAGCNwoDBDAKBggrBgEFBQcDBDAKBggrBgEFBQcDAjAMBgorBgEEAYI3FAICMAwGCisGAQQBgjcKAwwwHQYDVR0OBBYEFEIit0TwtcWY70wbGZZhmUU2c0frMCMGA1UdEQQcMBqBGHB6c21pbWVAbW9iaWxlZXhwZXJ0cy5wbDAfBgNVHSMEGDAWgBQAE6Vkszh8/idS94nL3HE0Ft6fSzCCATYGA1UdHwSCAS0wggEpMIIBJaCCASGgggEdhoHMbGRhcDovLy9DTj1Nb2JpbGUlMjBFeHBlcnRzJTIwQUQyJTIwQ0EsQ049bWUxMzYsQ049Q0RQLENOPVB1YmxpYyUyMEtleSUyMFNlcnZpY2VzLENOPVNlcnZpY2VzLENOPUNvbmZpZ3VyYXRpb24sREM9YWQyLERDPW1vYmlsZWV4cGVydHMsREM9cGw/Y2VydGlmaWNhdGVSZXZvY2F0aW9uTGlzdD9iYXNlP29iamVjdENsYXNzPWNSTERpc3RyaWJ1dGlvblBvaW50hkxodHRwOi8vbWUxMzYuYWQyLm1vYmlsZWV4cGVydHMucGwvQ2VydEVucm9sbC9Nb2JpbGUlMjBFeHBlcnRzJTIwQUQyJTIwQ0EuY3JsMIIBUAYIKwYBBQUHAQEEggFCMIIBPjCBxgYIKwYBBQUHMAKGgblsZGFwOi8vL0NOPU1vYmlsZSUyMEV4cGVydHMlMjBBRDIlMjBDQSxDTj1BSUEsQ049UHVibGljJTIwS2V5JTIwU2VydmljZXMsQ049U2VydmljZXMsQ049Q29uZmlndXJhdGlvbixEQz1hZDIsREM9bW9iaWxlZXhwZXJ0cyxEQz1wbD9jQUNlcnRpZmljYXRlP2Jhc2U/b2JqZWN0Q2xhc3M9Y2VydGlmaWNhdGlvbkF1dGhvcml0eTBzBggrBgEFBQcwAoZnaHR0cDovL21lMTM2LmFkMi5tb2JpbGVleHBlcnRzLnBsL0NlcnRFbnJvbGwvbWUxMzYuYWQyLm1vYmlsZWV4cGVydHMucGxfTW9iaWxlJTIwRXhwZXJ0cyUyMEFEMiUyMENBLmNydDANBgkqhkiG9w0BAQUFAAOCAQEA69wekHuvDwGqTAhBAoZbfdobQKsYoxcOiZPJ/P2EpUNDpS2v0iFurWQkxMhDM2yQtlbLKSDyEjUzZ6Z1fQ4hNPDYhlxcG22GCVJToS7o5/MOqSOZiuQD+Yn3/nao4iXrUnCwP1WA/pSpYmICWZvocB4sR4X+9TLiy5o5W2Yhe3QOUCqMFJt7NhWBnQi0yTVbeMFimzXaBgy+87DwJZmlkrnS6kFjPw1lNsRA3p+kOVUojKnAI4vfH5cc1XPkAd/CXBbrpI5yb/u1hpa2ae0o0MgIXtAhaS8GTcDPFPFv58O7mYT87WlWirXSDikzKU6YOgdcxiMeYBV2OoS3sWC1mg==";

    private static String encodedPrivateKey = "MIIEpAIBAAKCAQEAs9NVOOrtHq4kjksS8sYnZPWZGqh6izU3F7mKZ082VqyVkDsHxyCKO+ZkKiwvmMVCfeVhPWf2fFGEp1pyjVcfnU1DHL06WIZmK08okb1Isjr1NXH7kYsdDBR7C038ISX91Jf4sgx+HavkxTbk3/1bwG2kN1LUCxMD1nDm+m+EMM1vIXxAvCts3AtnIFCd46aOQcoWQANS4DigiN6zmO300YXic7AxxwaUkxb/l/Szaw+xDlXQLjqaKI5tElhhymXLmQ8Uq5nGt7HpXWaGv7DMIYR4Ib0KlVL0cAjk7tpUj4qAPvj1OMzsKGwbGFaXLCL0DWg81p3AJ8mztftJmv/tpvXQEIWBCoHLJVKfwcXadWDGBcpg809SOjIHCjrqyEZIsw+630TP59DqudNyy6m+x1k5U1CuyRQwkPTknPcTTn3hKpgI5No05+Wk4R6xOKQCDA5h+vTtY46QFUK6erDs7XfJ9HTzpASIS7gzpQYxZVhZXbpyvbGQJ5DYz23swBBv9EUznLPdtqaFkHfyThVpabTccGnxB2lyKpjIk2mIuQukzbvTxirgAY7qn0+6topojJdTGFodhGj2n98OBLA6JTiLkpHJohpXdqy07jC8Cf7BpkHt+F7VOgpWtpI5FlokGF8LnLQGi4oOg+BWa32ZZ2WfsqR7D+xFv0cMAAP6yvcxFl+eoufwnNXJOhNXARl57LfP48ka0TZTfISs3mRQP1XjHA6pZ5ykbjKdRd/LpHKoUs2dQ/NuixjB/TWm3SNqd039njL3Wxn2BtbcRgDvRf9kpjCNlaBj4ZG7MCdD6pk32mp9KKMECDpvOpjBlF5IMfi2/gDUqZUaKX3EPAr4xgeNYmf5ostD049XVQSERyODFKSq30j5TSVRJ3dAfj+H6QjfIWxPQYYvIV0BwYHLtIp1IBq58OZ2VqOCgrkpPeFD6zkA7JEgWCfIPdefO1PUF1Yjvaz5sI9VySXU2oyjHlTL8CV7AdVojIofoRhFw0oQVenwY6TGOY+r65Rjk0vgR246k1VkNVbRIESEltClJSdsEnAESQsiXHT9kfDIG7rtXY6V+t41hItgERGYuv/JEPJKW41xrnsbieZvOvUal8i6Vggjmpk0aUE9iqbnzrd+/8G61QibMfDJ+ZoTbldsKDr3VWqC7s57S8Lc6BdcS+d3cuLzeG89z83E+9Ze04sxvxuzTFtUtlcrot4AhICGamCXVYkgWeDKXG0Z8HM4ZrfVF+YN4oqK9q4tlFXla5SfTABx7+tdKXKBvBuMJfIIutIC2iXTFHNzcTUXedS8CE6aDLZ5HC8LuZl64gAnXUBO9h4/qI1nyS3EiaawQeffZTad2o2cMHGe1WgP0+qsWEfqAS5libg7xqUsAWfI4hiJBm6iZGtotJUZvVJ1o+v1oI8ErqM8RIy1D+bMxVOSmUrRx++gGb1C8DjS+EthbQ080nLMd3xLWRORfMFyoVoGRlXrWifH9k1oSrce7NLMZOaxVN6r+aITT8dPjBVzjrtvLtoC16qRakdVHteEe/S+EuqCKnCXQOwyL/k1SwFvMTZrnTe/xcYzVagNTl==";
}
