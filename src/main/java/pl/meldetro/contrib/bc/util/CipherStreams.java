/*
 * Runs a whole InputStream through a cipher and collects the result in memory. encrypt and decrypt
 * differ only in the direction flag they pass to process. process wraps the cipher in a g.c
 * together with a new g.b, initialises it with the direction and parameters, feeds the input chunk
 * by chunk, then makes a final call to collect the remaining output. dataLength sets only the
 * initial buffer capacity, not a limit.
 */
package pl.meldetro.contrib.bc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lib.org.bouncycastle.crypto.DataLengthException;
import lib.org.bouncycastle.crypto.InvalidCipherTextException;
import lib.org.bouncycastle.crypto.c_2;
import lib.org.bouncycastle.crypto.e_2;

public class CipherStreams {

	/**
	 * Encrypt data using the given cipher.
	 */
	public static ByteArrayOutputStream encrypt(
			InputStream inputStream, 
			int dataLength, 
			c_2 cipher, 
			e_2 cipherParameters) 
	throws DataLengthException, IllegalStateException, IOException, InvalidCipherTextException {
		// dataLength is only a starting capacity; the stream grows as needed, and a negative value
		// makes ByteArrayOutputStream throw IllegalArgumentException.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(dataLength);
		process(true, inputStream, outputStream, cipher, cipherParameters);
		return outputStream;
	}

	/**
	 * Decrypt data using the given cipher.
	 */
	public static ByteArrayOutputStream decrypt(
			InputStream inputStream, 
			int dataLength, 
			c_2 cipher, 
			e_2 cipherParameters) 
	throws DataLengthException, IllegalStateException, IOException, InvalidCipherTextException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(dataLength);
		process(false, inputStream, outputStream, cipher, cipherParameters);
		return outputStream;
	}
	
	private static void process(
			boolean encrypt, 
			InputStream inputStream, 
			OutputStream outputStream, 
			c_2 cipher, 
			e_2 cipherParameters) 
	throws DataLengthException, IllegalStateException, IOException, InvalidCipherTextException {
		lib.org.bouncycastle.crypto.g.c outputStreamCipher = new lib.org.bouncycastle.crypto.g.c(cipher,
				new lib.org.bouncycastle.crypto.g.b());
		outputStreamCipher.a(encrypt, cipherParameters);
		int readSize = 0;
		// Chunk size is cipher.b() times 16; for example, b() returning 16 gives 256-byte buffers.
		// Each call's output must fit in outputBytes, which has the same size as the input buffer.
		byte[] readBytes = new byte[cipher.b()*16];
		byte[] outputBytes = new byte[cipher.b()*16];
		// Loops until read returns -1; a read of 0 bytes still makes a call with length 0.
		while((readSize = inputStream.read(readBytes)) >= 0){
			// The return value is the number of bytes placed in outputBytes, so only that many are
			// copied out.
			int outputLength = outputStreamCipher.a(readBytes, 0, readSize, outputBytes, 0);
			outputStream.write(outputBytes, 0, outputLength);
		}
		// After the input ends, this call writes any held-back output into outputBytes from offset
		// 0. Skipping it would lose the tail of the result.
		int outputLength = outputStreamCipher.a(outputBytes, 0);
		outputStream.write(outputBytes, 0, outputLength);
		outputStream.flush();
	}
}
