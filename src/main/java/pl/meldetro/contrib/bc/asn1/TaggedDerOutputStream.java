/*
 * An output stream that can swap the identifier byte of the next element for a context-specific
 * tag. setTag arms a one-shot flag. The next byte written, whether alone or as the first byte of
 * an array write, goes into the tag calculation instead of the output. All later bytes pass
 * straight through to the superclass.
 */
package pl.meldetro.contrib.bc.asn1;

import java.io.IOException;
import java.io.OutputStream;

import lib.org.bouncycastle.asn1.o;

public class TaggedDerOutputStream extends o {
	int tagNumber;
	/**
	 * Set by setTag and cleared after the first byte has been replaced, so only one identifier is
	 * rewritten per setTag call.
	 */
	boolean tagPending;

	protected TaggedDerOutputStream(){
		super((OutputStream) null);
	}

	/**
	 * The identifier byte of the next written element is replaced by a
	 * context-specific tag with the given number.
	 */
	public void setTag(int tagNumber) {
		tagPending = true;
		this.tagNumber = tagNumber;
	}

	@Override
	public void write(int b) throws IOException {
		if (tagPending) {
			// 128 is the context-specific class bit; the constructed bit 0x20 is copied from the
			// original byte. For example, an incoming 0x30 gives 0xA0, while 0x04 gives 0x80.
			int tag = 128;
			if((b & 0x20) != 0){
				tag |= 0x20;//constructed
			}
			tagPending = false;
			super.a(tag, tagNumber);
		} else {
			super.write(b);
		}
	}

	@Override
	public void write(byte[] bytes) throws IOException {
		if (tagPending) {
			// Only the first byte is sent through write(int) for replacement; the rest is written
			// unchanged. An empty array with a pending tag fails on bytes[0].
			write(bytes[0]);
			super.write(bytes, 1, bytes.length - 1);
		}else{
			super.write(bytes);
		}
	}

	@Override
	public void write(byte[] bytes, int off, int len) throws IOException {
		if (tagPending) {
			// Same split as the whole-array case, but starting at off; the remaining len - 1 bytes
			// begin at off + 1.
			write(bytes[off]);
			super.write(bytes, off+1, len - 1);
		}else{
			super.write(bytes, off, len);
		}
	}
}
