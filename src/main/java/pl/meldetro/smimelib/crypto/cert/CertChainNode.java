/*
 * Ranks the candidate certificates at one step of a chain search and lets the caller walk them
 * best first. The root constructor holds a single certificate with no scoring, while the other
 * constructor copies the candidates and runs seven scoring passes. Each pass adds points to
 * worths[i] for the i-th entry of certs, reading the previous node's current certificate and the
 * owner's date, trustAnchors and findNextExpiry. sortByWorth then reorders certs and worths
 * together in descending order and drops entries whose worth is below zero. Callers read
 * currentCert and currentWorth and advance with moveNext, starting from index 0.
 */
package pl.meldetro.smimelib.crypto.cert;

import java.math.BigInteger;
import java.util.Date;

import lib.org.bouncycastle.util.Arrays;

import pl.meldetro.securephone.android.MLog;

/**
 * A node of a certificate chain: holds the candidate issuer certificates
 * of the previous node, sorted by their computed worth.
 */

class CertChainNode {

    /**
     * worths[i] belongs to the i-th entry of certs; sortByWorth rebuilds both in the same order,
     * so this pairing holds once construction ends.
     */
    private lib.javame.b.g certs;
    private int worths [];

    /**
     * Zero for the root node, and one more than previous.depth for every other node.
     */
    final int depth;
    CertChainNode previous;
    /**
     * Cursor into certs and worths, starting at 0 and only ever increased by moveNext.
     */
    private int index;

    final ChainBuilder owner;

    /**
     * Root node: one certificate, no previous node and no scoring, so worths stays null and
     * currentWorth returns 0.
     */
    CertChainNode(ChainBuilder owner, lib.org.bouncycastle.cert.b cert) {
        this.owner = owner;
        previous = null;
        depth = 0;
        certs = new lib.javame.b.g();
        certs.b(cert);
        index = 0;
    }

    CertChainNode(ChainBuilder owner, lib.org.bouncycastle.asn1.i.c keyIdSource,
                  lib.javame.b.h certs, CertChainNode previous) {
        this.owner = owner;
        if (previous == null) {
            throw new IllegalArgumentException("A non-null previousNode is required");
        }
        this.previous = previous;
        depth = this.previous.depth + 1;
        this.certs = new lib.javame.b.g(certs);

        index = 0;
        // This must come after previous is set, because scoreIssuingDate and scoreAuthKeyId read
        // previous.currentCert().
        computeWorths();
    }

    /**
     * Returns null when index is out of range, for example when sortByWorth has dropped every
     * candidate and certs is left empty.
     */
    final lib.org.bouncycastle.cert.b currentCert() {
        return index >= 0 && index < certs.b() ?
                (lib.org.bouncycastle.cert.b)certs.a(index) : null;
    }

    /**
     * Falls back to 0 both for the root node, where worths is null, and for an index outside the
     * array.
     */
    final int currentWorth() {
        return (worths == null) ?
                0 : (index >= 0 && index < worths.length ?
                    worths[index] : 0);
    }

    /**
     * Stops at the last entry: on false, index is left unchanged, so currentCert still returns
     * that last entry.
     */
    final boolean moveNext() {
        if (index + 1 < certs.b()) {
            ++index;
            return true;
        }
        return false;
    }

    //************************** WORTH SCORING **************************

    private void computeWorths() {
        int n = certs.b();
        // With no candidates, worths stays null and no pass runs.
        if (n != 0) {
            worths = new int[n];

            // Every pass only adds or subtracts, so the pass order does not change the totals;
            // only sortByWorth has to run last.
            scoreCaValuation();
            penalizeNoKeyCertSign();
            rewardValidCerts();
            scoreValidityDates();
            scoreIssuingDate();
            scoreSmimePool();
            scoreAuthKeyId();

            // sort worth in descending order
            sortByWorth();
        }
    }

