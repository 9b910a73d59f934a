/*
 * Sends each IRemoteKeySlot call across a Binder connection and turns the reply back into a Java
 * result. Every method follows one pattern. It writes the interface token, the arguments in
 * declared order and the ExceptionInfo behind a 0/1 presence flag, then calls transact with a
 * fixed code and blocks for the reply. The reply is read as an exception header, the return value,
 * and a second presence flag that, when set, copies the server's ExceptionInfo back into the
 * caller's object. Codes and field order must match what IRemoteKeySlot$Stub.onTransact reads and
 * writes.
 */
package pl.meldetro.securephone.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IRemoteKeySlot$Stub.asInterface builds one of these when queryLocalInterface finds no local
 * IRemoteKeySlot, so calls made through it marshal their data instead of invoking the object
 * directly.
 */
class IRemoteKeySlot$Stub$Proxy implements IRemoteKeySlot {
    /**
     * Binder handle for the remote object; every transaction goes through it, and asBinder returns
     * it unchanged so the proxy and the handle name the same remote object.
     */
    private IBinder remote;

    IRemoteKeySlot$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public byte[] processBytes(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo) throws RemoteException {
        // Parcels come from a shared pool and are handed back by recycle in the finally block,
        // also when transact or readException throws, so no path keeps them.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        byte[] _result;
        try {
            // The token must be written first, because the Stub's enforceInterface checks it
            // before reading any argument and rejects a Parcel meant for another interface.
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            _data.writeByteArray(inData);
            // A null callback is written as a null binder, so the Stub reads back a null binder
            // and converts it as such.
            _data.writeStrongBinder(authCallback != null ? authCallback.asBinder() : null);
            // ExceptionInfo is an in-and-out argument: a 1 followed by its fields, or a lone 0 for
            // null, which the Stub reads back as a null argument.
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // Code 1 equals TRANSACTION_processBytes in the Stub; flags 0 makes the call
            // synchronous, so this thread waits until the remote side has filled the reply.
            this.remote.transact(1, _data, _reply, 0);
            // Rethrows an exception the remote side recorded in the reply header; when the Stub
            // wrote writeNoException it returns normally and the result fields follow.
            _reply.readException();
            // Reads must follow the Stub's write order exactly: the byte array first, then the
            // ExceptionInfo flag; a null array written by the server comes back as null.
            _result = _reply.createByteArray();
            // A nonzero flag means the server sent ExceptionInfo state back; readFromParcel
            // overwrites the fields of the caller's own object, so the caller reads the server's
            // updates from the object it passed in.
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] transformBytes(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        byte[] _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            _data.writeByteArray(inData);
            _data.writeStrongBinder(authCallback != null ? authCallback.asBinder() : null);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // Same wire layout as processBytes; only the code differs, 2 for
            // TRANSACTION_transformBytes, which makes the Stub dispatch to transformBytes instead.
            this.remote.transact(2, _data, _reply, 0);

            _reply.readException();
            _result = _reply.createByteArray();

            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] getSlotData(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        byte[] _result;
        try {
            // With no argument besides ExceptionInfo, the request holds only the token and the
            // presence flag with its optional fields.
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
            // The byte array is read before the ExceptionInfo flag because the Stub writes the
            // result first.
            _result = _reply.createByteArray();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void writeSlotData(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            _data.writeByteArray(inData);
            _data.writeStrongBinder(authCallback != null ? authCallback.asBinder() : null);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // writeSlotData has no return value, so after the exception header the reply holds
            // only the ExceptionInfo flag and its optional fields.
            this.remote.transact(4, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public byte[] readSlotData(int index, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        byte[] _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            // The index goes before the ExceptionInfo flag, matching the order in which the Stub
            // reads the readSlotData arguments.
            _data.writeInt(index);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(5, _data, _reply, 0);
            _reply.readException();
            _result = _reply.createByteArray();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isSlotReady(ExceptionInfo exceptionInfo) throws RemoteException {
        boolean _result = true;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(6, _data, _reply, 0);

            _reply.readException();
            // Booleans travel as an int and any nonzero value is true. Example: reply ints 1 then
            // 0 after the header give true and leave exceptionInfo untouched, since the 0 says no
            // ExceptionInfo follows.
            int resultFlag = _reply.readInt();

            _result = resultFlag != 0;

            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void setKeyAttributes(String alias, String subject, String pin, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            // The three strings are written in the order alias, subject, pin, and the Stub reads
            // them in that same order, so swapping two writes would swap the values without any
            // error; a null string arrives as null.
            _data.writeString(alias);
            _data.writeString(subject);
            _data.writeString(pin);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(7, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }

    @Override
    public SlotStatusInfo getSlotStatus(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        SlotStatusInfo _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(8, _data, _reply, 0);
            _reply.readException();
            // Parcelable results carry their own presence flag, read before the ExceptionInfo
            // flag: 0 gives null, 1 is followed by the SlotStatusInfo fields. Example: reply ints
            // 0 then 0 give a null status and no ExceptionInfo update.
            if (_reply.readInt() != 0) {
                _result = SlotStatusInfo.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }

            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public PublicKeyInfo getPublicKey(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        PublicKeyInfo _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(9, _data, _reply, 0);
            _reply.readException();
            // Same presence-flag scheme as getSlotStatus, rebuilt through PublicKeyInfo.CREATOR.
            if (_reply.readInt() != 0) {
                _result = PublicKeyInfo.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }

            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String getSlotName(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        String _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(10, _data, _reply, 0);
            _reply.readException();
            // readString returns null when the server wrote a null String, so callers can receive
            // null here.
            _result = _reply.readString();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void selectSlot(int index, IAuthCallback authCallback, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            _data.writeInt(index);
            _data.writeStrongBinder(authCallback != null ? authCallback.asBinder() : null);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // selectSlot returns no value; the index and callback only travel out, and the reply
            // carries just the ExceptionInfo state.
            this.remote.transact(11, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public PrivateKeyInfo getPrivateKey(IAuthCallback authCallback, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        PrivateKeyInfo _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            // The callback is the only argument before ExceptionInfo; a zero result flag in the
            // reply gives a null PrivateKeyInfo.
            _data.writeStrongBinder(authCallback != null ? authCallback.asBinder() : null);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(12, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                _result = PrivateKeyInfo.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }

            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void setPrivateKey(PrivateKeyInfo privateKey, IAuthCallback authCallback, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            // A PrivateKeyInfo argument uses the same 0/1 presence flag as results, so null
            // reaches the Stub as null; the key is written before the callback because the Stub
            // reads it first.
            if (privateKey != null) {
                _data.writeInt(1);
                privateKey.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            _data.writeStrongBinder(authCallback != null ? authCallback.asBinder() : null);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(13, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String getSlotLabel(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        String _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // Code 14 equals TRANSACTION_getSlotLabel; the reply layout is the same as for
            // getSlotName.
            this.remote.transact(14, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readString();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String getSlotSerial(ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        String _result;
        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // Code 15 equals TRANSACTION_getSlotSerial; same reply layout as getSlotName.
            this.remote.transact(15, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readString();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isValidData(byte[] data, ExceptionInfo exceptionInfo) throws RemoteException {
        boolean _result = true;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            // The array to check goes before the ExceptionInfo flag, and the answer comes back as
            // an int where nonzero means true.
            _data.writeByteArray(data);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(16, _data, _reply, 0);
            _reply.readException();
            int resultFlag = _reply.readInt();

            _result = resultFlag != 0;

            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void updateSlotData(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            _data.writeByteArray(inData);
            _data.writeStrongBinder(authCallback != null ? authCallback.asBinder() : null);
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // Code 17 equals TRANSACTION_updateSlotData; the request layout matches
            // writeSlotData's (byte array, callback, ExceptionInfo), so only the code tells the
            // two calls apart.
            this.remote.transact(17, _data, _reply, 0);
            _reply.readException();
            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isSlotLocked(ExceptionInfo exceptionInfo) throws RemoteException {
        boolean _result = true;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken("pl.meldetro.securephone.remote.IRemoteKeySlot");
            if (exceptionInfo != null) {
                _data.writeInt(1);
                exceptionInfo.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            this.remote.transact(18, _data, _reply, 0);

            _reply.readException();
            // Decoded like isSlotReady: a nonzero int is true, and the flag after it decides
            // whether the caller's ExceptionInfo is refreshed.
            int resultFlag = _reply.readInt();

            _result = resultFlag != 0;

            if (_reply.readInt() != 0) {
                exceptionInfo.readFromParcel(_reply);
            }

            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
