/*
 * Builds BC content signers whose RSA step runs on a RemoteKeySlot instead of a local private key.
 * The base builder keeps the algorithm identifiers. Each createSigner call resolves a Digest for
 * the digest identifier and pairs it with a new RemoteRSADigestSigner, which routes the padded
 * block through the slot.
 */
package pl.meldetro.securephone.remote.smimelib.bc;

import lib.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import lib.org.bouncycastle.crypto.Digest;
import lib.org.bouncycastle.crypto.Signer;
import lib.org.bouncycastle.operator.OperatorCreationException;
import lib.org.bouncycastle.operator.a.m;
import lib.org.bouncycastle.operator.bc.BcContentSignerBuilder;

import pl.meldetro.securephone.remote.client.RemoteKeySlot;

public class RemoteRSAContentSignerBuilder extends BcContentSignerBuilder {
    /**
     * Shared by every signer this builder creates, so all of their signatures use the same remote
     * key.
     */
    private RemoteKeySlot keySlot;

    public RemoteRSAContentSignerBuilder(AlgorithmIdentifier signatureAlgorithm, 
                                         AlgorithmIdentifier digestAlgorithm,
                                         RemoteKeySlot keySlot) {
        super(signatureAlgorithm, digestAlgorithm);
        this.keySlot = keySlot;
    }

    @Override
    protected Signer createSigner(AlgorithmIdentifier sigAlgId, AlgorithmIdentifier digestAlgId) throws OperatorCreationException {
        Digest digest = m.a(digestAlgId);
        return new RemoteRSADigestSigner(digest, keySlot);
    }
}
