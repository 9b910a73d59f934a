package lib.org.bouncycastle.asn1.x509;

import lib.org.bouncycastle.asn1.k_2;

/**
 * Replacement for Bouncy Castle's AlgorithmIdentifier under its kept name;
 * lib.org.bouncycastle.asn1.j.a is this class under its short name.
 */
public abstract class AlgorithmIdentifier extends k_2 {
    private final org.bouncycastle.asn1.x509.AlgorithmIdentifier id;

    protected AlgorithmIdentifier(org.bouncycastle.asn1.x509.AlgorithmIdentifier id) {
        this.id = id;
    }

    public org.bouncycastle.asn1.x509.AlgorithmIdentifier real() {
        return id;
    }
}
