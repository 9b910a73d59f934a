/*
 * Client-side marshalling for the certificate helper service. Each method packs its arguments into
 * a Parcel in a fixed order and sends it over the held IBinder with a numeric code: 1 for
 * verifyChain, 2 for findCertificates and 3 for verifyCertificate. It then unpacks the reply.
 * Parcels carry no field names, so this write order and these codes must match the read order in
 * the Stub's onTransact exactly. The ExceptionInfo argument works as an in-out holder: it is sent,
 * and when the reply flags it, the service's copy is read back into the caller's object.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

class IRemoteCertHelpers$Stub$Proxy implements IRemoteCertHelpers
{
    /**
     * Every call goes through this binder, and asBinder hands back this same object.
     */
    private IBinder mRemote;
    
    IRemoteCertHelpers$Stub$Proxy(final IBinder mRemote) {
        this.mRemote = mRemote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }
    
    @Override
    public CertificateStatus verifyChain(final List chain, final long timestamp, final boolean additionalCertInfo, final boolean checkHostname, final ExceptionInfo exception) throws RemoteException {
        // Both parcels come from Android's pool; the finally block recycles them even when
        // transact or readException throws.
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            // The receiving side's enforceInterface checks this token and rejects a parcel meant
            // for another interface.
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteCertHelpers");
            data.writeList(chain);
            data.writeLong(timestamp);
            // Booleans travel as ints; the Stub decodes them with readInt() != 0, so any nonzero
            // value means true.
            int additionalCertInfoFlag;
            if (additionalCertInfo) {
                additionalCertInfoFlag = 1;
            }
            else {
                additionalCertInfoFlag = 0;
            }
            data.writeInt(additionalCertInfoFlag);
            int checkHostnameFlag;
            if (checkHostname) {
                checkHostnameFlag = 1;
            }
            else {
                checkHostnameFlag = 0;
            }
            data.writeInt(checkHostnameFlag);
            // Presence marker: 1 followed by the object, or 0 alone. The Stub reads the marker
            // first and only calls CREATOR when it is nonzero.
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            // Flag 0 makes this a blocking call, so reply is filled by the time transact returns.
            this.mRemote.transact(1, data, reply, 0);
            // Rethrows an exception the service recorded; the exception header comes first in the
            // reply, so it must be read before any result.
            reply.readException();
            CertificateStatus status;
            // The same 1/0 marker guards the result, and 0 yields a null status.
            if (reply.readInt() != 0) {
                status = CertificateStatus.CREATOR.createFromParcel(reply);
            }
            else {
                status = null;
            }
            // The Stub writes 1 only when it received a holder, which happens only when the caller
            // passed one, so exception is non-null whenever this branch runs.
            if (reply.readInt() != 0) {
                exception.readFromParcel(reply);
            }
            return status;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public List findCertificates(final byte[] fingerprint, final CertificateList digestType, final boolean trustedLevel, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteCertHelpers");
            data.writeByteArray(fingerprint);
            if (digestType != null) {
                data.writeInt(1);
                digestType.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            int trustedLevelFlag;
            if (trustedLevel) {
                trustedLevelFlag = 1;
            }
            else {
                trustedLevelFlag = 0;
            }
            data.writeInt(trustedLevelFlag);
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.mRemote.transact(2, data, reply, 0);
            reply.readException();
            // This class's loader rebuilds the list elements, and a null list written by the
            // service comes back as null.
            final ArrayList certificates = reply.readArrayList(this.getClass().getClassLoader());
            if (reply.readInt() != 0) {
                exception.readFromParcel(reply);
            }
            return certificates;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public CertificateStatus verifyCertificate(final byte[] certificate, final List chain, final long timestamp, final boolean additionalCertInfo, final boolean checkHostname, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteCertHelpers");
            // Same layout as verifyChain, except that the single certificate's bytes come before
            // the chain.
            data.writeByteArray(certificate);
            data.writeList(chain);
            data.writeLong(timestamp);
            int additionalCertInfoFlag;
            if (additionalCertInfo) {
                additionalCertInfoFlag = 1;
            }
            else {
                additionalCertInfoFlag = 0;
            }
            data.writeInt(additionalCertInfoFlag);
            int checkHostnameFlag;
            if (checkHostname) {
                checkHostnameFlag = 1;
            }
            else {
                checkHostnameFlag = 0;
            }
            data.writeInt(checkHostnameFlag);
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.mRemote.transact(3, data, reply, 0);
            reply.readException();
            CertificateStatus status;
            if (reply.readInt() != 0) {
                status = CertificateStatus.CREATOR.createFromParcel(reply);
            }
            else {
                status = null;
            }
            if (reply.readInt() != 0) {
                exception.readFromParcel(reply);
            }
            return status;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
}
