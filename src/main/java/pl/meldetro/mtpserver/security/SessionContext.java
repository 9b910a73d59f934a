package pl.meldetro.mtpserver.security;

import java.util.concurrent.LinkedBlockingQueue;

import pl.meldetro.mtpserver.PcAppInfo;
import pl.meldetro.mtpserver.security.alert.Alerter;
import pl.meldetro.mtpserver.security.handshake.HandshakeMessage;
import pl.meldetro.mtpserver.security.sas.SasDialogStarter;

/**
 * What the handshake needs from its session. ProtocolSession returns its own fields, and the hooks
 * are null until their setters run.
 */
public interface SessionContext {
    LinkedBlockingQueue<HandshakeMessage> getEvents();
    LinkedBlockingQueue<Message2> getMessages();
    SecureChannel getChannel();
    SasDialogStarter getSas();
    ByteTransform getFilter();
    Alerter getAlertHandler();
    PcAppInfo getPcAppInfo();
}
