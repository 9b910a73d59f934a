/*
 * Receives IRemoteKeySlot calls on the server side of a Binder and dispatches them to the abstract
 * methods a concrete subclass implements. The constructor registers the object under the interface
 * descriptor, which lets asInterface give callers in the same process this object directly and
 * wrap any other binder in IRemoteKeySlot$Stub$Proxy. onTransact switches on the transaction code
 * and checks the interface token. It reads arguments in the order the Proxy wrote them and calls
 * the implementation. It then writes a no-exception header, the result and the possibly changed
 * ExceptionInfo into the reply.
 */
package pl.meldetro.securephone.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Subclasses supply the eighteen call methods of IRemoteKeySlot; this class supplies asBinder and
 * all marshalling between Parcels and those calls.
 */
public abstract class IRemoteKeySlot$Stub extends Binder implements IRemoteKeySlot {
    /**
     * Wire codes shared with the Proxy's transact calls, running from 1 to 18 without gaps; each
     * must equal the number the Proxy sends for the same method, otherwise a call lands in the
     * wrong case or falls through to the default branch.
     */
    static final int TRANSACTION_getPrivateKey = 12;
    static final int TRANSACTION_getPublicKey = 9;
    static final int TRANSACTION_getSlotData = 3;
    static final int TRANSACTION_getSlotLabel = 14;
    static final int TRANSACTION_getSlotName = 10;
    static final int TRANSACTION_getSlotSerial = 15;
    static final int TRANSACTION_getSlotStatus = 8;
    static final int TRANSACTION_isSlotLocked = 18;
    static final int TRANSACTION_isSlotReady = 6;
    static final int TRANSACTION_isValidData = 16;
    static final int TRANSACTION_processBytes = 1;
    static final int TRANSACTION_readSlotData = 5;
    static final int TRANSACTION_selectSlot = 11;
    static final int TRANSACTION_setKeyAttributes = 7;
    static final int TRANSACTION_setPrivateKey = 13;
    static final int TRANSACTION_transformBytes = 2;
    static final int TRANSACTION_updateSlotData = 17;
    static final int TRANSACTION_writeSlotData = 4;

    public IRemoteKeySlot$Stub() {
        // attachInterface records this object under the descriptor so queryLocalInterface on it
        // returns this; without it asInterface would wrap even a local object in a Proxy and
        // marshal every call.
        this.attachInterface(this, "pl.meldetro.securephone.remote.IRemoteKeySlot");
    }

    /**
     * Returns null for a null binder, the object itself when the binder is a local IRemoteKeySlot,
     * and otherwise a new Proxy, so callers use one type whether the implementation is local or
     * remote.
     */
    public static IRemoteKeySlot asInterface(IBinder obj) {
        IRemoteKeySlot slot;
        if (obj == null) {
            slot = null;
        } else {
            IInterface iin = obj.queryLocalInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
            // The instanceof check means a local interface registered under this descriptor but of
            // another type is not cast; that binder is wrapped in a Proxy instead.
            if (iin != null && iin instanceof IRemoteKeySlot) {
                slot = (IRemoteKeySlot) iin;
            } else {
                slot = new IRemoteKeySlot$Stub$Proxy(obj);
            }
        }

        return slot;
    }

    @Override
    public IBinder asBinder() {
        // The Stub is itself the Binder, so it returns this rather than a separate handle.
        return this;
    }

