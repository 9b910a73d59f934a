package lib.org.bouncycastle.util;

/**
 * Replacement for Bouncy Castle's StoreException (relocated).
 */
public class StoreException extends RuntimeException {
}