    /**
     * A repeated selection pass: each round takes the highest worth strictly below the previous
     * round's maximum, then appends every entry equal to it in original order.
     */
    private void sortByWorth() {
        lib.javame.b.g sortedCerts = new lib.javame.b.g(certs.b());
        lib.javame.b.g sortedWorths = new lib.javame.b.g(certs.b());
        // currentMax starts above every possible worth so the first round can pick the overall
        // maximum.
        int currentMax = Integer.MAX_VALUE, sorted = 0;

        while (sorted < certs.b()) {
            // find max value below currentMax
            int max = Integer.MIN_VALUE, maxIndex = -1;
            for (int i = 0; i < certs.b(); ++i) {
                if (worths[i] > max && worths[i] < currentMax) {
                    maxIndex = i;
                    max = worths[i];
                }
            }

            // Example: worths [5, -90, 16, 5] give 16 (entry 2), then 5 (entries 0 and 3), then
            // -90. Since -90 is below zero the loop stops, and entry 1 is dropped. Zero still
            // counts as kept.
            if (max >= 0) {
                // Scanning starts at maxIndex because maxIndex is the first index holding max, so
                // no earlier entry can equal it.
                for (int j = maxIndex; j < certs.b(); ++j) {
                    if (worths[j] == max) {
                        sortedCerts.b(certs.a(j));
                        sortedWorths.b(new Integer(max));

                        ++sorted;
                        if (MLog.infoFlag) {
                            MLog.info(MLog.tagFor(this),
                                      " moving " + certs.a(j) +
                                      " to sorted cert list with worth " + worths[j]);
                        }
                    }
                }
                // Lowering currentMax to max keeps later rounds from picking the same tied entries
                // again.
                currentMax = max;
            } else {
                // max is below removal threshold - no more certs will be used
                if (MLog.infoFlag) {
                    MLog.info(MLog.tagFor(this),
                              " currentMax is below removal threshold - number of certs to be eliminated: " +
                              (certs.b() - sorted)
                              );
                }
                break;
            }
        }

        // After this, certs and worths may be shorter than the input, which is why the accessors
        // check bounds.
        certs = sortedCerts;
        worths = new int[sortedWorths.b()];
        for (int i = 0; i < worths.length; ++i) {
            worths[i] = ((Integer)sortedWorths.a(i)).intValue();
        }
    }

