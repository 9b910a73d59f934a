/*
 * Pairs an array of certificates with a long status value and renders both for logs.
 * ChainBuilder.createChain fills the array by path depth and takes the status from the crypto
 * service's getValidUntil, and CertFlags later reads that status through getTime. The array is
 * stored and returned as the same reference, so changes made through getCertificates show up in
 * the chain.
 */
package pl.meldetro.smimelib.crypto.cert;

public final class CertificateChain {
    private final lib.org.bouncycastle.cert.b[] certificates;
    private final long time;

    public CertificateChain(lib.org.bouncycastle.cert.b[] certificates, long time) {
        this.certificates = certificates;
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public lib.org.bouncycastle.cert.b[] getCertificates() {
        return certificates;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("certificate chain: \n");
        for (int i = 0; i < certificates.length; i++) {
            sb.append("  ").append(i).append(": ").append(certificates[i])
                    .append(" issued by ").append(certificates[i].e())
                    .append(" valid from ").append(certificates[i].g())
                    .append(" to ").append(certificates[i].h())
                    .append(" serial ").append(certificates[i].d())
                    .append('\n');
        }
        sb.append("with status ").append(CertFlags.describeFlagsStyled(time, false));
        return(sb.toString());
    }
}
