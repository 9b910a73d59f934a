/*
 * Lists the handshake states a session can be in.
 */
package pl.meldetro.mtpserver.security;

public final class ProtocolConstants {

    public static enum State { CLOSED, WAIT_FOR_PUBLIC_KEY, WAIT_FOR_CLICK, WAIT_FOR_DATA };
}
