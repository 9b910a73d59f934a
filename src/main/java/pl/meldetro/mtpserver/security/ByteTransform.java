package pl.meldetro.mtpserver.security;

/**
 * Byte-array hook; ProtocolSession only stores it and returns it from getCipher.
 */
public interface ByteTransform {
    byte[] transform(byte[] data);
}
