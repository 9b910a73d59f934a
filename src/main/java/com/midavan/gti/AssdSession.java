/*
 * Drives a smart-card device through one GtiStream. detectDevices records a path, opens it, runs a
 * two-step firmware query and closes it again. connect and disconnect then open and close that
 * same path and set state, which getAtr, resetIcc and sendAndReceiveApdu require to be connected.
 * Each exchange writes one command and reads its reply into the shared responseBuffer, overwriting
 * the previous reply. Failures are Gti2Exceptions rewrapped at each level with a new outer code,
 * while the inner device code is carried forward.
 */
package com.midavan.gti;

public class AssdSession {
	private GtiStream stream = new GtiStream();
	/**
	 * Every exchange in this class reads into this buffer, so it holds only the most recent reply.
	 */
	public byte[] responseBuffer = new byte[65536];
	private byte state = 1; // 0 = connected, 1 = disconnected
	String devicePath = "";

	/**
	 * Rejects null arrays and a zero timeout mode before touching the stream. The caller presets
	 * slot 0 of responseLen, and the method reads it back as the received length, treating zero as
	 * failure.
	 */
	private void transmitAndGetResponse(byte[] command, int commandLength,
			byte[] response, int[] responseLen, int timeoutMode, int writeMode)
			throws Gti2Exception {
		if (command == null || response == null || responseLen == null)
			throw new Gti2Exception(
					512,
					778,
					"vTransmitAndGetResponse-argu invalid.");

		if (timeoutMode == 0)
			throw new Gti2Exception(
					514,
					514,
					"vTransmitAndGetResponse-dwTimeOutMode invalid.");
		stream.writeCommand(command, commandLength, writeMode);
		stream.readResponse(response, responseLen, timeoutMode);
		if (responseLen[0] == 0)
			throw new Gti2Exception(518,
					777,
					"vTransmitAndGetResponse-Response len invalid.");
	}

	private void getFwInformation() throws Gti2Exception {
		byte[] command = new byte[34];
		int[] commandLength = new int[2];
		// Starts at 25088, the GtiStream command buffer size. It is reset before the second query
		// because the first read replaces it with the reply length.
		commandLength[0] = 25088;
		try {
			// Copy the 5-byte command header
			System.arraycopy(AssdConstants.commandTemplates, 0, command, 0, 5);

			// Firmware information query parameters
			command[4] = 0x4;
			command[5] = 0x0;
			command[6] = 0x0;
			command[7] = 0x0;
			command[8] = 0x0;
			transmitAndGetResponse(command, 9, responseBuffer, commandLength,
					0x5, 1);
			// The last two reply bytes are the status; anything but 0x90 0x00 fails with both
			// bytes packed as the device code, so 0x12 0x34 gives 0x1234.
			if (responseBuffer[commandLength[0] - 2] != (byte) 0x90
					|| responseBuffer[commandLength[0] - 1] != 0) {
				throw new Gti2Exception(
						518,
						ByteUtils.bytesToInt((byte) 0x0, (byte) 0x0,
								responseBuffer[commandLength[0] - 2],
								responseBuffer[commandLength[0] - 1]),
						"ASSD_GetFwInformation failed. ");
			}
			// get version digits [0],[1],[2],[3]
			int deviceVersion = Integer.parseInt(Integer
					.toString(responseBuffer[6] - 0x30)
					+ Integer.toString(responseBuffer[7] - 0x30)
					+ Integer.toString(responseBuffer[8] - 0x30)
					+ Integer.toString(responseBuffer[9] - 0x30));

			// Copy the 5-byte command header
			System.arraycopy(AssdConstants.commandTemplates, 0, command, 0, 5);

			// Query parameters depend on the device version
			command[4] = 0x4;
			// Reply bytes 6 to 9 are treated as ASCII digits, each reduced by 0x30 and joined as
			// text. So '7','0','0','0' gives 7000, which selects parameters 00 01 00 02, and any
			// other version sends zeros.
			if (deviceVersion == 7000) {
				command[5] = 0x0;
				command[6] = 0x1;
				command[7] = 0x0;
				command[8] = 0x2;
			} else {
				command[5] = 0x0;
				command[6] = 0x0;
				command[7] = 0x0;
				command[8] = 0x0;
			}
			commandLength[0] = 25088;
			transmitAndGetResponse(command, 9, responseBuffer, commandLength,
					0x5, 1);
			// Status 0x64 0x39 gets the fixed code 0x20E (526) in both slots instead of the packed
			// status bytes.
			if (responseBuffer[commandLength[0] - 2] == 0x64
					&& responseBuffer[commandLength[0] - 1] == 0x39) {
				throw new Gti2Exception(0x20E, 0x20E,
						"ASSD_GetFwInformation failed. ");
			} else if (responseBuffer[commandLength[0] - 2] != (byte) 0x90
					|| responseBuffer[commandLength[0] - 1] != 0) {
				throw new Gti2Exception(
						518,
						ByteUtils.bytesToInt((byte) 0x0, (byte) 0x0,
								responseBuffer[commandLength[0] - 2],
								responseBuffer[commandLength[0] - 1]),
						"ASSD_GetFwInformation failed. ");
			}
		} catch (Gti2Exception e) {
			// This also catches the status failures thrown inside this try, so every error leaves
			// with outer code 518 and the inner device code.
			throw new Gti2Exception(518,
					e.getGtiLastError(), "vTransmitAndGetResponse failed, "
							+ e.getMessage());
		}
	}

