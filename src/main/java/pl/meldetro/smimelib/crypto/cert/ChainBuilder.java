/*
 * Searches depth first for certificate chains leading up from one target certificate, drawing
 * candidates from the trust anchors, a writable certificate store and a CRL store joined in one
 * SelectorCollection. build keeps the path as linked CertChainNode objects, each pointing to the
 * one below it through previous. At every dead end, addChain records the path as a scored
 * CertificateChain, and then backtrack moves on to the next untried candidate. The search ends
 * when the candidates run out or a chain reaches trust level 0, and pruneChains then orders the
 * results by worth. setDate and setCheckValidity must be called before build to have any effect.
 */
package pl.meldetro.smimelib.crypto.cert;

import java.util.Date;

import lib.javame.b.u;
import lib.org.bouncycastle.util.a_2;

import pl.meldetro.contrib.bc.util.SelectorCollection;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertificateAddingStore;
import pl.meldetro.smimelib.crypto.WritableCertificateStore;

public final class ChainBuilder {
    /**
     * Validation time passed to getValidUntil; it defaults to the moment of construction.
     */
    Date date;
    final u trustAnchors;

    private final SelectorCollection pathBuilder;

    private final lib.org.bouncycastle.util.d store;
    private boolean checkValidity;
    private final lib.org.bouncycastle.cert.b target;
    /**
     * Set by addChain once a chain with trust level 0 is recorded, which stops the loop in build.
     */
    private boolean finished;

    /**
     * Holds one Integer worth for each recorded chain, at the same index as in chains; pruneChains
     * relies on the two lists staying parallel.
     */
    private u worths;
    private u chains;
    /**
     * Deepest node of the path being explored; createChain and containsCertificate walk from here
     * through previous down to the target.
     */
    private CertChainNode current;

    public ChainBuilder(lib.org.bouncycastle.cert.b target, lib.org.bouncycastle.cert.b[] trustAnchors,
                        WritableCertificateStore certStore, CertificateAddingStore crlStore) {
        this.target = target;
        this.date = new Date();
        this.trustAnchors = a_2.a(trustAnchors);
        // The anchors also go into the lookup store, so searches in build can return them
        // alongside entries from the other two stores.
        this.store = new lib.org.bouncycastle.util.d(this.trustAnchors);
        pathBuilder = new SelectorCollection();
        pathBuilder.add(store);
        pathBuilder.add(certStore);
        pathBuilder.add(crlStore);
    }

    /**
     * Returns this so setters can be chained before build.
     */
    public ChainBuilder setDate(Date date) {
        this.date = date;
        return (this);
    }

    /**
     * Each call resets the result lists and restarts from the target, so build can run again after
     * a setter changes.
     */
    public u build() {
        current = new CertChainNode(this, target);
        if (MLog.infoFlag) {
            MLog.info(MLog.tagFor(this),
                    "Started building chain for " + target + " issued by " + target.e());
        }
        chains = new lib.javame.b.g();
        worths = new lib.javame.b.g();
        finished = false;
        boolean keepLooking = true;
        while (keepLooking && !finished) {
            lib.org.bouncycastle.cert.b ithCert = current.currentCert();
            lib.org.bouncycastle.asn1.i.c ithSubject = ithCert.e();
            // A certificate for which c(true) holds ends this branch: the path is recorded and the
            // search moves to another candidate.
            if (ithCert.c(true)) {
                if (MLog.infoFlag) {
                    MLog.info(MLog.tagFor(this), " reached a root certificate " + ithCert + " - backtracking");
                }
                keepLooking = backtrack();
            } else {
                // Candidates for the next link are certificates whose subject matches the current
                // certificate's e() name, looked up in all three stores.
                lib.javame.b.h syms = pathBuilder.a(new SubjectSelector(ithSubject));
                if (syms.c()) {
                    if (MLog.infoFlag) {
                        MLog.info(MLog.tagFor(this), " no certs found for " + ithSubject + " in the stores - backtracking");
                    }
                    keepLooking = backtrack();
                } else {
                    CertChainNode next = new CertChainNode(this, ithSubject, syms, current);
                    // CertChainNode may reject every candidate and leave no current certificate,
                    // which is handled as a dead end.
                    if (next.currentCert() == null) {
                        if (MLog.infoFlag) {
                            MLog.info(MLog.tagFor(this), " no certs found for " + ithSubject +
                                            " after evaluation and elimination of " + syms + " - backtracking"
                            );
                        }
                        keepLooking = backtrack();
                    }
                    else if (containsCertificate(next.currentCert(), false)) {
                        if (MLog.infoFlag) {
                            MLog.info(MLog.tagFor(this), " certificate " + next.currentCert() + " already present in chain - backtracking");
                        }
                        keepLooking = backtrack();
                    }
                    else {
                        current = next;
                    }
                }
            }
        }
        pruneChains();
        return (chains);
    }

