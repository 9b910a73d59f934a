package lib.javame.security;

/**
 * Replacement for the NoSuchAlgorithmException of the app's J2ME java.security port (lib.javame).
 */
public class NoSuchAlgorithmException extends java.security.GeneralSecurityException {
}
