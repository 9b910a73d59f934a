package com.mobilesecuritycard.openmobileapi;

import java.io.IOException;

/**
 * Plain stand-in for the Open Mobile API's reader (no secure-element reader can be had here):
 * SEService lists none.
 */
public interface Reader {

    Session openSession() throws IOException;
}
