/*
 * Implements AppKeyState by delegating to an AppKeyHolder that is saved through an
 * ObjectOutputStream to the private file AuthConfig.dat. Construction loads that file through
 * clearCertificate; if reading fails, a new holder gets a fresh key pair from reset and is written
 * back. setCertificate, generateKeys and reset each end in saveConfig, so the file follows the
 * in-memory holder unless a write fails. encrypt signs a digest-plus-nonce with the application
 * key, and decrypt runs data through a block cipher keyed with it.
 */
package pl.meldetro.securephone.android.crypto.auth;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;

import lib.org.bouncycastle.crypto.a.g;
import lib.org.bouncycastle.crypto.b_2;
import lib.org.bouncycastle.crypto.c.h;
import lib.org.bouncycastle.crypto.h.u;
import lib.org.bouncycastle.crypto.h.v;
import lib.org.bouncycastle.operator.a.k;
import lib.org.bouncycastle.operator.e;
import lib.org.bouncycastle.operator.f;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.keys.AppKeyHolder;
import pl.meldetro.smimelib.crypto.keys.AppKeyState;
import pl.meldetro.smimelib.util.ExceptionLogger;

public class AndroidAuthenticationHelper implements AppKeyState {

    private AppKeyHolder authConfig;

    /**
     * clearCertificate reads AuthConfig.dat or creates and saves new keys, so constructing this
     * object touches storage.
     */
    public AndroidAuthenticationHelper() {
        clearCertificate();
    }

    @Override
    public byte[] getCertificate() {
        return authConfig.getCertificate();
    }

    @Override
    public byte[] getPublicKey() {
        return authConfig.getPublicKey();
    }

    @Override
    public byte[] decryptPrivateKey() {
        return authConfig.decryptPrivateKey();
    }

    @Override
    public void setCertificate(byte[] certificate) {
        authConfig.setCertificate(certificate);
        saveConfig();
    }

    /**
     * Returns a SHA1withRSA signature, made with the application key, over the digest of data
     * followed by nonce; any failure is logged and null is returned.
     */
    @Override
    public byte[] encrypt(byte[] data, byte[] nonce) {
        byte[] digest = digestData(data);
        byte[] toEncrypt = concatenate(digest, nonce);

        lib.org.bouncycastle.asn1.j.a sigAlgId = new f().a("SHA1withRSA");
        e digAlgFinder = new e();
        // The digest algorithm for the signer is derived from the signature identifier instead of
        // being named separately.
        lib.org.bouncycastle.asn1.j.a digAlg = digAlgFinder.a(sigAlgId);
        k sigCalc = new k(sigAlgId, digAlg);

        byte[] sig = null;
        try {
            lib.org.bouncycastle.operator.b signer = sigCalc.a(authConfig.getApplicationKey());
            signer.a().write(toEncrypt);
            sig = signer.b();
        } catch (Exception e) {
            MLog.error(MLog.tagFor(this),"Signer or signature creation failed", e);
        }
        return sig;
    }

    private byte[] digestData(byte[] in) {
        g digest = new g();
        digest.a(in, 0, in.length);
        byte[] out = new byte[digest.b()];
        digest.a(out, 0);
        return out;
    }

    /**
     * Digest first, then nonce: for example a 32-byte digest and 16-byte nonce give 48 bytes, with
     * the nonce at offsets 32 to 47.
     */
    private byte[] concatenate(byte[] digest, byte[] nonce) {
        byte[] out = new byte[digest.length + nonce.length];
        System.arraycopy(digest, 0, out, 0, digest.length);
        System.arraycopy(nonce, 0, out, digest.length, nonce.length);
        return out;
    }

    @Override
    public byte[] decrypt(byte[] encoded) throws Exception {
        try {
            h engine = new h();
            lib.org.bouncycastle.crypto.b.a cipher = new lib.org.bouncycastle.crypto.b.a(engine);
            cipher.a(false, authConfig.getApplicationKey());
            return cipher.a(encoded, 0, encoded.length);
        } catch(Exception e) {
            ExceptionLogger.log(this.getClass(), "decryptRSA", e, "Decrypting data with RSA failed", null);
            throw new Exception(SmimeLib.getText(101));
        }
    }


    @Override
    public boolean isReady() {
        return authConfig.hasKeys();
    }

    @Override
    public void generateKeys() {
        authConfig = new AppKeyHolder();
        saveConfig();
    }

    /**
     * Overwrites AuthConfig.dat in MODE_PRIVATE; a failed write is only logged, so memory and file
     * can then differ. Closing the object stream also closes the file stream.
     */
    private void saveConfig() {
        ObjectOutputStream out = null;
        try {
            FileOutputStream fout = AndroidConfigurationProvider.getInstance().getContext()
                    .openFileOutput("AuthConfig.dat", Context.MODE_PRIVATE);
            out = new ObjectOutputStream(fout);
            authConfig.save(out);
        } catch (Exception e) {
            MLog.warn(MLog.tagFor(this),"Failed to save AuthConfig.dat");
            e.printStackTrace();
        } finally {
            if(out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // just close
                }
            }
        }
    }

    @Override
    public void reset() {
        try {
            // create key pair and add to this.authConfig
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            // Generates a 1024-bit pair through the platform JCA provider and copies each CRT
            // component into the parameter types u and v.
            keyGen.initialize(1024);
            KeyPair kp = keyGen.genKeyPair();
            RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) kp.getPrivate();
            RSAPublicKey publicKey = (RSAPublicKey) kp.getPublic();

            // Each toByteArray round trip gives a BigInteger of the same value, since the sign
            // byte is kept.
            BigInteger modulus = new BigInteger(publicKey.getModulus().toByteArray());
            BigInteger pubExpo = new BigInteger(publicKey.getPublicExponent().toByteArray());

            BigInteger privExpo = new BigInteger(privateKey.getPrivateExponent().toByteArray());
            BigInteger p = new BigInteger(privateKey.getPrimeP().toByteArray());
            BigInteger q = new BigInteger(privateKey.getPrimeQ().toByteArray());
            BigInteger pExp = new BigInteger(privateKey.getPrimeExponentP().toByteArray());
            BigInteger qExp = new BigInteger(privateKey.getPrimeExponentQ().toByteArray());
            BigInteger pCoef = new BigInteger(privateKey.getCrtCoefficient().toByteArray());

            u publicKeyParams = new u(false, modulus, pubExpo);
            v privateKeyParams = new v(modulus, pubExpo, privExpo, p, q, pExp, qExp, pCoef);
            b_2 keyPair = new b_2(publicKeyParams, privateKeyParams);
            authConfig.setKeyPair(keyPair);
        } catch (NoSuchAlgorithmException e) {
            // Without an RSA generator, the holder's own generateKeys is used; both paths reach
            // saveConfig below.
            MLog.warn(MLog.tagFor(this), e.getMessage() + " reverting to default implementation");
            /* generateKeys default implementation */
            authConfig.generateKeys();
            e.printStackTrace();
        }
        saveConfig();
    }

    @Override
    public void clearCertificate() {
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = AndroidConfigurationProvider.getInstance().getContext()
                    .openFileInput("AuthConfig.dat");
            in = new ObjectInputStream(fis);
            authConfig = new AppKeyHolder(in);
        } catch (Exception e) {
            MLog.warn(MLog.tagFor(this), "Failed to read  AuthConfig.dat");
            e.printStackTrace();
            authConfig = new AppKeyHolder();
            reset();
        } finally {
            // Closing the object stream closes fis too, so fis is closed directly only when the
            // object stream was never created.
            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // just close
                }
            } else if(fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // just close
                }
            }
        }
    }
}
