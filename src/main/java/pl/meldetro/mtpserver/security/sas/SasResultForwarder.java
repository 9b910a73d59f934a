/*
 * Turns the user's SAS answer into a type 2 handshake message carrying a "sas_accepted" flag and
 * queues it on the session's incoming list, where WaitForClickStateHandler reads it to continue or
 * close the handshake.
 */
package pl.meldetro.mtpserver.security.sas;

import android.os.Bundle;

import pl.meldetro.mtpserver.security.SessionContext;
import pl.meldetro.mtpserver.security.handshake.HandshakeMessage;

public class SasResultForwarder implements SasResultListener {
    private SessionContext session;

    public SasResultForwarder(SessionContext session) {
        this.session = session;
    }

    @Override
    public void onResult(boolean isAccepted) {
        Bundle data = new Bundle();
        data.putBoolean("sas_accepted", isAccepted);
        HandshakeMessage msg = new HandshakeMessage(2, data);
        session.getIncoming().add(msg);
    }
}
