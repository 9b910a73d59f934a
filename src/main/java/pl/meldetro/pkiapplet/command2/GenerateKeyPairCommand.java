/*
 * Builds an RSA key pair from components already collected in the buffer storage and installs it
 * in the current slot through Token.setKeyPair. The APDU carries only the key size in bits. The
 * buffer must hold the modulus, a 4-byte public exponent and five CRT values of half the modulus
 * size. The private exponent is not read from the buffer but derived from the primes and the
 * public exponent. After a successful install, ApduProcessor.notifyStateChanged is called.
 */
package pl.meldetro.pkiapplet.command2;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;

import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.ApduProcessor;
import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;
import pl.meldetro.pkiapplet.command.ByteUtils;

/**
 * this command builds an RSA key pair of given bit size from the buffered data and puts it in slot.
 */
public class GenerateKeyPairCommand extends PermissiveCommand {
    @SuppressWarnings("OverlyBroadCatchBlock")
    @Override
    protected short execute2(final Token status, final byte[] apduBuffer, final short dataSize, final short dataOffset) {
        short keySize;
        //size in bits
        if (dataSize != 2) {
            ISOException.throwIt((short) 27264);
        }

        // The key size is read big-endian from the two data bytes, e.g. 0x08 0x00 gives 2048 bits.
        keySize = Util.makeShort(apduBuffer[dataOffset], apduBuffer[(short) (dataOffset + 1)]);
        short bufferCapacity = getBuffer().getStorage().getLength();
        // The minimum buffer length is keySize/8 bytes of modulus, plus 4 bytes of exponent, plus
        // five components of keySize/16 bytes each, which totals keySize*7/16+4. For 2048 bits
        // that is 256+4+640 = 900 bytes.
        short required = (short) ((short) (keySize * 7) / 16 + 4);

        if (bufferCapacity < required) {
            ISOException.throwIt((short) -25598);
        }

        try {
            final byte[] buffer = getBuffer().getStorage().getBytes();
            KeyFactory factory = KeyFactory.getInstance("RSA");
            // The modulus occupies the first keySize/8 bytes. Every value is read as an unsigned
            // big-endian integer (signum 1).
            short componentSize = (short) (keySize / 8);
            byte[] modArray = ByteUtils.copyRange(buffer, (short) 0, componentSize);

            BigInteger modulus = new BigInteger(1, modArray);
            //decode public exponent:

            byte[] publicArray = ByteUtils.copyRange(buffer, componentSize, (short) 4);
            BigInteger pubicExponent = new BigInteger(1, publicArray);
            RSAPublicKey pubKey = (RSAPublicKey) factory.generatePublic(new RSAPublicKeySpec(modulus, pubicExponent));
            // The CRT values start right after the modulus and exponent and are read in this
            // order: exponent for P, exponent for Q, prime P, coefficient, prime Q, each
            // keySize/16 bytes long.
            short offset = (short) (keySize / 8 + 4);
            componentSize = (short) (keySize / 16);
            byte[] componentArray = ByteUtils.copyRange(buffer, offset, componentSize);
            BigInteger primeExponentP = new BigInteger(1, componentArray);
            offset += componentSize;
            componentArray = ByteUtils.copyRange(buffer, offset, componentSize);
            BigInteger primeExponentQ = new BigInteger(1, componentArray);
            offset += componentSize;
            componentArray = ByteUtils.copyRange(buffer, offset, componentSize);
            BigInteger primeP = new BigInteger(1, componentArray);
            offset += componentSize;
            componentArray = ByteUtils.copyRange(buffer, offset, componentSize);
            BigInteger crtCoefficient = new BigInteger(1, componentArray);
            offset += componentSize;
            componentArray = ByteUtils.copyRange(buffer, offset, componentSize);
            BigInteger primeQ = new BigInteger(1, componentArray);
            // Derived here because the buffer holds no private exponent.
            BigInteger privateExponent = computePrivateExponent(primeP, primeQ, pubicExponent);
            RSAPrivateCrtKeySpec privKeySpec = new RSAPrivateCrtKeySpec(modulus, pubicExponent, privateExponent, primeP,
                                                                         primeQ, primeExponentP, primeExponentQ, crtCoefficient);
            RSAPrivateCrtKey privKey = (RSAPrivateCrtKey) factory.generatePrivate(privKeySpec);
            status.setKeyPair(pubKey, privKey);
        } catch (NoSuchAlgorithmException ex) {
            ISOException.throwIt((short) 28416);
        } catch (InvalidKeySpecException ex) {
            ISOException.throwIt((short) 28416);
        } catch (SlotException ex) {
            ISOException.throwIt((short) 28416);
        }
        // Reached only when nothing was thrown, since throwIt ends the call.
        ApduProcessor.notifyStateChanged();
        return 0;
    }

    /**
     * Returns e^-1 mod (p-1)(q-1). BigInteger.modInverse throws ArithmeticException when e shares
     * a factor with that product. That exception passes out of execute2 as it is, because only the
     * three checked exceptions are caught there.
     */
    protected BigInteger computePrivateExponent(BigInteger p, BigInteger q, BigInteger publicExponentValue) {
        BigInteger kt = p.subtract(BigInteger.ONE).multiply(q.subtract(BigInteger.ONE));
        return publicExponentValue.modInverse(kt);
    }
}