    /**
     * Returns true for every code handled here; other codes go to Binder.onTransact, whose answer
     * is passed through unchanged.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Stays true for the eighteen call cases and the descriptor query; only the default branch
        // replaces it.
        boolean _result = true;

        // Several cases share these locals because a single transaction runs exactly one case;
        // each case assigns them before use.
        byte[] inData;
        byte[] bytesResult;
        ExceptionInfo exceptionInfo;

        switch (code) {
            case TRANSACTION_processBytes:
                // enforceInterface checks the token the Proxy wrote first and throws
                // SecurityException on a mismatch, before any argument is read.
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                inData = data.createByteArray();
                // The callback arrives as a raw binder and is converted with
                // IAuthCallback$Stub.asInterface before it is handed to the implementation.
                IAuthCallback processCallback = IAuthCallback$Stub.asInterface(data.readStrongBinder());
                exceptionInfo = null;
                // A zero flag means the client passed null; a nonzero flag is followed by the
                // ExceptionInfo fields, rebuilt through its CREATOR into a new object that the
                // implementation may change.
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                // If the implementation throws, control leaves this case before writeNoException,
                // so neither header nor result is written here.
                bytesResult = this.processBytes(inData, processCallback, exceptionInfo);
                // The header must come before the result, because the Proxy's readException
                // consumes it before reading the byte array.
                reply.writeNoException();
                reply.writeByteArray(bytesResult);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                    // return value. ExceptionInfo is always written after the result, so the Proxy
                    // reads it last and copies it into the caller's object.
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_transformBytes:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                inData = data.createByteArray();
                IAuthCallback transformCallback = IAuthCallback$Stub.asInterface(data.readStrongBinder());
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                bytesResult = this.transformBytes(inData, transformCallback, exceptionInfo);
                reply.writeNoException();
                reply.writeByteArray(bytesResult);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_getSlotData:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                bytesResult = this.getSlotData(exceptionInfo);
                reply.writeNoException();
                reply.writeByteArray(bytesResult);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_writeSlotData:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                inData = data.createByteArray();
                IAuthCallback writeCallback = IAuthCallback$Stub.asInterface(data.readStrongBinder());
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                this.writeSlotData(inData, writeCallback, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_readSlotData:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                // The index is read before the ExceptionInfo flag, mirroring the order the Proxy
                // writes them.
                int readIndex = data.readInt();
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                bytesResult = this.readSlotData(readIndex, exceptionInfo);
                reply.writeNoException();
                reply.writeByteArray(bytesResult);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_isSlotReady:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                boolean ready = this.isSlotReady(exceptionInfo);
                reply.writeNoException();
                // Booleans go out as 1 or 0. Example: a ready slot with a null ExceptionInfo gives
                // reply ints 1 then 0 after the header.
                reply.writeInt(ready ? 1 : 0);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_setKeyAttributes:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                // Strings are read as alias, subject, pin, the Proxy's write order; a null string
                // sent by the client arrives as null.
                String alias = data.readString();
                String subject = data.readString();
                String pin = data.readString();
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                this.setKeyAttributes(alias, subject, pin, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_getSlotStatus:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                SlotStatusInfo slotStatus = this.getSlotStatus(exceptionInfo);
                reply.writeNoException();
                // A null status is sent as a lone 0 so the Proxy returns null; otherwise 1 and the
                // fields follow. This flag precedes the ExceptionInfo flag.
                if (slotStatus != null) {
                    reply.writeInt(1);
                    slotStatus.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_getPublicKey:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                PublicKeyInfo publicKey = this.getPublicKey(exceptionInfo);
                reply.writeNoException();
                // Same presence-flag layout as the status case, so a null key reaches the Proxy as
                // null.
                if (publicKey != null) {
                    reply.writeInt(1);
                    publicKey.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_getSlotName:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                String slotName = this.getSlotName(exceptionInfo);
                reply.writeNoException();
                // writeString accepts null, which the Proxy's readString hands back as null.
                reply.writeString(slotName);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_selectSlot:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                int selectIndex = data.readInt();
                IAuthCallback selectCallback = IAuthCallback$Stub.asInterface(data.readStrongBinder());
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                // Void call: the reply carries only the header and the ExceptionInfo state.
                this.selectSlot(selectIndex, selectCallback, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_getPrivateKey:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                IAuthCallback getKeyCallback = IAuthCallback$Stub.asInterface(data.readStrongBinder());
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                PrivateKeyInfo privateKeyResult = this.getPrivateKey(getKeyCallback, exceptionInfo);
                reply.writeNoException();
                // The private key result uses the same presence flag, so a null return reaches the
                // Proxy as null.
                if (privateKeyResult != null) {
                    reply.writeInt(1);
                    privateKeyResult.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_setPrivateKey:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                // The key argument is read before the callback, the order the Proxy writes them; a
                // zero flag passes null to the implementation.
                PrivateKeyInfo privateKeyArg = null;
                if (data.readInt() != 0) {
                    privateKeyArg = PrivateKeyInfo.CREATOR.createFromParcel(data);
                }

                IAuthCallback setKeyCallback = IAuthCallback$Stub.asInterface(data.readStrongBinder());
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                this.setPrivateKey(privateKeyArg, setKeyCallback, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_getSlotLabel:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                String slotLabel = this.getSlotLabel(exceptionInfo);
                reply.writeNoException();
                reply.writeString(slotLabel);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_getSlotSerial:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                String slotSerial = this.getSlotSerial(exceptionInfo);
                reply.writeNoException();
                reply.writeString(slotSerial);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_isValidData:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                // The array to check is read before the ExceptionInfo flag, matching the Proxy.
                byte[] checkedData = data.createByteArray();
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                boolean valid = this.isValidData(checkedData, exceptionInfo);
                reply.writeNoException();
                reply.writeInt(valid ? 1 : 0);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_updateSlotData:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                inData = data.createByteArray();
                IAuthCallback updateCallback = IAuthCallback$Stub.asInterface(data.readStrongBinder());
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                // Same argument layout as writeSlotData; only code 17 separates the two calls.
                this.updateSlotData(inData, updateCallback, exceptionInfo);
                reply.writeNoException();
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            case TRANSACTION_isSlotLocked:
                data.enforceInterface("pl.meldetro.securephone.remote.IRemoteKeySlot");
                exceptionInfo = null;
                if (data.readInt() != 0) {
                    exceptionInfo = ExceptionInfo.CREATOR.createFromParcel(data);
                }

                boolean locked = this.isSlotLocked(exceptionInfo);
                reply.writeNoException();
                // Encoded like isSlotReady's answer, 1 for true and 0 for false.
                reply.writeInt(locked ? 1 : 0);
                if (exceptionInfo != null) {
                    reply.writeInt(1);
                    exceptionInfo.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return _result;
            // Replies with the bare descriptor string only, without a token check or a
            // no-exception header, since this query carries no arguments.
            case 1598968902:
                // interface descriptor query
                reply.writeString("pl.meldetro.securephone.remote.IRemoteKeySlot");
                return _result;
            default:
                // Codes not listed above, including any unknown number, are left to
                // Binder.onTransact.
                _result = super.onTransact(code, data, reply, flags);
                return _result;
        }
    }
}
