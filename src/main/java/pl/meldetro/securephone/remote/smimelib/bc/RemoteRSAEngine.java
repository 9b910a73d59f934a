/*
 * An AsymmetricBlockCipher that sends the raw RSA block to a RemoteKeySlot rather than computing
 * it locally. The RSAKeyParameters given to init only supply the modulus size. init must come
 * before any size query or processBlock, since all of them read keyParameters. processBlock checks
 * the length, copies and left-pads the block to the modulus length, and calls the slot's encrypt
 * when signing or decrypt otherwise. It then trims or pads the result to the output block size.
 */
package pl.meldetro.securephone.remote.smimelib.bc;

import lib.org.bouncycastle.crypto.AsymmetricBlockCipher;
import lib.org.bouncycastle.crypto.CipherParameters;
import lib.org.bouncycastle.crypto.DataLengthException;
import lib.org.bouncycastle.crypto.params.ParametersWithRandom;
import lib.org.bouncycastle.crypto.params.RSAKeyParameters;

import pl.meldetro.contrib.bc.crypto.engines.CryptoEngineRuntimeException;
import pl.meldetro.securephone.remote.client.RemoteKeySlot;
import pl.meldetro.securephone.remote.client.SecurePhoneException;
import pl.meldetro.securephone.remote.smimelib.RemoteSmimelibUtils;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

public class RemoteRSAEngine implements AsymmetricBlockCipher {
    /**
     * Selects the slot operation. It is separate from forEncryption, which only governs block
     * sizes and output normalization.
     */
    private final boolean signing;
    private RSAKeyParameters keyParameters;
    private boolean forEncryption;
    private RemoteKeySlot keySlot;

    public RemoteRSAEngine(boolean signing, RemoteKeySlot keySlot) {
        this.signing = signing;
        this.keySlot = keySlot;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters param) {
        CipherParameters keyPar;
        // The random source is dropped because the slot does the RSA arithmetic.
        if (param instanceof ParametersWithRandom) {
            keyPar = ((ParametersWithRandom) param).getParameters();
        } else {
            keyPar = param;
        }

        // Only the type is checked, so public or private RSAKeyParameters both pass, since only
        // the modulus is read.
        if (!(keyPar instanceof RSAKeyParameters)) {
            throw new IllegalArgumentException("signing requires private key of class RSAKeyParameters");
        }
        this.keyParameters = (RSAKeyParameters) keyPar;

        this.forEncryption = forEncryption;
    }

    @Override
    public int getInputBlockSize() {
        // For a 2048-bit modulus, (2048+7)/8 is 256, so input blocks are 255 bytes when encrypting
        // and 256 when decrypting.
        int bitSize = keyParameters.getModulus().bitLength();
        if (forEncryption) {
            return (bitSize + 7) / 8 - 1;
        } else {
            return (bitSize + 7) / 8;
        }

    }

    @Override
    public int getOutputBlockSize() {
        // Mirror of the input sizes: with a 2048-bit modulus, output blocks are 256 bytes when
        // encrypting and 255 when decrypting.
        int bitSize = keyParameters.getModulus().bitLength();
        if (forEncryption) {
            return (bitSize + 7) / 8;
        } else {
            return (bitSize + 7) / 8 - 1;
        }
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int length) throws CryptoEngineRuntimeException {
        return processWithKeySlot(in, inOff, length);
    }

    public int getModulusByteLength() {
        return (keyParameters.getModulus().bitLength() + 7) / 8;
    }
    
    private byte[] processWithKeySlot(byte[] in, int inOff, int length) throws CryptoEngineRuntimeException {
        try {
            byte[] inputReady = prepareInput(in, inOff, length);
            byte[] transformed = null;
            try {
                if (signing) {
                    transformed = keySlot.encrypt(inputReady);
                } else {
                    transformed = keySlot.decrypt(inputReady);
                }
            } catch (SecurePhoneException e) {
                // Throws when the cause is exactly CryptoEngineException. Otherwise
                // rethrowAsIllegalState always throws, so transformed is never null after this
                // block.
                RemoteSmimelibUtils.rethrowCause(e, CryptoEngineException.class);
                RemoteSmimelibUtils.rethrowAsIllegalState(e);
            }
            return normalizeOutput(transformed);
        } catch (CryptoEngineException e) {
            throw new CryptoEngineRuntimeException(e);
        }
    }

    /**
     * Return normalized bytes based on the transformed bytes returned by the key slot.
     */
    private byte[] normalizeOutput(byte[] transformedData) {
        // drop a leading zero byte or restore leading zeros so the output fits the block size
        if (forEncryption) {
            // a leading zero byte beyond the output block size is dropped,
            // a result shorter than the output block size is left-padded with zeros
            if (transformedData[0] == 0 && transformedData.length > getOutputBlockSize()) {
                // For a 2048-bit modulus the output block is 256 bytes, so a 257-byte result
                // starting with 0 is cut to 256. A longer result with a non-zero first byte is
                // returned unchanged.
                byte[] reducedData = new byte[transformedData.length - 1];
                System.arraycopy(transformedData, 1, reducedData, 0, reducedData.length);
                transformedData = reducedData;
                
            } else if (transformedData.length < getOutputBlockSize()) {
                byte[] zeroPrependedData = new byte[getOutputBlockSize()];
                System.arraycopy(transformedData, 0, zeroPrependedData,
                        zeroPrependedData.length - transformedData.length, transformedData.length);
                transformedData = zeroPrependedData;
            }
            
        } else {
            // if, when decrypting, leading byte of transformedData is a zero, remove it.
            if (transformedData[0] == 0) {
                byte[] reducedData = new byte[transformedData.length - 1];
                System.arraycopy(transformedData, 1, reducedData, 0, reducedData.length);
                transformedData = reducedData;
            }
        }
        return transformedData;
    }

    /**
     * Prepare data for sending to keySlot.
     */
    private byte[] prepareInput(byte[] in, int inOff, int length) {
        // With a 2048-bit modulus, encryption accepts up to 256 bytes (input block 255 plus one)
        // and decryption up to 256 (its input block). The next check rejects 257 when decrypting.
        if (length > getInputBlockSize() + 1) {
            throw new DataLengthException("input too large for RSA cipher.");
        
        } else if (length == getInputBlockSize() + 1 && !forEncryption) {
            throw new DataLengthException("input too large for RSA cipher.");
        }

        // copy the requested slice of the input
        if (inOff != 0 || length != in.length) {
            byte[] inputCopy = new byte[length];
            System.arraycopy(in, inOff, inputCopy, 0, length);
            in = inputCopy;
        }
        
        // left-pad with zeros up to the modulus length
        if (length < getModulusByteLength()) {
            byte[] zeroPrependedData = new byte[getModulusByteLength()];
            System.arraycopy(in, 0, zeroPrependedData,
                    zeroPrependedData.length - length, length);
            in = zeroPrependedData;
        }

        return in;
    }
}