	private boolean isConnected() {
		return state == 0;
	}

	/**
	 * The path is recorded even when open fails, so connect can retry it. Once open succeeds, the
	 * finally block closes the stream whether or not the query passes. Errors get outer code 521
	 * and keep the device code only when the cause is a Gti2Exception.
	 */
	public final void detectDevices(String path) throws Gti2Exception {
		devicePath = path;
		try {
			stream.open(path);
		} catch (Gti2Exception e) {
			throw new Gti2Exception(521,
					e.getGtiLastError(), "ASSD_DetectAssdDevices failed. ");
		} catch (Exception e) {
			throw new Gti2Exception(521,
					521,
					"ASSD_DetectAssdDevices failed. ");
		}
		try {
			getFwInformation();
		} catch (Gti2Exception e) {
			throw new Gti2Exception(521,
					e.getGtiLastError(), "ASSD_DetectAssdDevices failed. ");
		} catch (Exception e) {
			throw new Gti2Exception(521,
					521,
					"ASSD_DetectAssdDevices failed. ");
		} finally {
			stream.close();
			state = 1;
		}
	}

	/**
	 * state becomes connected only after open succeeds. open makes no native call when the stream
	 * is already open, so a second connect does not reopen it.
	 */
	public final void connect() throws Gti2Exception {
		try {
			stream.open(devicePath);
			state = 0;
		} catch (Gti2Exception e) {
			state = 1;
			try {
				stream.close();
			} catch (Gti2Exception ignored) {
				// the stream was not opened, so there is nothing to close
			}
			throw new Gti2Exception(256,
					e.getGtiLastError(), "ASSD_Connect failed, "
							+ e.getMessage());
		}
	}

	/**
	 * The finally block marks the session disconnected even when close fails.
	 */
	public final void disconnect() throws Gti2Exception {
		try {
			stream.close();
		} catch (Gti2Exception e) {
			throw new Gti2Exception(257,
					e.getGtiLastError(), "ASSD_Disconnect failed, "
							+ e.getMessage());
		} finally {
			state = 1;
		}
	}

