/*
 * Wraps one status check as a Callable so SecurePhoneService$1 can run it on the service's
 * executor and wait for the answer. call() delegates to validate(), which asks the configured
 * crypto service's getValidUntil for a Long for the b value at validationTime, with the OCSP and
 * CRL flags passed through unchanged.
 */
package pl.meldetro.securephone.remote.service;

import java.util.concurrent.Callable;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;

class SecurePhoneService$1$1 implements Callable {


    /**
     * Reference to SecurePhoneService$1
     */
    final SecurePhoneService$1 binder;
    final b certificate;
    final long validationTime;
    final boolean checkOcsp;
    final boolean checkCrl;

    SecurePhoneService$1$1(SecurePhoneService$1 container, final b certificate, final long validationTime, final boolean checkOcsp, final boolean checkCrl) {
        super();
        this.binder = container;
        this.certificate = certificate;
        this.validationTime = validationTime;
        this.checkOcsp = checkOcsp;
        this.checkCrl = checkCrl;
    }

    @Override
    public Object call() throws Exception {
        return validate();
    }

    /**
     * The Long returned here is what checkChainStatus in SecurePhoneService$1 unboxes as its
     * status flags; any exception thrown here reaches that caller wrapped by Future.get().
     */
    public Long validate() throws Exception {
        return AndroidConfigurationProvider.getInstance().getCryptoService().getValidUntil(
                certificate, validationTime, checkOcsp, checkCrl);
    }
}
