/*
 * Builds Command objects for a fixed set of operations, all with class byte 0x01 and their own
 * instruction byte, and packs each operation's arguments into the data block in a fixed layout.
 * Every builder except createInitCommand puts the current value of the shared static sequence
 * counter into the second parameter byte and then advances it. createInitCommand instead sends the
 * number given to the command built just before it. Strings travel as their bytes plus a one-byte
 * character count, and two-byte integers go high byte first. Callers reach the builders through
 * the single instance that getInstance creates on first use.
 */
package pl.meldetro.smimelib.apdu;

import java.io.ByteArrayOutputStream;

public final class CommandFactory {

    private static CommandFactory instance = null;

    /**
     * Read by every builder and never reset here; as a byte it goes from 127 to -128 when
     * incremented, and that wrapped value is what is sent.
     */
    private static byte sequence = 0;

    private CommandFactory(){
    }

    public static CommandFactory getInstance(){
        if(instance == null) instance = new CommandFactory();
        return instance;
    }

    public Command createInitCommand(){
        // Sends sequence - 1 as its single data byte and leaves the counter unchanged; with
        // sequence at 0 the byte is (byte) -1, that is 0xFF.
        return new Command((byte)0x01, (byte)0x13, (byte) 0, (byte) 0, new byte[]{(byte)(sequence-1)}, 2);
    }

    /**
     * Kind 2 command whose value byte is 17 * i + 14, so i = 2 gives 48; toBytes keeps only the
     * low 8 bits, so i = 15 (269) is sent as 13.
     */
    public Command createPingCommand(int i){
        // expected reply length: 17 bytes per entry plus 14
        return new Command((byte)0x01, (byte)0x1F, (byte) 0, sequence++, (((17*i) + 4) + 10));
    }

    public Command createWriteCommand(int where, short size, short value){
        // Data is 3 bytes: size high byte, size low byte, then the low byte of value. value is
        // also passed as the trailing byte, so it appears twice in the output.
        ByteArrayOutputStream data = new ByteArrayOutputStream(5);
        data.write((size >> 8) & 0xFF);
        data.write((size) & 0xFF);
        data.write((value) & 0xFF);
        return new Command((byte)0x01, (byte)0x0B, (byte)where, sequence++, data.toByteArray(), value);
    }


    public Command createSetValueCommand(int where, int value){
        return new Command((byte)0x01, (byte)0x24, (byte)where, sequence++, value);
    }

    public Command createReadCommand(short size, short value){
        // Data is 4 bytes, size and then value, each high byte first, and the trailing byte
        // repeats the low byte of value; size 0x0102 with value 0x0304 gives 01 02 03 04 followed
        // by 04.
        ByteArrayOutputStream data = new ByteArrayOutputStream(5);
        data.write((size >> 8) & 0xFF);
        data.write((size) & 0xFF);
        data.write((value >> 8) & 0xFF);
        data.write((value) & 0xFF);
        return new Command((byte)0x01, (byte)0x18, (byte)0, sequence++, data.toByteArray(), value);
    }

    public Command createStringCommand(int where, String s){
        // Writes s.length() bytes of the encoded string, then the character count masked to one
        // byte; where becomes the first parameter byte.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() + 1);
        stream.write(s.getBytes(), 0, s.length());
        stream.write(s.length() & 0xFF);
        return new Command((byte) 0x01, (byte) 0x10, (byte) where, sequence++, stream.toByteArray());
    }

    public Command createCombinedCommand(int value, byte param1, byte[] bytes, int offset, int size, String name, int length){
        // Layout is param1, then size bytes of the array from offset, then the name bytes and the
        // name's length byte. length becomes the trailing value byte and is not part of the data.
        // The capacity size + 10 is only a starting size, since the stream grows as needed.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(size + 10);
        stream.write(param1);
        stream.write(bytes, offset, size);
        stream.write(name.getBytes(), 0, name.length());
        stream.write(name.length());
        return new Command((byte)0x01, (byte)0x0D, (byte)value, sequence++, stream.toByteArray(), length);
    }
    public Command createDataCommand(int what, byte[] bytes, int offset, int size){
        // Copies exactly size bytes from offset; an offset plus size beyond the array makes
        // ByteArrayOutputStream.write throw IndexOutOfBoundsException.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(size);
        stream.write(bytes, offset, size);
        return new Command((byte)0x01, (byte)0x07, (byte)what, sequence++, stream.toByteArray());
    }

