/*
 * Client-side marshalling for the certificate store service. Each method packs its arguments into
 * a Parcel, calls transact with a fixed code and unpacks the reply. The codes are 1
 * findCertificatesByFilter, 2 exportCertificates, 3 deleteCertificate, 4 updateCertificate, 5
 * resolveCertificate, 6 putCertificate and 7 getCertificate. They come from the pairing with the
 * Stub, not from the declaration order in the interface. Codes 1 to 3 read the ExceptionInfo
 * holder back, and export also reads back ChosenCertificatesInfo. For 4 to 7 the holder is sent
 * but the caller's object is left unchanged.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import pl.meldetro.securephone.remote.filter.FilterInfo;

class IRemoteOthersCertStore$Stub$Proxy implements IRemoteOthersCertStore
{
    /**
     * Every call goes through this binder, and asBinder returns it as is.
     */
    private IBinder mRemote;
    
    IRemoteOthersCertStore$Stub$Proxy(final IBinder mRemote) {
        this.mRemote = mRemote;
    }
    
    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }
    
    @Override
    public List findCertificatesByFilter(final FilterInfo filter, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
            // Presence marker: 1 followed by the filter, or 0 so the Stub passes null.
            if (filter != null) {
                data.writeInt(1);
                filter.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.mRemote.transact(1, data, reply, 0);
            reply.readException();
            // This class's loader rebuilds the elements, and a null list from the service comes
            // back as null.
            final ArrayList certificates = reply.readArrayList(this.getClass().getClassLoader());
            // The Stub writes 1 only for a holder it received from this call, so exception is
            // non-null here.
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
    public byte[] exportCertificates(final FilterInfo filter, final ChosenCertificatesInfo chosenCerts, final int exceptionTypeId, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
            if (filter != null) {
                data.writeInt(1);
                filter.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            if (chosenCerts != null) {
                data.writeInt(1);
                chosenCerts.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            // A plain int with no marker, so it is always present, including when it is 0.
            data.writeInt(exceptionTypeId);
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.mRemote.transact(2, data, reply, 0);
            reply.readException();
            // Reply order is the byte array, then the chosenCerts marker and data, then the
            // exception marker and data, matching what the Stub writes for code 2.
            final byte[] exported = reply.createByteArray();
            if (reply.readInt() != 0) {
                // chosenCerts is copied back only when the caller passed one, because the Stub
                // writes 1 only in that case.
                chosenCerts.readFromParcel(reply);
            }
            if (reply.readInt() != 0) {
                exception.readFromParcel(reply);
            }
            return exported;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public void deleteCertificate(final byte[] fingerprint, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
            // A null fingerprint is sent as null and arrives as null through the Stub's
            // createByteArray.
            data.writeByteArray(fingerprint);
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.mRemote.transact(3, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                exception.readFromParcel(reply);
            }
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public void updateCertificate(final byte[] oldCert, final byte[] newCert, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
            data.writeByteArray(oldCert);
            data.writeByteArray(newCert);
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            // No result is read: for code 4 the reply holds only the exception header.
            this.mRemote.transact(4, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public byte[] resolveCertificate(final byte[] givenCert, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
            data.writeByteArray(givenCert);
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.mRemote.transact(5, data, reply, 0);
            reply.readException();
            // Returns the bytes exactly as the service wrote them, or null if it wrote null.
            return reply.createByteArray();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public void putCertificate(final String filePath, final byte[] certificate, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
            // The path string comes before the certificate bytes, the order the Stub's readString
            // and createByteArray expect.
            data.writeString(filePath);
            data.writeByteArray(certificate);
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.mRemote.transact(6, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public byte[] getCertificate(final String fileDir, final ExceptionInfo exception) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
            data.writeString(fileDir);
            if (exception != null) {
                data.writeInt(1);
                exception.writeToParcel(data, 0);
            }
            else {
                data.writeInt(0);
            }
            this.mRemote.transact(7, data, reply, 0);
            reply.readException();
            // The holder's state is not read back, because the Stub writes only the byte array
            // after the exception header for code 7.
            return reply.createByteArray();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
}
