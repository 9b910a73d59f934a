package pl.meldetro.contrib.bc.crypto.engines;

import lib.org.bouncycastle.crypto.DataLengthException;
import lib.org.bouncycastle.crypto.a_2;
import lib.org.bouncycastle.crypto.e_2;
import lib.org.bouncycastle.crypto.h.r;

import pl.meldetro.contrib.bc.crypto.params.DelegatedRsaKey;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

/**
 * RSA engine that uses an external crypto engine for the cryptographic
 * operations. Instead of modulus and exponent it uses a reference to a key
 * stored in this external engine.
 */
public class DelegatedRsaEngine implements a_2 {
	private boolean forEncryption;
	private final boolean encrypting; // selects encryptData instead of signHash
										// on the external engine

	private DelegatedRsaKey key;

	public DelegatedRsaEngine(boolean encrypting) {
		this.encrypting = encrypting;
	}

	@Override
	public void a(boolean forEncryption, e_2 params) {
		e_2 parameters = params;
		// An r is unwrapped through b(). Anything that is not then a DelegatedRsaKey, including
		// null, is rejected.
		if (parameters instanceof r) {
			r param = (r) params;
			parameters = param.b();
		}
		if (!(parameters instanceof DelegatedRsaKey)) {
			throw new IllegalArgumentException("signing requires private key of class DelegatedRSAKeyParameters");
		}
		this.key = (DelegatedRsaKey) parameters;
		this.forEncryption = forEncryption;
	}

	@Override
	public int a() {
		// Input block size. For example, a 2048-bit key.b() gives 256 bytes, or 255 when
		// forEncryption. b() below swaps the two cases for the output size.
		int bitSize = key.b().bitLength();
		if (forEncryption) {
			return (bitSize + 7) / 8 - 1;
		} else {
			return (bitSize + 7) / 8;
		}
	}

	@Override
	public int b() {
		int bitSize = key.b().bitLength();
		if (forEncryption) {
			return (bitSize + 7) / 8;
		} else {
			return (bitSize + 7) / 8 - 1;
		}
	}

	@Override
	public byte[] a(byte[] inBuf, int inOff, int inLen) throws CryptoEngineRuntimeException {
		return processBlock(inBuf, inOff, inLen);
	}

	public int getKeyByteLength() {
		return (key.b().bitLength() + 7) / 8;
	}

	/**
	 * Process a single block with the external engine.
	 * 
	 * @param inBuf
	 *            input buffer.
	 * @param inOff
	 *            offset into the buffer where the data starts.
	 * @param inLen
	 *            length of the data to be RSA'd.
	 * @return the result of the RSA process.
	 */
	private byte[] processBlock(byte[] inBuf, int inOff, int inLen) throws CryptoEngineRuntimeException {
		try {
			byte[] inData = padInput(inBuf, inOff, inLen);
			byte[] outData = null;
			// Chosen by the constructor flag, independently of the forEncryption value passed to
			// a(boolean, e_2).
			if (encrypting) {
				outData = key.getEngine().encryptData(key.getKeyEntry(), inData);
			} else {
				outData = key.getEngine().signHash(key.getKeyEntry(), inData);
			}

			return normalizeOutput(outData);
		} catch (CryptoEngineException e) {
			// Wrapped so it can leave through the overridden a() as an unchecked exception.
			throw new CryptoEngineRuntimeException(e);
		}
	}

	/**
	 * Strips a leading zero byte and, in encryption mode, left-pads short
	 * output with zeros to the output block size.
	 */
	private byte[] normalizeOutput(byte[] outData) {
		byte[] normalized = outData;
		if (forEncryption) {
			// Example for a 2048-bit key: 257 bytes starting with 0 become 256. 250 bytes become
			// 256 with six leading zeros.
			if (outData[0] == 0 && outData.length > b()) {
				normalized = new byte[outData.length - 1];
				System.arraycopy(outData, 1, normalized, 0, normalized.length);
			} else if (outData.length < b()) {
				normalized = new byte[b()];
				System.arraycopy(outData, 0, normalized, normalized.length - outData.length, outData.length);
			}
		} else {
			// When decrypting, one leading zero is stripped whatever the length.
			if (outData[0] == 0) {
				normalized = new byte[outData.length - 1];
				System.arraycopy(outData, 1, normalized, 0, normalized.length);
			}
		}
		return normalized;
	}

	private byte[] padInput(byte[] inBuf, int inOff, int inLen) {
		// a() + 1 bytes are accepted only when forEncryption, for example 256 with a 2048-bit key.
		// When decrypting, the limit is a().
		if (inLen > a() + 1) { // one extra byte is allowed
			throw new DataLengthException("input too large for RSA cipher.");
		} else if (inLen == a() + 1 && !forEncryption) {
			throw new DataLengthException("input too large for RSA cipher.");
		}
		byte[] block;
		// Copies only a partial slice. A whole array is used directly and is not modified here.
		if (inOff != 0 || inLen != inBuf.length) {
			block = new byte[inLen];
			System.arraycopy(inBuf, inOff, block, 0, inLen);
		} else {
			block = inBuf;
		}
		// Left-pads with zeros to the key length. For example, 200 bytes land at offset 56 of a
		// 256-byte block.
		if (inLen < getKeyByteLength()) {
			byte[] paddedBlock = new byte[getKeyByteLength()];
			System.arraycopy(block, 0, paddedBlock, paddedBlock.length - inLen, inLen);
			block = paddedBlock;
		}
		return block;
	}
}
