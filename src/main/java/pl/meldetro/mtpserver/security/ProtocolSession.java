/*
 * Bridges the port listener callbacks to the handshake machinery through two queues. onConnect
 * resets state and starts a MessageLoop thread. Each onData call posts an event to the incoming
 * queue, then blocks until the loop places a reply on the outgoing queue, and returns that reply
 * encoded. The same object is the SessionContext from which the state machine reads its queues,
 * channel and collaborators.
 */
package pl.meldetro.mtpserver.security;

import android.os.Bundle;

import java.util.concurrent.LinkedBlockingQueue;

import pl.meldetro.mtpserver.PcAppInfo;
import pl.meldetro.mtpserver.PortListener;
import pl.meldetro.mtpserver.security.alert.Alerter;
import pl.meldetro.mtpserver.security.handshake.HandshakeMessage;
import pl.meldetro.mtpserver.security.handshake.HandshakeStateMachine;
import pl.meldetro.mtpserver.security.sas.SasDialogStarter;

public class ProtocolSession
    implements PortListener, SessionContext
{
    /**
     * Handshake events for the worker thread: the one added in onConnect has type 0, and those
     * added by onData have type 1 and carry the received bytes.
     */
    final LinkedBlockingQueue<HandshakeMessage> events = new LinkedBlockingQueue<HandshakeMessage>();
    final LinkedBlockingQueue<Message2> messages = new LinkedBlockingQueue<Message2>();
	HandshakeStateMachine protocolHandler;
	SecureChannel channel;
	private SasDialogStarter sas;
	private ByteTransform filter;
	Alerter alertHandler;

    private Thread thread;
	boolean running;
	private PcAppInfo pcAppInfo;

    public ProtocolSession() {
		channel= new SecureChannel();
	}

    /**
     * Creates a fresh state machine per connection and empties both queues, so no event or reply
     * from an earlier session carries into the new one.
     */
    private void reset() {
        protocolHandler = new HandshakeStateMachine(this);
        events.clear();
        messages.clear();
    }

    @Override
    public void onConnect(PcAppInfo pc) {
        reset();
        pcAppInfo = pc;
        events.add(new HandshakeMessage(0, null));
        startThread();
    }

    @Override
    public byte[] onData(byte[] input) {
        Bundle b = new Bundle();
        b.putByteArray("data", input);
        events.add(new HandshakeMessage(1, b));
        try {
            // Blocks until the worker thread queues a reply, and returns null if interrupted while
            // waiting.
            return messages.take().encode();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBye() {
        stopThread();
    }

    @Override
    public LinkedBlockingQueue<HandshakeMessage> getIncoming() {
        return events;
    }

    @Override
    public LinkedBlockingQueue<Message2> getOutgoing() {
        return messages;
    }

    @Override
    public SecureChannel getSecureChannel() {
        return channel;
    }

    @Override
    public SasDialogStarter getSasDialogStarter() {
        return sas;
    }

    @Override
    public ByteTransform getCipher() {
        return filter;
    }

    @Override
    public Alerter getAlerter() {
        return alertHandler;
    }

    @Override
    public PcAppInfo getPcAppInfo() {
        return pcAppInfo;
    }

    public void setSasStarter(SasDialogStarter sas) {
        this.sas = sas;
    }

    public void setFilter(ByteTransform filter) {
        this.filter = filter;
    }

    public void setAlertHandler(Alerter h) {
        this.alertHandler = h;
    }

    public void startThread() {
        if (!running) {
            running = true;
            thread = new Thread(new MessageLoop(this));
            thread.start();
        }
    }

    public void stopThread() {
        if (running) {
            running = false;
            thread.interrupt();
        }
        // The handler is dropped even when the thread was not running; the next onConnect builds a
        // new one.
        protocolHandler= null;
    }
}
