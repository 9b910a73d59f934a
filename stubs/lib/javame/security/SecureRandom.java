package lib.javame.security;

/**
 * Replacement for the SecureRandom of the app's J2ME java.security port (lib.javame): it is
 * java.security.SecureRandom, so it can be handed to Bouncy Castle.
 */
public class SecureRandom extends java.security.SecureRandom {
}
