/*
 * Runs the key exchange: a type 1 message holding a type 80 packet makes the secure channel
 * generate its own keys, derive session keys from the peer's public key in the payload, and
 * compute the SAS code. The own public key is then queued in a type 80 reply and the SAS dialog is
 * started, with its result returning through a SasResultForwarder, and the state becomes
 * WAIT_FOR_CLICK. Any other packet type gets an unauthenticated type 87 reply, and a
 * GeneralSecurityException sends type 70, raises an alert and closes.
 */
package pl.meldetro.mtpserver.security.handshake;

import java.security.GeneralSecurityException;

import pl.meldetro.mtpserver.StringRes;
import pl.meldetro.mtpserver.security.MessageFactory;
import pl.meldetro.mtpserver.security.Message2;
import pl.meldetro.mtpserver.security.ProtocolConstants.State;
import pl.meldetro.mtpserver.security.SecureChannel;
import pl.meldetro.mtpserver.security.SessionContext;
import pl.meldetro.mtpserver.security.sas.SasResultForwarder;
import pl.meldetro.mtpserver.security.sas.SasResultListener;

public class WaitForPublicKeyStateHandler extends StateHandler {
    private SessionContext session;
    private SasResultListener sasDialog;

    public WaitForPublicKeyStateHandler(SessionContext session) {
        this.session = session;
        // One forwarder is created per handler and reused for every handshake on this session; it
        // turns the dialog's answer into a type 2 message.
        sasDialog = new SasResultForwarder(session);
    }

    @Override
    public State handle(HandshakeMessage msg) {
        switch (msg.getType()) {
            case 1:
                byte[] dataBytes = msg.getData().getByteArray("data");
                Message2 inPacket = Message2.parse(dataBytes);
                try {
                    // Message2.parse runs outside the try, so only errors from key handling lead to
                    // CLOSED.
                    if (inPacket.getType() == 80) {
                        SecureChannel secureChannel = session.getSecureChannel();
                        /* Generate my keys */
                        secureChannel.generateKeys();
                        byte[] publicKeyBytes = secureChannel.getPublicKeyBytes();
                        // The reply is only built here and is queued after deriveKeys and
                        // getSasCode, so a failure in either sends no public key to the peer.
                        Message2 message = new Message2((byte) 80);
                        message.setPayload(publicKeyBytes);

                        /* Derive session keys */
                        byte[] otherPublicKeyBytes = inPacket.getPayload();
                        secureChannel.deriveKeys(otherPublicKeyBytes);

                        /* Generate SAS code */
                        String sasCode = secureChannel.getSasCode();

                        /* Send my public key to the other side */
                        session.getOutgoing().add(message);

                        /* Start SAS verification dialog */
                        session.getSasDialogStarter().start(sasCode, session.getPcAppInfo(), sasDialog);
                        return State.WAIT_FOR_CLICK;
                    } else {
                        session.getOutgoing().add(MessageFactory.createMessage((byte) 87, "unexpected packet received while waiting for DH public key"));
                        // Staying in WAIT_FOR_PUBLIC_KEY lets a later valid key packet still
                        // complete the exchange.
                        return State.WAIT_FOR_PUBLIC_KEY;
                    }
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    session.getOutgoing().add(MessageFactory.createMessage((byte) 70, "security exception"));
                    session.getAlerter().send((byte) 70, StringRes.mtp_error_security_exception);
                    return State.CLOSED;
                }
            default:
                return State.WAIT_FOR_PUBLIC_KEY;

        }
    }
}
