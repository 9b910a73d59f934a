/*
 * Routes each handshake message to the handler of the current state and moves to whichever state
 * that handler returns. Handlers are built once per session and kept in an array indexed by state
 * ordinal, so each keeps its own fields across visits. The machine starts in CLOSED without
 * running that handler's onEnter, and reset forces CLOSED.
 */
package pl.meldetro.mtpserver.security.handshake;

import pl.meldetro.mtpserver.security.ProtocolConstants.State;
import pl.meldetro.mtpserver.security.SessionContext;

public class HandshakeStateMachine {
    private State currentState = State.CLOSED;
    private StateHandler[] handlers = new StateHandler[State.values().length];

    public HandshakeStateMachine(SessionContext sessionContext) {
        handlers[State.CLOSED.ordinal()] = new ClosedStateHandler(sessionContext);
        handlers[State.WAIT_FOR_PUBLIC_KEY.ordinal()] = new WaitForPublicKeyStateHandler(sessionContext);
        handlers[State.WAIT_FOR_CLICK.ordinal()] = new WaitForClickStateHandler(sessionContext);
        handlers[State.WAIT_FOR_DATA.ordinal()] = new WaitForDataStateHandler(sessionContext);
    }

    private StateHandler handlerFor(State state) {
        return handlers[state.ordinal()];
    }

    public void onMessage(HandshakeMessage msg) {
        State nextState = handlerFor(currentState).handle(msg);
        transitionTo(nextState);
    }

    private void transitionTo(State nextState) {
        // onEnter runs only on a real change, so a handler that returns its own state is not
        // re-entered; for example WAIT_FOR_CLICK returning WAIT_FOR_CLICK keeps its cached
        // packets.
        if (currentState != nextState) {
            currentState = nextState;
            handlerFor(nextState).onEnter();
        }
    }

    public void reset() {
        transitionTo(State.CLOSED);
    }
}