    public Command createNamedCommand(int what, int value, String name){
        ByteArrayOutputStream stream = new ByteArrayOutputStream(10);
        // value is written as two bytes ahead of the name, high byte first; >> binds tighter than
        // &, so the shift happens before the mask.
        stream.write(value >> 8 & 0xFF);
        stream.write(value & 0xFF);
        stream.write(name.getBytes(), 0, name.length());
        stream.write(name.length());

        return new Command((byte)0x01, (byte)0x03, (byte)what, sequence++, stream.toByteArray());
    }

    public Command createByteCommand(int what){
        // The low byte of what is both the single data byte and the trailing value byte.
        return new Command((byte)0x01, (byte)0x22, (byte) 0, sequence++, new byte[]{(byte)(what&0xFF)}, what);
    }

    public Command createDualStringCommand(int what, String s1, String s2){
        ByteArrayOutputStream data = new ByteArrayOutputStream(20);
        // Order in the data is s2 and then its length, then s1 and then its length, which is the
        // reverse of the argument order.
        data.write(s2.getBytes(), 0, s2.length());
        data.write(s2.length());
        data.write(s1.getBytes(), 0, s1.length());
        data.write(s1.length());

        return new Command((byte)0x01, (byte)0x0F, (byte)what, sequence++, data.toByteArray());
    }

    /**
     * Same layout as createDualStringCommand; only the instruction byte differs, 0x0E instead of
     * 0x0F.
     */
    public Command createAltDualStringCommand(int what, String s1, String s2){
        ByteArrayOutputStream data = new ByteArrayOutputStream(20);
        data.write(s2.getBytes(), 0, s2.length());
        data.write(s2.length());
        data.write(s1.getBytes(), 0, s1.length());
        data.write(s1.length());

        return new Command((byte)0x01, (byte)0x0E, (byte)what, sequence++, data.toByteArray());
    }


    public Command createShortCommand(byte what, int size, int value){
        // Same 3-byte layout as createWriteCommand, but what is the first parameter byte and the
        // instruction byte is 0x0A.
        ByteArrayOutputStream data = new ByteArrayOutputStream(5);
        data.write((size >> 8) & 0xFF);
        data.write( size & 0xFF);
        data.write(value & 0xFF);
        return new Command((byte)0x01, (byte)0x0A, what, sequence++, data.toByteArray(), value);
    }


    public Command createTextCommand(byte what, int value1, int value2, String name){
        // Data is value1 as two bytes, the low byte of value2, then the name and its length;
        // value2 is also the trailing byte.
        ByteArrayOutputStream data = new ByteArrayOutputStream(10);
        data.write((value1 >> 8) & 0xFF);
        data.write( value1 & 0xFF);
        data.write(value2 & 0xFF);
        data.write(name.getBytes(), 0, name.length());
        data.write(name.length());

        return new Command((byte)0x01, (byte)0x29, what, sequence++, data.toByteArray(), value2);
    }


    public Command createTimedCommand(byte value, int size, String name){
        ByteArrayOutputStream data = new ByteArrayOutputStream(10);
        data.write((size >> 8) & 0xFF);
        data.write( size & 0xFF);

        data.write(name.getBytes(), 0, name.length());
        data.write(name.length());

        Command command = new Command((byte)0x01, (byte)0x04, value, sequence++, data.toByteArray());
        // Boundary is inclusive: size 1024 gets 5000, and size 1025 gets 20000.
        command.setTimeout(size <= 1024 ? 5000 : 20000);
        return command;
    }

    public Command createTripleStringCommand(byte value, String s1, String s2, String s3){
        ByteArrayOutputStream data = new ByteArrayOutputStream(50);
        // All three lengths come first, in the order s3, s2, s1, and the string bytes follow in
        // that same order, so a reader can split the strings using the leading lengths.
        data.write(s3.length());
        data.write(s2.length());
        data.write(s1.length());

        data.write(s3.getBytes(), 0, s3.length());
        data.write(s2.getBytes(), 0, s2.length());
        data.write(s1.getBytes(), 0, s1.length());

        return new Command((byte)0x01, (byte)0x25, value, sequence++, data.toByteArray());
    }

    public Command createTaggedCommand(byte value, int size, String s1){
        ByteArrayOutputStream data = new ByteArrayOutputStream(10);
        // size is written as two bytes, high byte first, and is followed by s1 and its length
        // byte.
        data.write((size >> 8) & 0xFF);
        data.write( size & 0xFF);
        data.write(s1.getBytes(), 0, s1.length());
        data.write(s1.length());

        return new Command((byte)0x01, (byte)0x27, value, sequence++, data.toByteArray());
    }

    public Command createEndCommand(){
        // Kind 1 command with no data, so toBytes yields only the 4 header bytes.
        return new Command((byte)0x01, (byte)0x28, (byte) 0, sequence++);
    }
}
