/*
 * Checked exception holding two codes: an outer error code returned by getCode and a device-level
 * code returned by getGtiLastError.
 */
package com.midavan.gti;

public class Gti2Exception extends Exception {
	private int ErrorCode;
	private int DevErrorCode;
	public Gti2Exception(int error, int devError, String errorString) {
		super(errorString);
		ErrorCode = error;
		DevErrorCode = devError;
	}
	
	public int getCode() {
		return ErrorCode;
	}
	
	public int getGtiLastError() {
		return DevErrorCode;
	}
}
