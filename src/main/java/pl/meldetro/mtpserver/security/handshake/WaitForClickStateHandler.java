package pl.meldetro.mtpserver.security.handshake;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

import pl.meldetro.mtpserver.security.MessageFactory;
import pl.meldetro.mtpserver.security.ProtocolConstants.State;
import pl.meldetro.mtpserver.security.SessionContext;

/**
 * Waits for the user to compare the SAS code. Packets that arrive meanwhile are held back until
 * the code is accepted.
 */
public class WaitForClickStateHandler extends StateHandler {
    private List<HandshakeMessage> pendingMessages = new LinkedList<HandshakeMessage>();
    private SessionContext session;

    public WaitForClickStateHandler(SessionContext session) {
        this.session = session;
    }

    /**
     * Packets held back by an earlier handshake that was reset before the click are dropped.
     */
    @Override
    public void onEnter() {
        pendingMessages.clear();
    }

    @Override
    public State handle(HandshakeMessage msg) {
        switch (msg.getType()) {
            case 1:
                /* We'll handle it in WAIT_FOR_DATA, when verification is completed. Cache it */
                pendingMessages.add(msg);
                return State.WAIT_FOR_CLICK;
            // Type 2 is the dialog result posted by SasResultForwarder.
            case 2:
                Bundle result = msg.getData();
                boolean acceptedSas = result.getBoolean("sas_accepted");
                if (acceptedSas) {
                    if (!pendingMessages.isEmpty()) {
                        // Cached packets are put back into the incoming queue, so the
                        // WAIT_FOR_DATA handler processes them after the transition.
                        session.getIncoming().addAll(pendingMessages);
                        /* Clear pending messages, so that they are not processed again */
                        pendingMessages.clear();
                    }
                    return State.WAIT_FOR_DATA;
                } else {
                    // Sent with createMessage, not createAuthenticatedMessage, because the peer
                    // has not been accepted.
                    session.getOutgoing().add(MessageFactory.createMessage((byte) 70, "SAS not accepted"));
                    /* Drop cached messages */
                    pendingMessages.clear();
                    return State.CLOSED;
                }
            default:
                return State.WAIT_FOR_CLICK;
        }
    }
}
