/*
 * Pairs a message type with a Bundle payload; the handlers read type 1 as a packet stored under
 * "data" and type 2 as a "sas_accepted" flag.
 */
package pl.meldetro.mtpserver.security.handshake;

import android.os.Bundle;

public class HandshakeMessage {
    private int type;
    private Bundle data;

    public HandshakeMessage(int type, Bundle data) {
        this.type = type;
        this.data = data;
    }
    public int getType() {
        return type;
    }
    public Bundle getData() {
        return data;
    }
}
