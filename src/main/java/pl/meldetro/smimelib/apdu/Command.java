/*
 * Models one command as a class byte, an instruction byte and two parameter bytes, plus a data
 * block and a trailing value byte depending on its kind, and turns it into bytes with toBytes.
 * Each public constructor picks the kind from its argument list and passes it to the private
 * constructor, so kind, length and data always agree.
 */
package pl.meldetro.smimelib.apdu;

public class Command {
    // kind: 1 header only, 2 header and value byte, 3 header and data, 4 header, data and value byte
    private final int kind;
    private final byte classByte;
    private final byte instruction;
    private final byte param1;
    private final byte param2;
    private final int length;
    private final byte[] data;
    /**
     * Only the low 8 bits reach the output, because toBytes casts it to byte: 300 is sent as 44.
     */
    private final int value;
    /**
     * Stays 3000 unless setTimeout replaces it, as createTimedCommand in CommandFactory does.
     */
    private int timeout = 3000;

    private Command(int kind, byte classByte, byte instruction, byte param1, byte param2, int length, byte[] data, int value){
        this.kind = kind;
        this.classByte = classByte;
        this.instruction = instruction;
        this.param1 = param1;
        this.param2 = param2;

        this.length = length;
        this.data = data;
        this.value = value;
    }

    public Command(byte classByte, byte instruction, byte param1, byte param2) {
        this(1, classByte, instruction, param1, param2, 0, null, 0);
    }

    public Command(byte classByte, byte instruction, byte param1, byte param2, int value) {
        this(2, classByte, instruction, param1, param2, 0, null, value);
    }

    public Command(byte classByte, byte instruction, byte param1, byte param2, byte[] data) {
        // Length comes from data.length, so a null array throws NullPointerException before the
        // object exists.
        this(3, classByte, instruction, param1, param2, data.length, data, 0);
    }

    public Command(byte classByte, byte instruction, byte param1, byte param2, byte[] data, int value) {
        this(4, classByte, instruction, param1, param2, data.length, data, value);
    }

    public int getKind() {
        return kind;
    }

    /**
     * Builds a byte[] for the APDU protocol from the command object.
     */
    public byte[] toBytes() {
        byte[] content = null;

        if (kind == 1) {
            content = new byte[4];
            content[0] = classByte;
            content[1] = instruction;
            content[2] = param1;
            content[3] = param2;
        } else if(kind == 2){
            content = new byte[5];
            content[0] = classByte;
            content[1] = instruction;
            content[2] = param1;
            content[3] = param2;
            content[4] = (byte)value;
        } else if (kind == 3 || kind == 4) {
            // Four header bytes, one length byte, the data, and one more trailing byte for kind 4;
            // for example 3 data bytes with kind 4 give 4 + 1 + 3 + 1 = 9 bytes.
            content = new byte[length + 5 + (kind == 4 ? 1 : 0)];
            content[0] = classByte;
            content[1] = instruction;
            content[2] = param1;
            content[3] = param2;
            // Holds only the low 8 bits of the data length: 20 bytes encode as 20, 256 bytes as 0.
            content[4] = (byte) length;
            System.arraycopy(data, 0, content, 5, data.length);
            // The value byte goes right after the data, at index data.length + 5, which is the
            // last slot of the array.
            if (kind == 4) content[data.length+5] = (byte)value;
        } else throw  new IllegalArgumentException("CASE " + kind);

        return content;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
