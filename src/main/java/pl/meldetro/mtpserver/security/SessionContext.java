/*
 * Gives the handshake code the session's incoming event queue, outgoing reply queue, secure
 * channel and collaborators; ProtocolSession implements it by returning its own fields.
 */
package pl.meldetro.mtpserver.security;

import java.util.concurrent.LinkedBlockingQueue;

import pl.meldetro.mtpserver.PcAppInfo;
import pl.meldetro.mtpserver.security.alert.Alerter;
import pl.meldetro.mtpserver.security.handshake.HandshakeMessage;
import pl.meldetro.mtpserver.security.sas.SasDialogStarter;

public interface SessionContext {
    LinkedBlockingQueue<HandshakeMessage> getIncoming();
    LinkedBlockingQueue<Message2> getOutgoing();
    SecureChannel getSecureChannel();
    SasDialogStarter getSasDialogStarter();
    ByteTransform getCipher();
    Alerter getAlerter();
    PcAppInfo getPcAppInfo();
}