    /**
     * Records the path that just ended, then climbs toward the target. At each level it tries the
     * node's next candidate; when there is none, it unlinks the node and drops to the previous
     * one. It returns true once an alternative is found, and false when the climb reaches depth 0,
     * which ends the search in build.
     */
    private boolean backtrack() {
        addChain();
        boolean backtracked = false;
        while(current.depth > 0) {
            if (current.moveNext()) {
                backtracked = true;
                break;
            }
            else {
                CertChainNode swap = current.previous;
                current.previous = null;
                current = swap;
            }
        }
        return(backtracked);
    }

    /**
     * Scores the path as 50 for trust level 0 or 25 for level 1, plus 20 minus twice the chain
     * length, plus half the average link worth. A level-1 chain of three certificates whose links
     * average 10 scores 25 + 14 + 5 = 44. A chain of twelve with no trust bonus and an average of
     * 0 goes negative, at -4.
     */
    private void addChain() {
        CertificateChain chain = createChain();
        int worth = 0;
        int trustLevel = CertFlags.trustLevel(chain.getTime());
        if (trustLevel == 0) {
            // highest worth, no need to search further
            worth += 50;
            finished = true;
        }
        else if (trustLevel == 1) {
            worth += 25;
        }
        // shorter chains are better
        worth += 20 - chain.getCertificates().length * 2;
        // plus half the average worth of the links
        worth += averageLinkWorth() / 2;
        if (MLog.infoFlag) {
            MLog.info(MLog.tagFor(this), " adding chain with worth " + worth + ": " + chain);
        }
        chains.b(chain);
        worths.b(Integer.valueOf(worth));
    }

    /**
     * Averages currentWorth over every node that has a previous node, so the target node is left
     * out; integer division truncates, and a path holding only the target gives 0.
     */
    private int averageLinkWorth() {
        CertChainNode walker = current;
        int totalWorth = 0;
        int linkCount = 0;
        while (walker.previous != null) {
            totalWorth += walker.currentWorth();
            linkCount++;
            walker = walker.previous;
        }
        return (linkCount > 0 ? totalWorth / linkCount : 0);
    }

    /**
     * Runs only when there are two or more chains. Each pass finds the index of the highest worth,
     * taking the first one on ties because the comparison is strict, and applies that index to
     * both worths and chains so each chain leaves together with its worth.
     */
    private void pruneChains() {
        if (chains.b() >= 2) {
            u pruneds = new lib.javame.b.g(chains.b());
            while (!chains.c()) {
                int worthsSize = chains.b();
                int highest = Integer.MIN_VALUE;
                // This local shadows the current field; it holds an index, not a node.
                int current = 0;
                for (int idx = 0; idx < worthsSize; idx++) {
                    int ithWorth = ((Integer) worths.a(idx)).intValue();
                    if (ithWorth > highest) {
                        highest = ithWorth;
                        current = idx;
                    }
                }
                worths.b(current);
                pruneds.b(chains.b(current));
            }
            chains = pruneds;
        }
    }

    private CertificateChain createChain() {
        // Each node fills the slot at its own depth, so the array length is the current depth plus
        // one, and the node at depth 0 lands at index 0.
        lib.org.bouncycastle.cert.b[] certs = new lib.org.bouncycastle.cert.b[current.depth + 1];
        CertChainNode node = current;
        while (node != null) {
            certs[node.depth] = node.currentCert();
            node = node.previous;
        }
        // The returned long becomes the chain's status, which addChain reads through getTime; date
        // and checkValidity are the inputs that shape it.
        long flags = SmimeLib.getCryptoService().getValidUntil(certs, date.getTime(), checkValidity, false);
        return (new CertificateChain(certs, flags));
    }

    /**
     * Walks from the deepest node down to the target and stops at the first match.
     */
    private boolean containsCertificate(lib.org.bouncycastle.cert.b cert, boolean acceptSimilarCerts) {
        boolean found = false;
        CertChainNode last = current;
        while (last != null) {
            lib.org.bouncycastle.cert.b ithCert = last.currentCert();
            if (ithCert.equals(cert)) {
                found = true;
                break;
            }
            // a non-equal cert with the same public key and subject counts as present
            // unless similar certs are accepted
            if (!acceptSimilarCerts) {
                if (ithCert.i().equals(cert.i()) &&
                                ithCert.f().equals(cert.f())) {
                    if (MLog.infoFlag) {
                        MLog.info(MLog.tagFor(this), " found a non-equal cert " + ithCert + " with same public key and subject as " + cert);
                    }
                    found = true;
                    break;
                }
            }
            last = last.previous;
        }
        return (found);
    }
    
    /**
     * Returns the smallest entry strictly later than time, or Long.MAX_VALUE when there is none;
     * for flags {5, 20, 12} and time 10 the result is 12.
     */
    long findNextExpiry(long[] flags, long time) {
        long nextExpiry = Long.MAX_VALUE;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] > time) {
                if (flags[i] < nextExpiry) {
                    nextExpiry = flags[i];
                }
            }
        }
        return (nextExpiry);
    }

    public ChainBuilder setCheckValidity(boolean check) {
        this.checkValidity = check;
        return (this);
    }
}
