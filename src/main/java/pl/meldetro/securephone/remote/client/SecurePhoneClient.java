/*
 * Binds to the SecurePhone service and hands out client wrappers for its stores, certificate
 * helpers and license calls. The constructor starts binding at once. When Android reports the
 * connection, the anonymous ServiceConnection turns the binder into an ISecurePhoneService proxy
 * in the service field and then calls Callback.onConnected; a lost connection clears the field and
 * calls onDisconnected. Every getter checks that field through ensureConnected before asking the
 * service for a binder to wrap, so callers must wait for onConnected. RemoteException from the
 * service is rethrown as SecurePhoneException.
 */
package pl.meldetro.securephone.remote.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.remote.ClientInfo;
import pl.meldetro.securephone.remote.ExceptionInfo;
import pl.meldetro.securephone.remote.ILicenseListener;
import pl.meldetro.securephone.remote.ISecurePhoneService;
import pl.meldetro.securephone.remote.ISecurePhoneService$Stub;
import pl.meldetro.securephone.remote.LicenseInfo;

/**
 * Client for SecurePhoneService. Store getters work only while service is non-null, that is,
 * between onServiceConnected and onServiceDisconnected or unbind.
 */
public class SecurePhoneClient {
    /**
     * Used for both bindService and unbindService, which Android requires to be called on the same
     * context for one binding.
     */
    private Context context;
    /**
     * Created once in the constructor and reused by every bind and unbind, so a binding can be
     * released and made again. It is also the lock that bind and unbind share.
     */
    private ServiceConnection connection;
    /**
     * Package-visible and read again in each connection callback, so it can be replaced or set to
     * null; a null callback is skipped.
     */
    Callback callback;
    /**
     * Becomes true at the start of bind, and only a connection callback or unbind sets it back to
     * false.
     */
    boolean binding = false;

    ISecurePhoneService service;

    public SecurePhoneClient(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;

        connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // This is called when the connection with the service has been
                // established, giving us the object we can use to
                // interact with the service.  We are communicating with our
                // service through an IDL interface, so get a client-side
                // representation of that from the raw service object.
                SecurePhoneClient.this.service = ISecurePhoneService$Stub.asInterface(service);
                SecurePhoneClient.this.binding = false;
                // The callback is copied to a local first, so a change to null between the check
                // and the call cannot cause a NullPointerException.
                Callback callback = SecurePhoneClient.this.callback;
                if (callback != null) {
                    callback.onConnected(SecurePhoneClient.this);
                }
            }


