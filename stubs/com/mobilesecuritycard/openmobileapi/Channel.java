package com.mobilesecuritycard.openmobileapi;

import java.io.IOException;

/**
 * Plain stand-in for the Open Mobile API's logical channel to a card applet (no secure-element
 * reader can be had here, so none is opened).
 */
public interface Channel {

    /** Sends a command APDU and returns the response APDU. */
    byte[] transmit(byte[] command) throws IOException;

    void close();
}
