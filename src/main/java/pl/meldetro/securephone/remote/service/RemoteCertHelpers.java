/*
 * Implements the remote certificate-helper interface by decoding certificates received as byte
 * arrays, handing them to the crypto service of SmimeLib and encoding the results back.
 * findCertificates builds chains, while verifyChain and verifyCertificate obtain validity flags
 * and turn them, together with the validation date, into a CertificateStatus through
 * toCertificateStatus and getStatusMessage. Every public method records any exception in
 * exceptionInfo and then returns null.
 */
package pl.meldetro.securephone.remote.service;

import android.os.RemoteException;

import java.util.Date;
import java.util.List;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;
import pl.meldetro.securephone.remote.CertificateList;
import pl.meldetro.securephone.remote.CertificateStatus;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.IRemoteCertHelpers$Stub;
import pl.meldetro.securephone.remote.smimelib.RemoteSmimelibUtils;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertFlags;

public class RemoteCertHelpers extends IRemoteCertHelpers$Stub {

    @Override
    public List findCertificates(byte[] aServerCertificate, CertificateList caCertificateList, boolean includeServerCertificate, ExceptionInfo exceptionInfo) throws RemoteException {
        List chain = null;
        try {
            b serverCertificate = new b(aServerCertificate);
            b[] caCertificates = RemoteSmimelibUtils.byteListToCertificates(caCertificateList.getCertificates());
            // includeServerCertificate is passed to buildChains unchanged, and the resulting
            // chains are re-encoded as a list of byte arrays.
            chain = RemoteSmimelibUtils.certificatesToByteList(SmimeLib.getCryptoService().buildChains(serverCertificate, caCertificates, includeServerCertificate));
        } catch (Exception e) {
            exceptionInfo.fail("Exception on building certificate chain remotely.", e);
        }
        return chain;
    }

    @Override
    public CertificateStatus verifyChain(List chain, long date, boolean shortFlags, boolean checkRevocationStatus, ExceptionInfo exceptionInfo) throws RemoteException {
        CertificateStatus status = null;
        try {
            b[] chainHolder = RemoteSmimelibUtils.byteListToCertificates(chain);
            long flags = SmimeLib.getCryptoService().getValidUntil(chainHolder, date, shortFlags, checkRevocationStatus);
            // The status is reported for the first element of the decoded chain; an empty chain
            // throws here, and the exception ends up in exceptionInfo.
            status = toCertificateStatus(chainHolder[0], flags, date);
        } catch (Exception e) {
            exceptionInfo.fail("Exception on getting chain status remotely.", e);
        }
        return status;
    }

    @Override
    public CertificateStatus verifyCertificate(byte[] aCertificateToVerify, List certChain, long date, boolean shortFlags, boolean checkRevocationStatus, ExceptionInfo exceptionInfo) throws RemoteException {
        CertificateStatus status = null;
        try {
            b certificateToVerify = new b(aCertificateToVerify);
            b[] chain = RemoteSmimelibUtils.byteListToCertificates(certChain);
            long flags = SmimeLib.getCryptoService().getValidUntil(certificateToVerify, chain, date, shortFlags, checkRevocationStatus);
            status = toCertificateStatus(certificateToVerify, flags, date);
        } catch (Exception e) {
            exceptionInfo.fail("Exception on getting certificate status remotely.", e);
        }
        return status;
    }

    private CertificateStatus toCertificateStatus(b certificateHolder, long flags, long date) {
        ValidationStatus status = ValidationStatus.UNKNOWN;
        // date is read as milliseconds since the epoch, the same value that was passed to
        // getValidUntil.
        Date validationDate = new Date(date);
        // The date check takes priority over the flags: a date after h() or before g() gives
        // EXPIRED whatever the flags say, and the flags decide the status only inside that range.
        if(validationDate.after(certificateHolder.h()) || validationDate.before(certificateHolder.g())){
            status = ValidationStatus.EXPIRED;
        }
        else {
            status = CertFlags.toValidationStatus(flags);
        }
        // The raw flags and their trust level are returned alongside the status name and message,
        // so callers can inspect both.
        return new CertificateStatus(flags,
                status.name(),
                getStatusMessage(flags),
                CertFlags.trustLevel(flags));
    }

    private String getStatusMessage(long flags){
        StringBuilder msg = new StringBuilder();
        // Trust level 0 gives only the base text, levels 1 and 2 add the flag description and a
        // full stop, and any other level yields an empty message.
        switch (CertFlags.trustLevel(flags)){
            case 0:
                msg.append(SmimeLib.getText(135));
                break;
            case 1:
                msg.append(SmimeLib.getText(136));
                msg.append(CertFlags.describeFlags(flags));
                msg.append('.');
                break;
            case 2:
                msg.append(SmimeLib.getText(137));
                msg.append(CertFlags.describeFlags(flags));
                msg.append('.');
                break;
        }
        return msg.toString();
    }
}
