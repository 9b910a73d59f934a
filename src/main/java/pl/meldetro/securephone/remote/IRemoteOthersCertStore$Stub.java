/*
 * Service-side base for the certificate store interface. A subclass implements the seven methods,
 * and onTransact decodes each Parcel, calls the method for its code and encodes the results.
 * asInterface returns the object itself for an in-process binder and otherwise a Proxy, so callers
 * see the same interface either way. Codes 1 to 3 write the ExceptionInfo holder back, and code 2
 * also writes ChosenCertificatesInfo back. Codes 4 to 7 reply with at most one byte array after
 * the exception header.
 */
package pl.meldetro.securephone.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import pl.meldetro.securephone.remote.filter.FilterInfo;

public abstract class IRemoteOthersCertStore$Stub extends Binder implements IRemoteOthersCertStore
{
    public IRemoteOthersCertStore$Stub() {
        // Registering the descriptor lets queryLocalInterface in asInterface return this object
        // directly for in-process callers.
        this.attachInterface(this, "pl.meldetro.securephone.remote.IRemoteOthersCertStore");
    }
    
    /**
     * Returns null for a null binder.
     */
    public static IRemoteOthersCertStore asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Non-null only for a binder in the caller's process that attached this descriptor.
        final IInterface localInterface = binder.queryLocalInterface("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
        if (localInterface != null && localInterface instanceof IRemoteOthersCertStore) {
            return (IRemoteOthersCertStore)localInterface;
        }
        return new IRemoteOthersCertStore$Stub$Proxy(binder);
    }
    
    public IBinder asBinder() {
        return this;
    }
    
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            default: {
                // Unknown codes go to Binder's default handling and skip the trailing writeInt(0).
                return super.onTransact(code, data, reply, flags);
            }
            // Descriptor query: replies with the interface name only.
            case 1598968902: {
                reply.writeString("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
                return true;
            }
            case 1: {
                // enforceInterface throws SecurityException when the token does not match this
                // descriptor.
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
                FilterInfo filter;
                if (data.readInt() != 0) {
                    filter = FilterInfo.CREATOR.createFromParcel(data);
                }
                else {
                    filter = null;
                }
                ExceptionInfo exception;
                if (data.readInt() != 0) {
                    exception = ExceptionInfo.CREATOR.createFromParcel(data);
                }
                else {
                    exception = null;
                }
                final List certificates = this.findCertificatesByFilter(filter, exception);
                // Must come before the results, because the Proxy reads the exception header
                // first.
                reply.writeNoException();
                reply.writeList(certificates);
                if (exception != null) {
                    reply.writeInt(1);
                    exception.writeToParcel(reply, 1);
                    // Flag 1 on writeToParcel marks a return value; the early return skips the 0
                    // marker written at the end.
                    return true;
                }
                break;
            }
            case 2: {
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
                FilterInfo filter;
                if (data.readInt() != 0) {
                    filter = FilterInfo.CREATOR.createFromParcel(data);
                }
                else {
                    filter = null;
                }
                ChosenCertificatesInfo chosenCerts;
                if (data.readInt() != 0) {
                    chosenCerts = ChosenCertificatesInfo.CREATOR.createFromParcel(data);
                }
                else {
                    chosenCerts = null;
                }
                final int exceptionTypeId = data.readInt();
                ExceptionInfo exception;
                if (data.readInt() != 0) {
                    exception = ExceptionInfo.CREATOR.createFromParcel(data);
                }
                else {
                    exception = null;
                }
                final byte[] exported = this.exportCertificates(filter, chosenCerts, exceptionTypeId, exception);
                reply.writeNoException();
                reply.writeByteArray(exported);
                // chosenCerts is written back before the holder, the order the Proxy reads them
                // in.
                if (chosenCerts != null) {
                    reply.writeInt(1);
                    chosenCerts.writeToParcel(reply, 1);
                }
                else {
                    reply.writeInt(0);
                }
                if (exception != null) {
                    reply.writeInt(1);
                    exception.writeToParcel(reply, 1);
                    return true;
                }
                break;
            }
            case 3: {
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
                final byte[] fingerprint = data.createByteArray();
                ExceptionInfo exception;
                if (data.readInt() != 0) {
                    exception = ExceptionInfo.CREATOR.createFromParcel(data);
                }
                else {
                    exception = null;
                }
                this.deleteCertificate(fingerprint, exception);
                reply.writeNoException();
                if (exception != null) {
                    reply.writeInt(1);
                    exception.writeToParcel(reply, 1);
                    return true;
                }
                break;
            }
            case 4: {
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
                // Java evaluates arguments left to right, so both arrays and the marker are read
                // in the order the Proxy wrote them. The holder is not written back.
                this.updateCertificate(data.createByteArray(), data.createByteArray(), (data.readInt() != 0) ? ExceptionInfo.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
                // The certificate is read before the holder marker, matching the Proxy. Only the
                // resolved bytes follow the exception header.
                final byte[] resolved = this.resolveCertificate(data.createByteArray(), (data.readInt() != 0) ? ExceptionInfo.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                reply.writeByteArray(resolved);
                return true;
            }
            case 6: {
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
                // Reads the path string, then the bytes, then the holder marker; the reply carries
                // nothing after the exception header.
                this.putCertificate(data.readString(), data.createByteArray(), (data.readInt() != 0) ? ExceptionInfo.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
            case 7: {
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteOthersCertStore");
                // The string comes before the marker, as the Proxy wrote them, and the returned
                // bytes follow the exception header.
                final byte[] certificate = this.getCertificate(data.readString(), (data.readInt() != 0) ? ExceptionInfo.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                reply.writeByteArray(certificate);
                return true;
            }
        }
        // Tail for codes 1 to 3 when no holder was received: writes the 0 marker the Proxy reads
        // last.
        reply.writeInt(0);
        return true;
    }
}
