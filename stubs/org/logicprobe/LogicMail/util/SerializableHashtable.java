package org.logicprobe.LogicMail.util;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Replacement for LogicMail's SerializableHashtable: a Hashtable of String keys whose values
 * (Integer, Long, Boolean, String, byte[]) are written to a DataOutput and read back, each value
 * after a one-byte type tag. Entries of other types are not written.
 */
public class SerializableHashtable extends Hashtable<Object, Object> {
    private static final int INT = 1, LONG = 2, BOOLEAN = 3, STRING = 4, BYTES = 5;

    public void serialize(DataOutput output) throws IOException {
        Hashtable<Object, Object> written = new Hashtable<Object, Object>();
        for (Enumeration<Object> keys = keys(); keys.hasMoreElements(); ) {
            Object key = keys.nextElement();
            Object value = get(key);
            if (key instanceof String && tagOf(value) != 0) {
                written.put(key, value);
            }
        }
        output.writeInt(written.size());
        for (Enumeration<Object> keys = written.keys(); keys.hasMoreElements(); ) {
            String key = (String) keys.nextElement();
            Object value = written.get(key);
            int tag = tagOf(value);
            output.writeUTF(key);
            output.writeByte(tag);
            switch (tag) {
                case INT: output.writeInt((Integer) value); break;
                case LONG: output.writeLong((Long) value); break;
                case BOOLEAN: output.writeBoolean((Boolean) value); break;
                case STRING: output.writeUTF((String) value); break;
                default:
                    byte[] bytes = (byte[]) value;
                    output.writeInt(bytes.length);
                    output.write(bytes);
            }
        }
    }

    public void deserialize(DataInput input) throws IOException {
        clear();
        int count = input.readInt();
        for (int i = 0; i < count; i++) {
            String key = input.readUTF();
            int tag = input.readByte();
            switch (tag) {
                case INT: put(key, input.readInt()); break;
                case LONG: put(key, input.readLong()); break;
                case BOOLEAN: put(key, input.readBoolean()); break;
                case STRING: put(key, input.readUTF()); break;
                case BYTES:
                    byte[] bytes = new byte[input.readInt()];
                    input.readFully(bytes);
                    put(key, bytes);
                    break;
                default: throw new IOException("Unknown value type " + tag + " for " + key);
            }
        }
    }

    private static int tagOf(Object value) {
        if (value instanceof Integer) return INT;
        if (value instanceof Long) return LONG;
        if (value instanceof Boolean) return BOOLEAN;
        if (value instanceof String) return STRING;
        if (value instanceof byte[]) return BYTES;
        return 0;
    }
}