            @Override
            public void onServiceDisconnected(ComponentName className) {
                // This is called when the connection with the service has been
                // unexpectedly disconnected -- that is, its process crashed.
                service = null;
                SecurePhoneClient.this.binding = false;
                Callback callback = SecurePhoneClient.this.callback;
                if (callback != null) {
                    callback.onDisconnected(SecurePhoneClient.this);
                }
            }


        };

        // The boolean result of bind is dropped here, so whoever constructs the client sees
        // success only through onConnected or isConnected.
        bind();
    }

    /**
     * Behaves exactly like the constructor, including starting the bind.
     */
    public static SecurePhoneClient create(Context context, Callback callback) {
        return new SecurePhoneClient(context, callback);
    }

    /**
     * Starts an asynchronous bind and returns whether Android accepted the request. true does not
     * mean connected, because service stays null until onServiceConnected runs. Returns false when
     * the service cannot be resolved or when bindService refuses or throws.
     */
    public boolean bind() {
        binding = true;
        boolean success = false;

        // bind and unbind lock the same connection object, so a bindService and an unbindService
        // on this client never run at the same time from two threads.
        synchronized (connection) {
            int flags = 1; // BIND_AUTO_CREATE
            if (Build.VERSION.SDK_INT >= 14) {
                flags = 65; // BIND_AUTO_CREATE | BIND_IMPORTANT
            }
            try {
                Intent i = new Intent("pl.meldetro.securephone.remote.service.SecurePhoneService");
                i.setPackage("pl.meldetro.securephone");
                // The service is resolved by action inside the given package and then bound
                // through its explicit component name. If nothing matches, resolveService returns
                // null, and the NullPointerException from reading serviceInfo is caught below,
                // leaving success false.
                ServiceInfo si = context.getPackageManager().resolveService(i, PackageManager.GET_INTENT_FILTERS).serviceInfo;
                i.setComponent(new ComponentName(si.applicationInfo.packageName, si.name));
                success = context.bindService(i, connection, flags);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (success) {
                MLog.debug(MLog.tagFor(this), "Binding to SecurePhoneService successful");
            } else {
                MLog.error(MLog.tagFor(this), "Binding to SecurePhoneService failed!");
            }
        }
        return success;
    }

    public void unbind() {
        binding = false;
        // service is cleared before unbindService, so isConnected turns false at once and later
        // getters throw ClientNotConnectedException. Android does not call onServiceDisconnected
        // for an unbind, so the callback is not told.
        service = null;
        synchronized (connection) {
            context.unbindService(connection);
        }
    }

    public boolean isConnected() {
        return service != null;
    }

    /**
     * Each call asks the service for a new binder and builds a new delegate and wrapper around it.
     * Nothing is cached, so repeated calls mean repeated remote calls.
     */
    public RemoteOwnKeyStore getOwnKeyStore() throws SecurePhoneException {
        try {
            // ensureConnected throws the unchecked ClientNotConnectedException, which is not a
            // RemoteException. It passes through the catch and is not turned into a
            // SecurePhoneException.
            ensureConnected();
            return new RemoteOwnKeyStore(new RemoteOwnKeyStoreDelegate(service.getOwnKeyStore()));
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public RemoteOthersCertStore getOthersCertStore() throws SecurePhoneException {
        try {
            ensureConnected();
            return new RemoteOthersCertStore(new RemoteOthersCertStoreDelegate(service.getOthersCertStore()));
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public RemoteRootCertStore getRootCertStore() throws SecurePhoneException {
        try {
            ensureConnected();
            return new RemoteRootCertStore(new RemoteRootCertStoreDelegate(service.getRootCertStore()));
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Returns the same wrapper type as getRootCertStore, but built on the service's trusted root
     * store binder instead of its root store.
     */
    public RemoteRootCertStore getUserRootCertStore() throws SecurePhoneException {
        try {
            ensureConnected();
            return new RemoteRootCertStore(new RemoteRootCertStoreDelegate(service.getTrustedRootCertStore()));
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public RemoteCertHelpers getCertHelpers() throws SecurePhoneException {
        try {
            ensureConnected();
            // The certificate-helper binder is wrapped directly, with no delegate in between.
            return new RemoteCertHelpers(service.getCertHelpers());
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public LicenseInfo getLicense(ClientInfo clientInfo) throws SecurePhoneException {
        try {
            ensureConnected();
            ExceptionInfo ei = new ExceptionInfo();
            LicenseInfo licenseInfo = service.getLicenseInfo(clientInfo, ei);
            // Checked before licenseInfo is returned, so a failure the service reports surfaces
            // before any result reaches the caller.
            ei.rethrowIfFailed();
            return licenseInfo;
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    public void registerLicenseListener(ILicenseListener listener, ClientInfo clientInfo) throws SecurePhoneException {
        try {
            ensureConnected();
            ExceptionInfo ei = new ExceptionInfo();
            // The listener binder travels to the service together with clientInfo, and this client
            // keeps no reference to it.
            service.addLicenseListener(listener, clientInfo, ei);
            ei.rethrowIfFailed();
        } catch (RemoteException e) {
            throw new SecurePhoneException(e);
        }
    }

    /**
     * Guards every getter before service is touched, so a missing connection becomes
     * ClientNotConnectedException instead of a NullPointerException.
     */
    private void ensureConnected() {
        if (!isConnected()) {
            throw new ClientNotConnectedException();
        }
    }

    /**
     * Receives connection changes. Android delivers ServiceConnection callbacks on the
     * application's main thread, so these methods run there.
     */
    public static abstract class Callback {
        public abstract void onConnected(SecurePhoneClient client);
        public abstract void onDisconnected(SecurePhoneClient client);
    }

    /**
     * Extends IllegalStateException, so it is unchecked and the getters need not declare it.
     * Callers that want to handle it must catch it separately from SecurePhoneException.
     */
    public static class ClientNotConnectedException extends IllegalStateException {
        private static final long serialVersionUID = -5615048915914708277L;
    }

}
