/*
 * Download outcome callbacks: imported, failed, or saved as a contact.
 */
package pl.meldetro.securephone.gcm.utils;

public interface ContactExchanger$IContactDownloadListener {

    public void onImported();

    public void onFailed();

    public void onSaved();

}
