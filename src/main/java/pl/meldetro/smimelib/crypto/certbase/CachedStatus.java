package pl.meldetro.smimelib.crypto.certbase;

import java.io.Serializable;

/**
 * A revocation status flag set together with the time it was obtained.
 */
public class CachedStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long status;
    private final long timestamp;

    public CachedStatus(long status, long timestamp) {
        this.status = status;
        this.timestamp = timestamp;
    }

    public long getStatus() {
        return status;
    }

    public long getStatusFlags() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
