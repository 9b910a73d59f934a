/*
 * Shows a SAS code and later reports the user's answer to a listener.
 */
package pl.meldetro.mtpserver.security.sas;

import pl.meldetro.mtpserver.PcAppInfo;

public interface SasDialogStarter {
    public void start(String sasCode, PcAppInfo pcAppInfo, SasResultListener sasResultListener);
}
