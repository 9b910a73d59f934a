package javacard.framework;

/**
 * The app's own APDU holder, kept under its short name next to jcardsim's javacard.framework
 * (written from its callers): pcadapter.ApduHandler hands it a command with b(byte[]),
 * pkiapplet.ApduProcessor reads the command and leaves the response, and b() hands the response
 * back.
 */
public class a {

    private byte[] command;

    private byte[] response = new byte[0];

    /** Sets the command APDU. */
    public void b(byte[] command) {
        this.command = command;
    }

    /** The response APDU, status word included. */
    public byte[] b() {
        return response;
    }

    public byte[] getCommand() {
        return command;
    }

    public void setResponse(byte[] response) {
        this.response = response;
    }
}
