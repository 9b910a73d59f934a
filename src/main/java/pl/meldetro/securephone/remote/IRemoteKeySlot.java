/*
 * Declares the eighteen calls that IRemoteKeySlot$Stub dispatches and IRemoteKeySlot$Stub$Proxy
 * marshals. Each method takes a trailing ExceptionInfo that travels to the server and back, so
 * callers read changes to it after the call returns. Any method can throw RemoteException when the
 * Binder transaction fails.
 */
package pl.meldetro.securephone.remote;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Extending IInterface adds asBinder, which the Proxy uses to return its remote handle and the
 * Stub to return itself.
 */
public interface IRemoteKeySlot extends IInterface {
    /**
     * Methods that take an IAuthCallback send it as a binder rather than a copy, so the server
     * receives a reference to the caller's callback object.
     */
    public byte[] processBytes(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public byte[] transformBytes(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public byte[] getSlotData(ExceptionInfo exceptionInfo)
            throws RemoteException;

    public void writeSlotData(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public byte[] readSlotData(int index, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public boolean isSlotReady(ExceptionInfo exceptionInfo)
            throws RemoteException;

    public void setKeyAttributes(String alias, String subject, String pin, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public SlotStatusInfo getSlotStatus(ExceptionInfo exceptionInfo)
            throws RemoteException;

    public PublicKeyInfo getPublicKey(ExceptionInfo exceptionInfo)
            throws RemoteException;

    public String getSlotName(ExceptionInfo exceptionInfo)
            throws RemoteException;

    public void selectSlot(int index, IAuthCallback authCallback, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public PrivateKeyInfo getPrivateKey(IAuthCallback authCallback, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public void setPrivateKey(PrivateKeyInfo privateKey, IAuthCallback authCallback, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public String getSlotLabel(ExceptionInfo exceptionInfo)
            throws RemoteException;

    public String getSlotSerial(ExceptionInfo exceptionInfo)
            throws RemoteException;

    public boolean isValidData(byte[] data, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public void updateSlotData(byte[] inData, IAuthCallback authCallback, ExceptionInfo exceptionInfo)
            throws RemoteException;

    public boolean isSlotLocked(ExceptionInfo exceptionInfo)
            throws RemoteException;
}
