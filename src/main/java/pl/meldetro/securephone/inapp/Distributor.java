package pl.meldetro.securephone.inapp;

/**
 * Enumeration of methods to obtain key.
 */
public enum Distributor {
    /** Google Play android store */
    GOOGLE_PLAY,
    /** Voucher system */
    VOUCHER,
    /** Google license verification library (License Verification Library)  */
    GOOGLE_PLAY_LVL,
    /** other license sources */
    OTHER
}
