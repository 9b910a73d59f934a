package com.mobilesecuritycard.openmobileapi;

import java.io.IOException;

/**
 * Plain stand-in for the Open Mobile API's session with a card (no secure-element reader can be
 * had here, so none is opened).
 */
public interface Session {

    /** Opens a logical channel to the applet with the given AID. */
    Channel openLogicalChannel(byte[] aid) throws IOException;

    /** Closes the session and its channels. */
    void close();
}
