package pl.meldetro.smimelib.crypto.cert;

/**
 * What a certificate is being chosen for.
 */
public enum CertSelectionContext {
    DEFAULT,
    SIGNING,
    ENCRYPTION,
    DECRYPTION
}
