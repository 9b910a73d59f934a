/*
 * Runs on the session's worker thread, passing each incoming handshake event to the state machine
 * until running is cleared, then wipes the channel keys.
 */
package pl.meldetro.mtpserver.security;

import pl.meldetro.mtpserver.StringRes;
import pl.meldetro.mtpserver.security.handshake.HandshakeMessage;

class MessageLoop implements Runnable {
    final ProtocolSession session;

    MessageLoop(ProtocolSession session) {
        this.session= session;
    }

    @Override
    public void run() {
        while (session.running) {
            try {
                HandshakeMessage msg = session.events.take();
                session.protocolHandler.onMessage(msg);
            } catch (InterruptedException ignore) {
                ignore.printStackTrace();
            } catch(Exception ex) {
                ex.printStackTrace();
                // Queues an error reply only if none is pending, so a caller blocked in onData
                // still gets an answer.
                if(session.messages.isEmpty())
                    session.messages.add(MessageFactory.createAuthenticatedMessage((byte) 70, "unexpected error occured", session.channel));
                session.alertHandler.send((byte) 70, StringRes.mtp_error_unexpected_exception_);
                if (session.protocolHandler != null)
                    session.protocolHandler.reset();
            }
        }
        session.channel.wipeKeys();
    }
}
