/*
 * Handles the data phase after the SAS was accepted: each type 1 message carries a packet that
 * must be of type 68, pass the MAC check and decrypt, after which its body is transformed by the
 * session cipher and sent back encrypted and MACed. Wrong packet types get an authenticated type
 * 87 reply and keep the state; a failed MAC check or any exception sends an authenticated type 70
 * reply, raises an alert and moves to CLOSED.
 */
package pl.meldetro.mtpserver.security.handshake;

import java.util.Arrays;

import pl.meldetro.mtpserver.StringRes;
import pl.meldetro.mtpserver.security.MessageFactory;
import pl.meldetro.mtpserver.security.Message2;
import pl.meldetro.mtpserver.security.ProtocolConstants.State;
import pl.meldetro.mtpserver.security.SecureChannel;
import pl.meldetro.mtpserver.security.SessionContext;

public class WaitForDataStateHandler extends StateHandler {
    private SessionContext session;

    public WaitForDataStateHandler(SessionContext session) {
        this.session = session;
    }

    @Override
    public State handle(HandshakeMessage msg) {
        switch (msg.getType()) {
            case 1:
                byte[] dataBytes = msg.getData().getByteArray("data");
                Message2 inPacket = Message2.parse(dataBytes);
                // Staying in WAIT_FOR_DATA lets the peer send a valid packet without redoing the
                // handshake.
                if (inPacket.getType() != 68) {
                    /* Unexpected packet, wait for valid packet */
                    session.getOutgoing().add(MessageFactory.createAuthenticatedMessage((byte) 87, "unexpected packet received while waiting for data", session.getSecureChannel()));
                    return State.WAIT_FOR_DATA;
                }
                SecureChannel secureChannel = session.getSecureChannel();
                // Checking the MAC before decrypting means nothing from a packet that fails the
                // check is decrypted or transformed. A decrypted block shorter than 4 bytes makes
                // copyOfRange throw, which the catch below turns into CLOSED.
                try {
                    /* verify MAC */
                    if (secureChannel.verifyMac(inPacket)) {
                        /* decrypt */
                        byte[] decrypted = secureChannel.decryptMessage(inPacket);

                        /* process everything after the 4-byte header */
                        byte[] processedData = session.getCipher().transform(Arrays.copyOfRange(decrypted, 4, decrypted.length));

                        /* extract header */
                        byte[] header = Arrays.copyOfRange(decrypted, 0, 4);

                        /* build the response: original header followed by the processed data */
                        byte[] payload = new byte[header.length + processedData.length];
                        // Example: a 10-byte decrypted block gives a 4-byte header and 6 bytes to
                        // transform; if transform returns 6 bytes, the payload is 10 bytes with
                        // the header unchanged at the front.
                        System.arraycopy(header, 0, payload, 0, header.length);
                        System.arraycopy(processedData, 0, payload, header.length, processedData.length);

                        // Encrypted first and the MAC added to the result, matching the
                        // verify-then-decrypt order used on input.
                        Message2 outPacket = secureChannel.encryptMessage(payload);
                        secureChannel.addMac(outPacket);
                        session.getOutgoing().add(outPacket);
                        return State.WAIT_FOR_DATA;
                    } else {
                        // The authenticated reply can still be built because keys are wiped only
                        // by ClosedStateHandler.onEnter, which runs after this method returns
                        // CLOSED.
                        session.getOutgoing().add(MessageFactory.createAuthenticatedMessage((byte) 70, "MAC verification failed", session.getSecureChannel()));
                        session.getAlerter().send((byte) 70, StringRes.mtp_error_mac_verification_failed);
                        return State.CLOSED;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    session.getOutgoing().add(MessageFactory.createAuthenticatedMessage((byte) 70, "security exception", session.getSecureChannel()));
                    session.getAlerter().send((byte) 70, StringRes.mtp_error_security_exception);
                    return State.CLOSED;
                }
            default:
                return State.WAIT_FOR_DATA;
        }
    }
}
