/*
 * Service-side base for the certificate helper interface. A concrete subclass supplies the three
 * methods, and onTransact decodes each incoming Parcel, calls the matching method and encodes its
 * result. asInterface is the client entry point: for an in-process binder it returns the object
 * itself, otherwise it wraps the binder in the Proxy, so callers use one interface either way.
 * Each case reads fields in exactly the order the Proxy writes them for the same code.
 */
package pl.meldetro.securephone.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public abstract class IRemoteCertHelpers$Stub extends Binder implements IRemoteCertHelpers
{
    public IRemoteCertHelpers$Stub() {
        // Registering the descriptor lets queryLocalInterface in asInterface find this object, so
        // in-process callers skip the Proxy.
        this.attachInterface(this, "pl.meldetro.securephone.remote.IRemoteCertHelpers");
    }
    
    /**
     * Returns null for a null binder.
     */
    public static IRemoteCertHelpers asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        // Non-null only when the binder lives in the caller's own process and has attached this
        // descriptor.
        final IInterface localInterface = binder.queryLocalInterface("pl.meldetro.securephone.remote.IRemoteCertHelpers");
        if (localInterface != null && localInterface instanceof IRemoteCertHelpers) {
            return (IRemoteCertHelpers)localInterface;
        }
        // A remote binder: every call through the returned Proxy crosses processes via transact.
        return new IRemoteCertHelpers$Stub$Proxy(binder);
    }
    
    public IBinder asBinder() {
        return this;
    }
    
    public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            // Unknown codes go to Binder's own handling, whose result is returned directly and
            // skips the trailing writeInt(0).
            default: {
                return super.onTransact(code, data, reply, flags);
            }
            // Descriptor query: the reply holds only the interface name.
            case 1598968902: {
                reply.writeString("pl.meldetro.securephone.remote.IRemoteCertHelpers");
                return true;
            }
            case 1: {
                // enforceInterface throws SecurityException if the token does not match this
                // descriptor.
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteCertHelpers");
                // Reads the list with this class's loader, mirroring the Proxy's writeList.
                final ArrayList chain = data.readArrayList(this.getClass().getClassLoader());
                final long timestamp = data.readLong();
                final boolean additionalCertInfo = data.readInt() != 0;
                final boolean checkHostname = data.readInt() != 0;
                ExceptionInfo exception;
                if (data.readInt() != 0) {
                    exception = ExceptionInfo.CREATOR.createFromParcel(data);
                }
                else {
                    exception = null;
                }
                final CertificateStatus status = this.verifyChain(chain, timestamp, additionalCertInfo, checkHostname, exception);
                // Must come before any result, because the Proxy calls readException first.
                reply.writeNoException();
                if (status != null) {
                    reply.writeInt(1);
                    // Flag 1 marks the object as a return value for its writeToParcel.
                    status.writeToParcel(reply, 1);
                }
                else {
                    reply.writeInt(0);
                }
                // The holder is written after the status. When it is null, break falls through to
                // writeInt(0), so the Proxy still finds a marker to read.
                if (exception != null) {
                    reply.writeInt(1);
                    exception.writeToParcel(reply, 1);
                    return true;
                }
                break;
            }
            case 2: {
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteCertHelpers");
                final byte[] fingerprint = data.createByteArray();
                CertificateList digestType;
                if (data.readInt() != 0) {
                    digestType = CertificateList.CREATOR.createFromParcel(data);
                }
                else {
                    digestType = null;
                }
                final boolean trustedLevel = data.readInt() != 0;
                ExceptionInfo exception;
                if (data.readInt() != 0) {
                    exception = ExceptionInfo.CREATOR.createFromParcel(data);
                }
                else {
                    exception = null;
                }
                final List certificates = this.findCertificates(fingerprint, digestType, trustedLevel, exception);
                reply.writeNoException();
                // The list is written with no presence marker, because writeList itself encodes
                // null.
                reply.writeList(certificates);
                if (exception != null) {
                    reply.writeInt(1);
                    exception.writeToParcel(reply, 1);
                    return true;
                }
                break;
            }
            case 3: {
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteCertHelpers");
                final byte[] certificate = data.createByteArray();
                final ArrayList chain = data.readArrayList(this.getClass().getClassLoader());
                final long timestamp = data.readLong();
                final boolean additionalCertInfo = data.readInt() != 0;
                final boolean checkHostname = data.readInt() != 0;
                ExceptionInfo exception;
                if (data.readInt() != 0) {
                    exception = ExceptionInfo.CREATOR.createFromParcel(data);
                }
                else {
                    exception = null;
                }
                final CertificateStatus status = this.verifyCertificate(certificate, chain, timestamp, additionalCertInfo, checkHostname, exception);
                reply.writeNoException();
                if (status != null) {
                    reply.writeInt(1);
                    status.writeToParcel(reply, 1);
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
        }
        // Shared tail for codes 1 to 3 when there is no holder: writes the 0 marker the Proxy
        // reads last. Cases that return early never reach it.
        reply.writeInt(0);
        return true;
    }
}
