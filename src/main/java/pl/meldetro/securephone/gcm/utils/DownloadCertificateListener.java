/*
 * Supplies DownloadCertificateThread's downloads with callbacks that all do nothing. Being
 * non-null still matters: GetAndInstallCertificateRequest adds an already-matched certificate as a
 * contact only when a listener exists.
 */
package pl.meldetro.securephone.gcm.utils;

class DownloadCertificateListener implements ContactExchanger$IContactDownloadListener {
    final DownloadCertificateThread owner;

    DownloadCertificateListener(final DownloadCertificateThread owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onImported() {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSaved() {
    }
}
