package lib.javame.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Replacement for the output stream wrapper of the app's J2ME java.io port (lib.javame): passes
 * every byte on to the wrapped stream.
 */
public class WrappedOutputStream extends FilterOutputStream {
    public WrappedOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
