/*
 * Account authenticator whose callbacks each log their own name and do nothing else. All of them
 * return null except editProperties, which throws UnsupportedOperationException. The constructor
 * only hands the context to the framework base class, whose getIBinder is what
 * AuthenticationService returns from onBind.
 */
package pl.meldetro.securephone.contacts.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import pl.meldetro.securephone.MLog;

/**
 * Our implementation of AbstractAccountAuthenticator.
 */
class Authenticator extends AbstractAccountAuthenticator {

    /**
     * Simple constructor.
     * 
     * @param context to use for various Account-related tasks
     */
    public Authenticator(Context context) {
        // The base class keeps this context; the binder later exposed through getIBinder belongs
        // to this same instance.
        super(context);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures,
            Bundle options) {
    	MLog.logDebug("Authenticator", "addAccount()");
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
    	MLog.logDebug("Authenticator", "confirmCredentials()");
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
    	MLog.logDebug("Authenticator", "editProperties()");
        // Unlike the other callbacks, this one signals by throwing rather than returning null, so
        // a caller receives an exception here.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
    	MLog.logDebug("Authenticator", "getAuthToken()");
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
    	MLog.logDebug("Authenticator", "getAuthTokenLabel()");
        // This returns a String, not a Bundle, so null simply gives no label for any token type.
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
    	MLog.logDebug("Authenticator", "hasFeatures()");
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
    	MLog.logDebug("Authenticator", "updateCredentials()");
        return null;
    }
}
