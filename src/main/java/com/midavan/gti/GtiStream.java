/*
 * Wraps the native GtiLib calls. Each method checks its arguments, calls the library, and turns a
 * nonzero native result into a Gti2Exception carrying that result as its device code. The initial
 * flag tracks whether the device is open: open skips the native call when it already is, and close
 * refuses when it is not. Callers open, then pair each writeCommand with a readResponse, then
 * close.
 */
package com.midavan.gti;

import com.midavan.gtijni.GtiLib;

import java.io.File;
import java.io.RandomAccessFile;

public class GtiStream {
    private byte[] commandBuffer = new byte[25088];
    private byte[] dataBuffer = new byte[64 * 1024];
    private byte[] infoBuffer = new byte[32];
    GtiLib gtiLib = new GtiLib();
    private long handle = 0;
    private byte mode = 0;
    private boolean initial = false; 
    private File cmdFile = null;
    private RandomAccessFile cmdStream = null;
    private File respFile = null;
    private RandomAccessFile respStream = null;
    private File logFile =  null;
    private RandomAccessFile logStream = null;
    
  //for JNI 
	public void open(String devicePath) throws Gti2Exception {
	    if (!initial) {
			int ErrorCode = gtiLib.dwOpen(devicePath.getBytes(), devicePath.length());
			if (ErrorCode != 0) {
				throw new Gti2Exception(772, ErrorCode, "Gti2Stream.open error.");
			} else {
				initial = true;
			}
		}
	}

	/**
	 * Without a prior successful open this throws device code 774. initial is cleared only when
	 * the native close succeeds.
	 */
	public void close() throws Gti2Exception {
		if (!initial) {
	        throw new Gti2Exception(518, 774, "Gti2Stream.close no initial.");
		}

		int ErrorCode = gtiLib.dwClose();
	    if (ErrorCode != 0) {
	        throw new Gti2Exception(518, ErrorCode, "Gti2Stream.close no initial.");
	    } else
	    	initial  = false;
	}

	public void writeCommand(byte[] command, int commandLength, int timeout) throws Gti2Exception {
		if (command == null || commandLength == 0) {
			throw new Gti2Exception(518, 778, "byData is null.");
		}

		// Commands longer than the 25088-byte commandBuffer are rejected before the native call.
		if (commandLength > commandBuffer.length) {
			throw new Gti2Exception(518, 777, "write data length invalid = " + Integer.toString(commandLength));
		}

		int ErrorCode = gtiLib.dwWriteCmd(command, commandLength, timeout);
		if (ErrorCode != 0) {
			throw new Gti2Exception(518, ErrorCode, "dwWriteCmd failed.");
		}

	}

	public void readResponse(byte[] response, int[] responseLength, int timeout) throws Gti2Exception {
		if (response == null || (responseLength[0] == 0) || responseLength == null) {
			throw new Gti2Exception(518, 778, "vReadResponse-byResp is null.");
		}
		int ErrorCode = gtiLib.dwReadResponse(response, responseLength, timeout);
		if (ErrorCode != 0) {
			throw new Gti2Exception(518, ErrorCode, "dwReadResponse failed.");
		} else if (responseLength[0] == 0) {
			throw new Gti2Exception(518, 777, "vTransmitAndGetResponse-Response len invalid.");
		}
	}
}
