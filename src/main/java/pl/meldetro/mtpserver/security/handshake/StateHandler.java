/*
 * Base for handshake states: handle returns the next state, and onEnter defaults to doing nothing.
 */
package pl.meldetro.mtpserver.security.handshake;

import pl.meldetro.mtpserver.security.ProtocolConstants.State;

public abstract class StateHandler {
    public void onEnter() {}
    public abstract State handle(HandshakeMessage msg);
}