	/**
	 * Adds a connected check and writes with mode 0. The reply goes into responseBuffer, then
	 * buffLength[0] bytes are copied to response. response must be at least that long, or
	 * arraycopy throws an unchecked exception that the catch does not handle.
	 */
	public final void sendAndReceiveApdu(byte[] command, int commandLength,
			byte[] response, int[] responseLen, int timeoutMode)
			throws Gti2Exception {
		if (command == null || response == null || responseLen == null)
			throw new Gti2Exception(
					512,
					512,
					"ASSD_SendAndReceiveAPDU-argu invalid.");

		if (timeoutMode == 0)
			throw new Gti2Exception(
					514,
					514,
					"ASSD_SendAndReceiveAPDU-dwTimeOutMode invalid.");

		if (!isConnected())
			throw new Gti2Exception(520,
					520,
					"ASSD_SendAndReceiveAPDU-Card is disconnected.");

		int[] buffLength = new int[2];
		buffLength[0] = 25088;

		try {
			stream.writeCommand(command, commandLength, 0);
			stream.readResponse(responseBuffer, buffLength, timeoutMode);
			if (buffLength[0] == 0) {
				throw new Gti2Exception(518,
						777,
						"ASSD_SendAndReceiveAPDU-Response len invalid.");
			}

			System.arraycopy(responseBuffer, 0, response, 0, buffLength[0]);
			responseLen[0] = buffLength[0];
		} catch (Gti2Exception e) {
			throw new Gti2Exception(518,
					e.getGtiLastError(), "vTransmitAndGetResponse failed, "
							+ e.getMessage());
		}
	}

	/**
	 * Sends the five-byte template at offset 40 and drops the two status bytes, so a 12-byte reply
	 * yields a 10-byte ATR.
	 */
	public final byte[] getAtr() throws Gti2Exception {
		if (!isConnected())
			throw new Gti2Exception(520,
					520,
					"ASSD_GetATR-Card is disconnected.");

		byte[] command = new byte[5];
		int[] commandLength = new int[2];
		commandLength[0] = 25088;

		try {
			// Copy the 5-byte command header
			System.arraycopy(AssdConstants.commandTemplates, 5 * 8, command, 0,
					5);
			transmitAndGetResponse(command, 5, responseBuffer, commandLength,
					0x5, 1);
			if (responseBuffer[commandLength[0] - 2] != (byte) 0x90
					|| responseBuffer[commandLength[0] - 1] != 0) {
				throw new Gti2Exception(
						518,
						ByteUtils.bytesToInt((byte) 0x0, (byte) 0x0,
								responseBuffer[commandLength[0] - 2],
								responseBuffer[commandLength[0] - 1]),
						"ASSD_GetATR failed. ");
			}

			byte[] atr = new byte[commandLength[0] - 2];
			System.arraycopy(responseBuffer, 0, atr, 0, commandLength[0] - 2);
			return atr;
		} catch (Gti2Exception e) {
			throw new Gti2Exception(518,
					e.getGtiLastError(), "vTransmitAndGetResponse failed, "
							+ e.getMessage());
		}
	}

	public final void resetIcc(boolean warmReset) throws Gti2Exception {
		if (!isConnected())
			throw new Gti2Exception(520,
					520,
					"ASSD_ResetICC-Card is disconnected.");

		byte[] command = new byte[5];
		int[] commandLength = new int[2];
		commandLength[0] = 25088;

		try {
			// A warm reset uses the template at offset 30 and a cold reset the one at 35. The
			// status is checked in the first two reply bytes, not the last two.
			if (warmReset) {
				// Warm
				System.arraycopy(AssdConstants.commandTemplates, 30, command,
						0, 5);
			} else {
				// Cold
				System.arraycopy(AssdConstants.commandTemplates, 5 * 7, command,
						0, 5);
			}
			transmitAndGetResponse(command, 5, responseBuffer, commandLength,
					0x5, 1);
			if (responseBuffer[0] != (byte) 0x90
					|| responseBuffer[1] != 0) {
				// Raised as 517 here, but the catch below rewraps it as 518.
				throw new Gti2Exception(
						517,
						ByteUtils.bytesToInt((byte) 0x0, (byte) 0x0,
								responseBuffer[0], responseBuffer[1]),
						"ASSD_ResetICC failed. ");
			}
		} catch (Gti2Exception e) {
			throw new Gti2Exception(518,
					e.getGtiLastError(), "vTransmitAndGetResponse failed, "
							+ e.getMessage());

		}
	}
}
