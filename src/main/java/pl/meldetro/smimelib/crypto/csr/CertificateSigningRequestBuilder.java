/*
 * Builds a signed certificate request from a person's first name, last name and email and the
 * public key held in a KeySlot. It assembles a subject string and pairs the slot's public key with
 * an algorithm identifier. These go, with an empty attribute set, into a request-info value whose
 * encoded bytes are signed by a content signer the slot creates. The result combines that value, a
 * signing algorithm identifier and the signature.
 */
package pl.meldetro.smimelib.crypto.csr;

import java.io.IOException;

import lib.org.bouncycastle.asn1.an;
import lib.org.bouncycastle.asn1.bj;
import lib.org.bouncycastle.asn1.j.m;

import pl.meldetro.contrib.bc.crypto.engines.CryptoEngineRuntimeException;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.Signer;

public final class CertificateSigningRequestBuilder {

    private final String firstName;
    private final String lastName;
    private final String email;

    public CertificateSigningRequestBuilder(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public lib.org.bouncycastle.asn1.e.c createCertificateRequest(KeySlot keySlot, Signer signer)
            throws RequestException, CryptoEngineException, KeySlotException
    {
        StringBuffer sb = new StringBuffer();
        sb.append("CN=").append(firstName).append(" ").append(lastName)
                .append(",GIVENNAME=").append(firstName).append(",SURNAME=").append(lastName)
                .append(",E=").append(email);

        lib.org.bouncycastle.asn1.i.c subject = new lib.org.bouncycastle.asn1.i.c(sb.toString());

        // The key is wrapped with an identifier built from the constant h_, while the signer and
        // the returned request both use the constant j_.
        lib.org.bouncycastle.asn1.j.k keyStructure = keySlot.getPublicKey();

        m publicKeyInfo = new m(lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.h_), keyStructure);

        bj attrbutes = new bj();

        lib.org.bouncycastle.asn1.e.d requestInfo = new lib.org.bouncycastle.asn1.e.d(subject, publicKeyInfo, attrbutes);

        //making sure we get DER encoded data from implementing class
        byte[] encodedRequestInfo = requestInfo.b();

        lib.org.bouncycastle.operator.b contentSigner = keySlot.createContentSigner(
                lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.j_),
                lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.d.a.i));

        an signature;
        try
        {
            // All encoded bytes must be written to the signer's stream before the signature is
            // read on the next step; a write failure becomes a RequestException with text 183.
            contentSigner.a().write(encodedRequestInfo);
        } catch (IOException ioEx)
        {
            throw new RequestException(SmimeLib.getText(183), ioEx);
        }
        try
        {
            signature = new an(contentSigner.b());
        } catch (CryptoEngineRuntimeException x)
        {
            // A runtime wrapper thrown while producing the signature is unwrapped, and the
            // exception it holds is thrown instead.
            throw x.getWrappedException();
        }

        return new lib.org.bouncycastle.asn1.e.c(requestInfo,
                lib.org.bouncycastle.asn1.j.a.a(lib.org.bouncycastle.asn1.e.k.j_), signature);
    }
}