    private void scoreCaValuation() {
        int n = certs.b();
        for (int i = 0; i < n; ++i) {
            lib.org.bouncycastle.cert.b cert = (lib.org.bouncycastle.cert.b)certs.a(i);
            lib.org.bouncycastle.asn1.j.q ex =
                    cert.a(lib.org.bouncycastle.asn1.j.q.g);
            lib.org.bouncycastle.asn1.j.c bs =
                    lib.org.bouncycastle.asn1.j.c.a(ex);
            boolean hasBasicConstraints = bs != null;
            boolean isCA = hasBasicConstraints ? bs.e() : false;
            boolean isBasConCritical = cert.b().a(lib.org.bouncycastle.asn1.j.q.g);
            // isSelfSigned compares cert.f() with cert.e().
            boolean isSelfSigned = cert.f().equals(cert.e());

            /**
             * basic constraints matters, so cert with:
             * 1 basic constraints & ca = true & is critical = excellent
             * 2 basic constraints & ca = false = terrible
             * 3 no basic constraints & is self signed = neutral
             * 4 no basic constraints & is not self signed = bad!
             */
            int valuation = 0;
            if (hasBasicConstraints) {
                if (isCA) {
                    valuation = isBasConCritical ?
                                11 :
                                0;
                } else {
                    // Adding -100 outweighs the 70 points the other fixed bonuses can add together
                    // (5 + 11 + 19 + 19 + 11 + 5). Only the rank points can offset it, so such a
                    // certificate is normally dropped by sortByWorth.
                    valuation = -100;
                }
            } else {
                if (isSelfSigned) {
                    valuation = 0;
                } else {
                    valuation = -100;
                }
            }
            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this),
                          new StringBuffer()
                          .append(" certificate valuation as CA (has basicConstraints ")
                          .append(hasBasicConstraints)
                          .append(", isCA ")
                          .append(isCA)
                          .append(", isBasConCritical ")
                          .append(isBasConCritical)
                          .append(", isSelfSigned ")
                          .append(isSelfSigned)
                          .append(") is ")
                          .append(valuation)
                          .append(" for ")
                          .append(cert)
                          .toString());
            }

            worths[i] += valuation;
        }
    }

    private void penalizeNoKeyCertSign() {
        int n = certs.b();
        for (int i = 0; i < n; ++i) {
            lib.org.bouncycastle.cert.b cert = (lib.org.bouncycastle.cert.b)certs.a(i);
            lib.org.bouncycastle.asn1.j.q ex = cert.a(lib.org.bouncycastle.asn1.j.q.c);
            // When cert.a(q.c) returns null there is no penalty; only a present value lacking the
            // bit costs 100.
            if (ex != null) {
                int keyUsage = lib.org.bouncycastle.asn1.j.i.b(ex).g();
                // 4 is the keyCertSign bit
                if ( (keyUsage & 4) != 4) {
                    if (MLog.infoFlag) {
                        MLog.info(MLog.tagFor(this),
                                  " certificate without keyCertSign in keyUsage - WORTHLESS: " + cert);
                    }
                    worths[i] -= 100;
                }
            }
        }
    }

    private void rewardValidCerts() {
        // Without an owner date this bonus is skipped for every candidate.
        if (this.owner.date != null) {
            int n = certs.b();
            for (int i = 0; i < n; ++i) {
                lib.org.bouncycastle.cert.b cert = (lib.org.bouncycastle.cert.b)certs.a(i);
                if (cert.a(owner.date)) {
                    if (MLog.infoFlag) {
                        MLog.info(MLog.tagFor(this),
                                  " certificate valid - adding GOOD worth: " + cert);
                    }
                    // Adds 5 to each certificate for which cert.a(owner.date) holds.
                    worths[i] += 5;
                }
            }
        }
    }

    private void scoreValidityDates() {
        final int n = certs.b();
        // Ranking needs at least two candidates; a single one gets no rank points.
        if (n >= 2) {
            /**
             * when all certs are valid for the current date,
             * then the ones who expire earlier are less worthy
             * than those who are valid longer, thus they receive
             * slightly lower 'worth' values.
             * Same logic applies for certs starting validity 
             */
            long[] startDates = new long[n];
            long startMax = Long.MIN_VALUE, startMin = Long.MAX_VALUE;
            long[] endDates = new long[n];
            long endMax = Long.MIN_VALUE, endMin = Long.MAX_VALUE;
            for (int i = 0; i < n; ++i) {
                lib.org.bouncycastle.cert.b cert = (lib.org.bouncycastle.cert.b)certs.a(i);
                startDates[i] = cert.g().getTime();
                startMin = startDates[i] < startMin ? startDates[i] : startMin;
                startMax = startDates[i] > startMax ? startDates[i] : startMax;
                endDates[i] = cert.h().getTime();
                endMin = endDates[i] < endMin ? endDates[i] : endMin;
                endMax = endDates[i] > endMax ? endDates[i] : endMax;
            }
            // substract the lowest validity from all values
            for (int i = 0; i < n; ++i) {
                // Turns each date into an offset from the earliest one. For example, starts at
                // 1000, 1500 and 1000 become 0, 500 and 0, so equal dates share an offset.
                startDates[i] -= startMin;
                endDates[i] -= endMin;
            }

            // add rank 'worth' based on increasing order of validity
            addRankWorth(startDates);
            addRankWorth(endDates);
        }
    }

    private void addRankWorth(long[] spans) {
        long lowest = 0;
        // The k-th value returned by owner.findNextExpiry, until it returns Long.MAX_VALUE, adds k
        // to every entry whose span equals it. Tied spans therefore get the same points.
        for (int value = 1
             ;
             (lowest = owner.findNextExpiry(spans, lowest)) != Long.MAX_VALUE
             ;
             ++value) {
            // value has to be an int!
            for (int i = 0; i < spans.length; ++i) {
                if (spans[i] == lowest) {
                    worths[i] += value;
                }
            }
        }
    }

    private void scoreIssuingDate() {
        // This requires previous.currentCert() to be non-null; it is called on the returned value.
        Date prevStartDate = this.previous.currentCert().g();
        int n = certs.b();
        for (int i = 0; i < n; ++i) {
            lib.org.bouncycastle.cert.b cert = (lib.org.bouncycastle.cert.b)certs.a(i);
            if (cert.a(prevStartDate)) {
                if (MLog.infoFlag) {
                    MLog.info(MLog.tagFor(this),
                              " certificate valid when issuing previous cert - adding GOOD worth: " + cert);
                }
                // Adds 11 to each candidate for which cert.a(prevStartDate) holds.
                worths[i] += 11;
            }
        }
    }

    private void scoreSmimePool() {
        // With an empty trustAnchors set, the loop is skipped entirely.
        if (owner.trustAnchors.b() == 0) return;
        int n = certs.b();
        for (int i = 0; i < n; ++i) {
            lib.org.bouncycastle.cert.b cert = (lib.org.bouncycastle.cert.b)certs.a(i);
            if (owner.trustAnchors.a(cert)) {
                if (MLog.infoFlag) {
                    MLog.info(MLog.tagFor(this),
                              " certificate in SMIME pool - adding REALLY GOOD worth: " + cert);
                }
                worths[i] += 19;
            }
        }
    }

    private void scoreAuthKeyId() {
        // check if current certs match previous cert
        lib.org.bouncycastle.cert.b prev = this.previous.currentCert();
        
        // B: first try to match subjectKeyIdentifier to the previous cert
        // attempt to match keyIdentifier -or- to authorityCertIssuer +
        // authorityCertSerialNumber  
        lib.org.bouncycastle.asn1.j.q ex = prev.a(lib.org.bouncycastle.asn1.j.q.s);
        // If the previous certificate lacks this extension, no candidate gets any of the three
        // bonuses below.
        if (ex != null) {
            lib.org.bouncycastle.asn1.j.b aki =
                    lib.org.bouncycastle.asn1.j.b.a(ex);
            byte[] keyId = aki.e();
            lib.org.bouncycastle.asn1.i.c issuerName = null;
            lib.org.bouncycastle.asn1.j.g issuer = aki.f();
            if (issuer != null) {
                // Only the first name whose choice tag is 4 is used; any later ones are ignored.
                lib.org.bouncycastle.asn1.j.f[] gns = issuer.e();
                for (int i = 0; i < gns.length; ++i) {
                    if (gns[i].e() == 4) {
                        // general name directory name 4
                        issuerName = lib.org.bouncycastle.asn1.i.c.a(gns[i].f());
                        break; // get first occurrence of DN from GeneralName choices
                    }
                }
            }
            BigInteger sn = aki.g();

            if (MLog.infoFlag) {
                MLog.info(MLog.tagFor(this),
                          new StringBuffer()
                          .append(" looking for AuthKeyID: ")
                          .append(aki)
                          .append(" for cert ")
                          .append(prev)
                          .toString());
            }
            
            int n = certs.b();
            for (int i = 0; i < n; ++i) {
                lib.org.bouncycastle.cert.b cert = (lib.org.bouncycastle.cert.b)certs.a(i);
                // The three checks are independent, so one candidate can collect all of them, 19 +
                // 11 + 5 = 35, and each null field simply skips its own check.
                if (keyId != null) {
                    lib.org.bouncycastle.asn1.j.l ski = cert.a(false);
                    if (ski != null) {
                        if (Arrays.a(ski.e(), keyId)) {
                            if (MLog.infoFlag) {
                                MLog.info(MLog.tagFor(this),
                                          " certificate has SKID equal to previous AKID key id - adding REALLY GOOD worth: " + cert);
                            }
                            worths[i] += 19;
                        }
                    }
                }
                if (sn != null) {
                    if (sn.equals(cert.d())) {
                        if (MLog.infoFlag) {
                            MLog.info(MLog.tagFor(this),
                                      " certificate serial number equals AKID issuer serial - adding GOOD worth: " + cert);
                        }
                        worths[i] += 11;
                    }
                }
                if (issuerName != null) {
                    if (issuerName.equals(cert.e())) {
                        if (MLog.infoFlag) {
                            MLog.info(MLog.tagFor(this),
                                      " certificate issuer equals AKID issuer name - adding TEMPTING worth: " + cert);
                        }
                        worths[i] += 5;
                    }
                }
            }
        }
    }

}
