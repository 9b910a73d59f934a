/*
 * Abstract base that keeps a lock, one CacheKey entry, and update and expiry dates.
 */
package pl.meldetro.smimelib.cache;

import java.util.Date;

public abstract class CacheBase {
    private Object lock = new Object();
    private Date updatedAt = null;
    private CacheKey entry = null;
    private Date expiresAt = null;
}
