/*
 * Mutable holder for the values CSRDataFactory.parseCsrData reads; until set, provider is the
 * empty string and id is -1, and toString prints both.
 */
package pl.meldetro.securephone.gcm.utils;

public class CSRDataFactory$CSRData {

    private String provider = "";
    private long id = -1;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "provider: " + provider + ", id: " + id;
    }
}
