/*
 * Callback receiving whether the user accepted the displayed SAS code.
 */
package pl.meldetro.mtpserver.security.sas;

public interface SasResultListener {
    public void onResult(boolean isAccepted);
}
