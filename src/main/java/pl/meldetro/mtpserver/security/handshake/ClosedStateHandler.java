/*
 * Idle handshake state: entering it wipes the secure channel's keys, and only a type 0 message
 * starts a new handshake by moving to WAIT_FOR_PUBLIC_KEY, while every other type keeps the state
 * CLOSED.
 */
package pl.meldetro.mtpserver.security.handshake;

import pl.meldetro.mtpserver.security.ProtocolConstants.State;
import pl.meldetro.mtpserver.security.SessionContext;

public class ClosedStateHandler extends StateHandler {
    private SessionContext session;

    public ClosedStateHandler(SessionContext session) {
        this.session = session;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        session.getSecureChannel().wipeKeys();
    }

    @Override
    public State handle(HandshakeMessage msg) {
        switch (msg.getType()) {
            case 0:
                return State.WAIT_FOR_PUBLIC_KEY;
            default:
                return State.CLOSED;
        }
    }
}
