/*
 * Runs cryptographic operations and slot management against a smart card by building APDU commands
 * with CommandFactory and sending them through the subclass's sendCommand. Every response is
 * checked for status 0x90 0x00, and any other status word is turned into an exception by
 * CryptoExceptionFactory. Data longer than one APDU is moved in chunks inside one session that is
 * opened with openSession2 and closed in finally: reads use getApduChunkSize, writes use
 * getMaxApduDataSize or getMaxPayloadSize. Slot metadata comes from a slot table that is fetched
 * once and cached alongside the built slot list, and card-changing operations clear one or both
 * caches. Credentials come from requestCredential, and long operations report to SmimeLib's
 * ProgressListener, which is reset with onStarted when they finish.
 */
package pl.meldetro.smimelib.crypto.smartcard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

import lib.org.bouncycastle.asn1.e.n;
import lib.org.bouncycastle.crypto.RuntimeCryptoException;
import lib.org.bouncycastle.crypto.h.v;
import lib.org.bouncycastle.util.a_2;
import lib.org.bouncycastle.util.h;

import pl.meldetro.contrib.bc.pkcs12.PrivateKeyEntry;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.apdu.Command;
import pl.meldetro.smimelib.apdu.CommandFactory;
import pl.meldetro.smimelib.apdu.Response;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.CryptoExceptionFactory;
import pl.meldetro.smimelib.crypto.exception.MissingSmartCardException;
import pl.meldetro.smimelib.crypto.exception.OperationCancelledException;
import pl.meldetro.smimelib.crypto.keystore.CardSlotType;
import pl.meldetro.smimelib.crypto.keystore.CertKeySlot;
import pl.meldetro.smimelib.crypto.keystore.CryptoEngine;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.SmartCardSlot;
import pl.meldetro.smimelib.events.ProgressListener;
import pl.meldetro.smimelib.util.DataReader;

/**
 * Subclasses supply the transport (sendCommand, openSession2, closeSession) and slot construction
 * (createSlot). The chunked transfer methods are synchronized on the engine, so one engine runs
 * one multi-APDU transfer at a time. Single-command methods such as getSlotTable are not
 * synchronized.
 */
public abstract class AbstractSmartCardEngine implements CryptoEngine, CardSlotType {

    /**
     * Null means the next getSlotTable call queries the card again. It is protected so subclasses
     * can read or reset it. Several methods null it before checking the command status, so a
     * rejected command still drops the cached table.
     */
    protected SlotTable cachedSlotTable = null;
    /**
     * Filled by getSlots and handed back as the same array until refresh or a card-changing method
     * sets it to null.
     */
    private KeySlot[] cachedSlots = null;

    /**
     * Returned by getKeySizes, which importKeyPair uses to accept or reject a modulus bit length.
     * A subclass overriding getKeySizes therefore changes which keys can be imported.
     */
    protected static final int[] keySizes = {1024, 2048};
    protected static final int[] defaultKeySizes = new int[]{2048};

    /**
     * Chunk length for every chunked read: public key, certificate, cached result, private key and
     * getKeyPart. Subclasses may override it to match their reader.
     */
    protected short getApduChunkSize() {
        return (short) 255;
    }

    /**
     * Upper bound for data carried in one write or combined command. processDataInternal subtracts
     * the PIN correction from it, so the data part of a chunk is smaller than this value.
     */
    protected short getMaxApduDataSize() {
        return (short) 250;
    }

    /**
     * Used as the chunk length in writeKeyParts and in the progress step count of
     * importCertificate. Overriding getMaxApduDataSize therefore also changes these.
     */
    public short getMaxPayloadSize() {
        return getMaxApduDataSize();
    }

    @Override
    public void setSlotState(CertKeySlot slot, int state, Signer signer) throws CryptoEngineException {

        // Credential type 3 is asked from the signer, or from the slot when signer is null. A null
        // answer stops the method with OperationCancelledException before any command is sent.
        String controlPin = requestCredential(slot, signer, 3, null);
        byte slotID = ((SmartCardSlot) slot).getSlotIndex();
        Response result = sendCommand(CommandFactory.getInstance().createTimedCommand(slotID, state, controlPin), null);
        // invalidate cache
        cachedSlotTable = null;
        // Both caches are dropped before the status check, so even a refused command leaves
        // nothing stale behind.
        cachedSlots = null;

        // (byte) -112 is 0x90, so this accepts only the ISO 7816 success status word 90 00.
        if (!result.matchesStatus((byte) -112, (byte) 0)) {
            throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
        }
        // Because the cache was just cleared, this getSlotTable call reads a fresh table from the
        // card. An accepted command that leaves no private key in the slot is still reported as a
        // failure with text 50.
        if (!(getSlotTable().getSlot(slotID).isPrivateKeyPresent())) {
            throw new CryptoEngineException(SmimeLib.getText(50));
        }
    }

    /**
     * Requests no credential: the caller supplies all three strings, and they are passed to the
     * command in the order new PIN, current PIN, reset key.
     */
    public void setSlotPassword(CertKeySlot slot, String resetKey, String currentPin, String newPin) throws
            CryptoEngineException {

        Command command = CommandFactory.getInstance().createTripleStringCommand(((SmartCardSlot) slot).getSlotIndex(),
                                                                                 newPin, currentPin, resetKey);
        Response result = sendCommand(command, null);
        // invalidate cache
        cachedSlotTable = null;
        cachedSlots = null;
        // The caches were already cleared above, so a status error here still forces the next slot
        // query to go to the card.
        if (!result.matchesStatus((byte) -112, (byte) 0)) {
            throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
        }
    }

    @Override
    public boolean isInitialized(CertKeySlot slot) throws CryptoEngineException {

        // Answered from the cached slot table, so this costs a card round trip only when the cache
        // is empty.
        return getSlotInfo((SmartCardSlot) slot).isPrivateKeyPresent();
    }

    /**
     * Looks the slot up by its index in the cached table. An index with no entry raises an error
     * whose text 51 is followed by the index.
     */
    protected SlotInfo getSlotInfo(SmartCardSlot slot) throws CryptoEngineException {

        SlotInfo slotInfo = getSlotTable().getSlot(slot.getSlotIndex());
        if (slotInfo == null) {
            throw new CryptoEngineException(SmimeLib.getText(51) + slot.getSlotIndex());
        }

        return slotInfo;
    }


    @Override
    public String getSlotAlias(CertKeySlot slot) throws CryptoEngineException {

        // The alias length stored in the slot table decides how many bytes are asked for. A table
        // read before a rename can therefore request the wrong length.
        short aliasLength = getSlotInfo((SmartCardSlot) slot).getEmailLength();

        Command command = CommandFactory.getInstance()
                .createSetValueCommand(((SmartCardSlot) slot).getSlotIndex(), aliasLength);
        Response result = sendCommand(command, null);

        if (!result.matchesStatus((byte) -112, (byte) 0)) {
            throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
        }

        byte[] resultData = result.getData();
        // The card must return exactly aliasLength bytes. A shorter or longer reply fails with
        // text 52 instead of returning a truncated or padded alias.
        if (resultData.length != aliasLength) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this),
                           "The length of read email address: " + resultData.length + ". Expected length of email address: " + aliasLength);
            }
            throw new CryptoEngineException(SmimeLib.getText(52));
        }

        // new String(byte[]) decodes with the platform default charset.
        return new String(resultData);
    }

    /**
     * The key is read as one buffer laid out as a 2-byte length header, the modulus, and a 4-byte
     * exponent at the end. Modulus and exponent are then cut out at those positions and turned
     * into non-negative BigIntegers.
     */
    @Override
    public lib.org.bouncycastle.asn1.j.k getPublicKeyInfo(CertKeySlot slot) throws CryptoEngineException {

        SmartCardSlot cardSlot = (SmartCardSlot) slot;

        short keyLength = getSlotInfo(cardSlot).getPublicKeyObjects();

        // For a 2048 value from the slot table this is 2048 / 8 + 2 + 4 = 262 bytes: header at
        // 0..1, modulus at 2..257, exponent at 258..261.
        byte[] publicKeyData = new byte[keyLength / 8 + 2 + 4];

        readPublicKeyData(cardSlot, keyLength, publicKeyData);

        // Starts after the 2-byte header and takes keyLength / 8 bytes, which is why the buffer
        // above reserves exactly those two extra bytes.
        byte[] modulusData = a_2.a(publicKeyData, 2, keyLength / 8);
        BigInteger modulus = new BigInteger(1, modulusData);

        // The exponent is always taken from the last 4 bytes, whatever the modulus length.
        byte[] exponentData = a_2.a(publicKeyData, publicKeyData.length - 4, 4);
        BigInteger exponent = new BigInteger(1, exponentData);

        return new lib.org.bouncycastle.asn1.j.k(modulus, exponent);
    }

    /**
     * Fills publicKeyData completely from the card in getApduChunkSize pieces within one session.
     * The first piece's header is checked against keyLength, so a slot table that disagrees with
     * the stored key fails early.
     */
    private synchronized void readPublicKeyData(SmartCardSlot cardSlot, int keyLength, byte[] publicKeyData) throws
            CryptoEngineException {

        short startPos = 0;
        int readBytes = getApduChunkSize();
        int toRead = publicKeyData.length;

        // Progress step count only. For 262 bytes with 255-byte chunks this gives 262 / 255 + 1 =
        // 2, and the loop also sends two commands (255 then 7 bytes).
        int noOfParts = toRead / getApduChunkSize() + 1;

        ProgressListener listener = SmimeLib.getNetworkConfig();
        listener.onMessage(noOfParts, SmimeLib.getText(26) + "\n" + cardSlot
                .getSlotName() + " - " + getName());

        ObjectHolder session = null;
        try {
            session = openSession2();

            int partNumber = 0;
            // The last chunk is clamped below, so startPos lands exactly on toRead and the loop
            // ends. Each command names the slot, the offset and the length wanted.
            while (startPos != toRead) {

                if (startPos + readBytes > toRead) {
                    readBytes = toRead - startPos;
                }

                Command command = CommandFactory.getInstance().createShortCommand(cardSlot.getSlotIndex(), startPos, readBytes);
                Response result = sendCommand(command, session);

                if (!result.matchesStatus((byte) -112, (byte) 0)) {
                    throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
                }

                byte[] resultData = result.getData();
                if (resultData.length != readBytes) {
                    if (MLog.verboseFlag) {
                        MLog.error(MLog.tagFor(this),
                                   "The length of " + partNumber + "th part of public key: " + resultData.length + ". Expected length of this key part: " + readBytes);
                    }
                    throw new CryptoEngineException(SmimeLib.getText(53));
                }
                // Only the first chunk carries the 2-byte length header, read big-endian through
                // DataReader.toShort.
                if (partNumber == 0) {
                    short readKeyLength = DataReader.toShort(resultData[0], resultData[1]);
                    if (readKeyLength != keyLength) {
                        if (MLog.verboseFlag) {
                            MLog.error(MLog
                                               .tagFor(this), "Read key length: " + readKeyLength + " bits. Expected key length: " + keyLength);
                        }
                        throw new CryptoEngineException(SmimeLib.getText(54));
                    }
                }
                System.arraycopy(resultData, 0, publicKeyData, startPos, readBytes);
                startPos += readBytes;
                partNumber++;
                partNumber = (short) partNumber;
                listener.onFinished();
            }
        } catch (CryptoEngineException cee) {
            // Every CryptoEngineException from the loop, including status errors, is rewrapped
            // under text 55 with the original as cause.
            throw new CryptoEngineException(SmimeLib.getText(55), cee);
        } finally {
            // session is still null if openSession2 threw, so closeSession must accept null.
            closeSession(session);
            // reset progress
            listener.onStarted();
        }
    }

    @Override
    public byte[] encryptData(CertKeySlot slot, byte[] inputData) throws CryptoEngineException {
        // Passes true, which selects credential type 1 and progress text 5. No signer is passed,
        // so the slot itself is asked for the PIN.
        return processData(true, slot, inputData);
    }

    @Override
    public byte[] decryptData(CertKeySlot slot, byte[] inputData, Signer signer) throws CryptoEngineException {
        // Same path as encryptData (flag true, credential type 1), but the given signer supplies
        // the PIN.
        return processDataWithPin(true, slot, inputData, signer);
    }

    @Override
    public byte[] signHash(CertKeySlot slot, byte[] inputHash) throws CryptoEngineException {
        // Passes false, which selects credential type 2 and progress text 6, with the PIN asked
        // from the slot.
        return processData(false, slot, inputHash);
    }

    @Override
    public byte[] wrapData(CertKeySlot slot, byte[] inputData, Signer signer) throws CryptoEngineException {
        // Flag false as in signHash, with the PIN taken from the given signer.
        return processDataWithPin(false, slot, inputData, signer);
    }

    private byte[] processData(boolean decrypt, CertKeySlot slot, byte[] data) throws CryptoEngineException {
        return processDataWithPin(decrypt, slot, data, null);
    }

    private byte[] processDataWithPin(boolean decrypt, CertKeySlot slot, byte[] data, Signer pwGenerator) throws CryptoEngineException {

        // true maps to credential type 1 and false to 2. The data is passed along so the
        // credential source can see what is being processed.
        String pin = requestCredential(slot, pwGenerator, (decrypt) ? 1 : 2, data);

        return processDataInternal(decrypt, (SmartCardSlot) slot, data, pin);
    }

    /**
     * Chooses between one combined command and a chunked transfer followed by a cached-data read.
     * In finally it drops the cached slot table, so the next getSlotTable sends a fresh query
     * instead of reusing the table read before this PIN-bearing operation.
     */
    private byte[] processDataInternal(boolean decrypt, SmartCardSlot cardSlot, byte[] data, String pin) throws
            CryptoEngineException {

        ProgressListener listener = SmimeLib.getNetworkConfig();

        try {
            // in addition to data length we have to add id of object
            // to decrypt and pin length so real maximum size of data
            // that can be send in a single apdu message is decreased
            // by object id and pin length
            int correction = pin.length() + 1 + 1;

            // Example: a 4-character PIN gives a correction of 6. 200 data bytes need 206 ≤ 250,
            // so one APDU and 2 progress steps are used. 256 bytes need 262 > 250, so chunks of
            // 244 are used and the step count is 2 * (256 / 244 + 1) + 1 = 5.
            boolean singleAPDU = true;
            int noOfParts = 0;

            // check whether we can process data in a single apdu
            // or multiple apdus are necessary
            if (data.length + correction > getMaxApduDataSize()) {
                // two progress steps per data chunk plus one for the pin request
                noOfParts = 2 * (data.length / (getMaxApduDataSize() - correction) + 1) + 1;
                singleAPDU = false;
            } else {
                noOfParts = 2;
                singleAPDU = true;
            }

            // The progress text is chosen by the same flag that chose the credential type.
            listener.onMessage(noOfParts, SmimeLib.getText((decrypt) ? 5 : 6));

            // finished pin functionality
            listener.onFinished();

            // Both branches run after the first onFinished, which accounts for the PIN step in the
            // count above.
            if (singleAPDU) {
                return processSingleApdu(cardSlot, data, pin, listener);
            } else {
                return processMultipleApdus(cardSlot, data, pin, listener, correction);
            }
        } finally {
            // clear cache
            cachedSlotTable = null;
            // reset progress
            listener.onStarted();
        }
    }

    private byte[] processSingleApdu(SmartCardSlot cardSlot, byte[] data, String pin, ProgressListener listener) throws
            CryptoEngineException {
        // One command carries the whole data, the PIN and the slot key length, with type byte
        // 0x01. The card's reply data is the result, so no separate read is needed.
        Command command = CommandFactory.getInstance().createCombinedCommand(
                cardSlot.getSlotIndex(), (byte) 0x01, data, 0, data.length, pin, cardSlot.getKeyLength());
        Response result = sendCommand(command, null);

        if (!result.matchesStatus((byte) -112, (byte) 0)) {
            throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
        }

        listener.onFinished();
        return result.getData();
    }

    /**
     * Sends the data in chunks inside one session and then fetches the result from the card with
     * readCachedData in that same session. Chunks are not asked for a result length (0 is passed).
     * Only the final read uses getKeyLength.
     */
    private synchronized byte[] processMultipleApdus(SmartCardSlot cardSlot, byte[] data, String pin, ProgressListener listener, int correction) throws
            CryptoEngineException {

        short startPos = 0;
        // The chunk length leaves room for the PIN correction. With 250 and a correction of 6,
        // each chunk carries 244 data bytes.
        int readBytes = getMaxApduDataSize() - correction;
        ObjectHolder session = null;
        try {
            session = openSession2();

            boolean last = false;
            while (startPos != data.length) {
                // The final chunk is clamped to what is left. For 256 bytes this sends 244 and
                // then 12.
                if (startPos + readBytes > data.length) {
                    readBytes = data.length - startPos;
                }

                // Marks the chunk that reaches the end of data. With 488 bytes the second 244-byte
                // chunk is flagged, and no separate empty chunk is sent.
                if (startPos + readBytes == data.length) {
                    last = true;
                }

                // Only the final chunk carries 0x81, and all earlier chunks carry 0x00.
                int payloadType = (last) ? 0x81 : 0x00;

                Command command = CommandFactory.getInstance().createCombinedCommand(cardSlot.getSlotIndex(), (byte) payloadType, data, startPos, readBytes, pin, 0);
                Response result = sendCommand(command, session);

                if (!result.matchesStatus((byte) -112, (byte) 0)) {
                    throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
                }

                startPos += readBytes;
                listener.onFinished();
            }

            // Runs in the same session, so the read sees the result left by the chunks above. The
            // slot key length sets how many bytes are read back.
            return readCachedData(session, cardSlot.getKeyLength(), listener);
        } catch (CryptoEngineException cee) {
            if (MLog.verboseFlag) {
                MLog.info(MLog.tagFor(this), "signOrDecryptWithMultipleApdus: " + cee.getMessage());
            }
            throw cee;
        } finally {
            closeSession(session);
        }
    }

    /**
     * Reads dataLength bytes of a result the card holds, in getApduChunkSize pieces. A null
     * listener is allowed. The caller's session is used when it holds a value; otherwise the
     * method opens and closes its own.
     */
    public synchronized byte[] readCachedData(ObjectHolder session, int dataLength, ProgressListener listener) throws
            CryptoEngineException {

        short startPos = 0, readBytes = getApduChunkSize();

        boolean ownSession = true;
        // A holder whose value is null counts as no session, so this method opens and owns one.
        if (session != null && session.getValue() != null) {
            ownSession = false;
        }

        // Example: a dataLength of 256 is read as 255 then 1 byte. A dataLength of 0 sends no
        // command and returns an empty array.
        byte[] readData = new byte[dataLength];

        try {
            if (ownSession) {
                // a session that failed to open is not closed
                session = null;
                session = openSession2();
            }

            int partNumber = 0;
            while (startPos != dataLength) {

                if (startPos + readBytes > dataLength) {
                    readBytes = (short) (dataLength - startPos);
                }

                // The read command names no slot, only offset and length, so it relies on the
                // session's earlier command to have left the data.
                Command command = CommandFactory.getInstance().createReadCommand(startPos, readBytes);
                Response result = sendCommand(command, session);

                if (!result.matchesStatus((byte) -112, (byte) 0)) {
                    throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
                }
                byte[] resultData = result.getData();
                // A short or long reply fails with text 57 instead of leaving part of readData
                // unfilled.
                if (resultData.length != readBytes) {
                    if (MLog.verboseFlag) {
                        MLog.error(MLog.tagFor(this),
                                   "The length of " + partNumber + "th part of cached data: " + resultData.length + ". Expected length of this part: " + readBytes);
                    }
                    throw new CryptoEngineException(SmimeLib.getText(57));
                }
                System.arraycopy(resultData, 0, readData, startPos, readBytes);
                startPos += readBytes;
                partNumber++;
                partNumber = (short) partNumber;
                if (listener != null) {
                    listener.onFinished();
                }
            }
        } catch (CryptoEngineException e) {
            // All read failures are rewrapped under text 58.
            throw new CryptoEngineException(SmimeLib.getText(58), e);
        } finally {
            // A session supplied by the caller is left open, because the caller closes it.
            if (ownSession) {
                closeSession(session);
            }
        }
        return readData;
    }

    @Override
    public boolean isLocked(CertKeySlot slot) throws CryptoEngineException {
        // Both this and isBackedUp are answered from the cached slot table without sending their
        // own command.
        return (getSlotInfo((SmartCardSlot) slot).getCertificateObjects() != 0);
    }

    @Override
    public boolean isBackedUp(CertKeySlot slot) throws CryptoEngineException {
        return (getSlotInfo((SmartCardSlot) slot).getPublicKeyObjects() != 0);
    }

    @Override
    public void changePassword(CertKeySlot slot, String currentPin, String newPin) throws CryptoEngineException {

        // Current PIN comes before new PIN in this command. This is the one place where true is
        // passed as the third argument of fromCode.
        Command command = CommandFactory.getInstance().createDualStringCommand(((SmartCardSlot) slot).getSlotIndex(),
                                                                               currentPin, newPin);
        Response result = sendCommand(command, null);
        // invalidate cache
        cachedSlotTable = null;
        // Only the slot table is cleared here; cachedSlots is kept.
        if (!result.matchesStatus((byte) -112, (byte) 0)) {
            throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), true);
        }
    }

    @Override
    public void renameSlot(CertKeySlot slot, String newSlotName, String pin) throws CryptoEngineException {

        // The new name is passed before the PIN. The slot table cache is cleared before the status
        // check, as in changePassword.
        Command command = CommandFactory.getInstance().createAltDualStringCommand(((SmartCardSlot) slot).getSlotIndex(),
                                                                                  newSlotName, pin);
        Response result = sendCommand(command, null);
        // invalidate cache
        cachedSlotTable = null;
        if (!result.matchesStatus((byte) -112, (byte) 0)) {
            throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
        }
    }

    @Override
    public boolean isSelfSigned(CertKeySlot slot) throws CryptoEngineException {
        // This and the three methods below read single fields of the cached slot table entry.
        return (getSlotInfo((SmartCardSlot) slot).getPinRemaining() == 0);
    }

    @Override
    public boolean isEnabled(CertKeySlot slot) throws CryptoEngineException {
        return (getSlotInfo((SmartCardSlot) slot).getPukRemaining() == 0);
    }

    @Override
    public byte[] getKeyPart(CertKeySlot slot, short partLength) throws CryptoEngineException {
        // Fills partLength bytes with what the card returns, asking for at most getApduChunkSize
        // per command. Example: 600 bytes are fetched as 255, 255 and 90. A negative partLength
        // fails when the array is allocated.
        byte[] randomData = new byte[partLength];

        int totalRead = 0;
        // A do-while, so a partLength of 0 still sends one command asking for 0 bytes.
        do {
            int toRead = Math.min(getApduChunkSize(), partLength - totalRead);
            Command command = CommandFactory.getInstance().createByteCommand(toRead);
            Response result = sendCommand(command, null);

            if (!result.matchesStatus((byte) -112, (byte) 0)) {
                throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
            }

            byte[] resultData = result.getData();
            // Every reply must have exactly the requested length, or the method fails with text
            // 59.
            if (resultData.length != (toRead)) {
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(this),
                               "The length of random data returned: " + resultData.length + ". Expected length of random data: " + toRead);
                }
                throw new CryptoEngineException(SmimeLib.getText(59));
            }
            System.arraycopy(resultData, 0, randomData, totalRead, toRead);
            totalRead += toRead;
        } while (totalRead < partLength);

        return randomData;
    }

    /**
     * Sends one command and returns the card's response. Callers pass null for a single command
     * outside a session, or the holder from openSession2 to stay within one session.
     */
    protected abstract Response sendCommand(Command c, ObjectHolder sessionHolder) throws CryptoEngineException;


    /**
     * Opens a card session. Its success is also what isCardPresent uses to decide that a card is
     * present.
     */
    protected abstract ObjectHolder openSession2() throws CryptoEngineException;

    /**
     * Called from finally blocks even when openSession2 threw, so implementations receive null in
     * that case and must handle it.
     */
    protected abstract void closeSession(ObjectHolder sessionHolder);

    /**
     * Fetches the table only when the cache is null. The 5 in the ping command and the table
     * matches the 5 slots iterated in getIndex and getSlots.
     */
    protected SlotTable getSlotTable() throws CryptoEngineException {
        if (cachedSlotTable == null) {
            Command pingCommand = CommandFactory.getInstance().createPingCommand(5);
            Response tableResult = sendCommand(pingCommand, null);
            if (!tableResult.matchesStatus((byte) -112, (byte) 0)) {
                throw CryptoExceptionFactory.fromCode(tableResult.getSw1(), tableResult.getSw2(), false);
            }
            // The whole response, status included, is passed as toBytes with offset 0, so
            // SlotTable parses from the start of that buffer.
            cachedSlotTable = new SlotTable(5, tableResult.toBytes(), 0);
        }

        return cachedSlotTable;
    }

    @Override
    public int[] getKeySizes() {
        // Returns the shared static array itself, not a copy.
        return keySizes;
    }

    @Override
    public lib.org.bouncycastle.cert.b getCertificate(CertKeySlot slot) throws CryptoEngineException {

        SmartCardSlot cardSlot = (SmartCardSlot) slot;
        byte slotID = cardSlot.getSlotIndex();
        // The certificate length comes from the slot table, and 0 means the slot holds no
        // certificate, so null is returned without reading.
        short certLength = getSlotTable().getSlot(slotID).getCertificateObjects();

        lib.org.bouncycastle.cert.b certificate;
        if (certLength != 0) {
            byte[] certData = new byte[certLength];

            readCertificateData(cardSlot, certLength, certData);
            try {
                // The card bytes go straight to the certificate constructor. A parse failure is
                // logged with the data in verbose mode and reported under text 60.
                certificate = new lib.org.bouncycastle.cert.b(certData);
            } catch (IOException ioe) {
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(this),
                               "Creating certificate from the following der encoded data: " + h.a(certData, 4) + " failed. Exception: " + ioe);
                }
                throw new CryptoEngineException(SmimeLib.getText(60), ioe);
            }
        } else {
            certificate = null;
        }
        return certificate;
    }

    /**
     * Reads certLength bytes into toInit in getApduChunkSize pieces within one session. Unlike the
     * public key read, there is no length header to check.
     */
    private synchronized void readCertificateData(SmartCardSlot cardSlot, short certLength, byte[] toInit) throws
            CryptoEngineException {

        short startPos = 0, readBytes = getApduChunkSize(), toRead = certLength;
        // Example: a 1000-byte certificate gives 1000 / 255 + 1 = 4 steps, read as 255, 255, 255
        // and 235 bytes.
        int noOfParts = toRead / readBytes + 1;

        ProgressListener listener = SmimeLib.getNetworkConfig();
        listener.onMessage(noOfParts, SmimeLib.getText(7) + "\n" + cardSlot.getSlotName() + " - " + getName());

        ObjectHolder session = null;
        try {
            session = openSession2();

            int partNumber = 0;
            while (startPos != toRead) {

                if (startPos + readBytes > toRead) {
                    readBytes = (short) (toRead - startPos);
                }

                // The chunk request names the slot, offset and length, as in the public key read.
                Command command = CommandFactory.getInstance().createWriteCommand((int) cardSlot.getSlotIndex(), startPos, readBytes);
                Response result = sendCommand(command, session);

                if (!result.matchesStatus((byte) -112, (byte) 0)) {
                    throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
                }
                byte[] resultData = result.getData();
                if (resultData.length != readBytes) {
                    if (MLog.verboseFlag) {
                        MLog.error(MLog.tagFor(this),
                                   "The length of " + partNumber + "th part of certificate: " + resultData.length + ". Expected length of this cert part: " + readBytes);
                    }
                    throw new CryptoEngineException(SmimeLib.getText(61));
                }
                System.arraycopy(resultData, 0, toInit, startPos, readBytes);
                startPos += readBytes;
                partNumber++;
                partNumber = (short) partNumber;
                listener.onFinished();
            }
        } catch (CryptoEngineException cee) {
            // Failures are rewrapped under text 60, the same text used when parsing fails.
            throw new CryptoEngineException(SmimeLib.getText(60), cee);
        } finally {
            closeSession(session);
            // reset progress
            listener.onStarted();
        }
    }

    @Override
    public void importCertificate(CertKeySlot slot, lib.org.bouncycastle.cert.b certificate, Signer signer) throws
            CryptoEngineException {

        // get encoded certificate
        byte[] certData;
        try {
            // An IOException while getting the certificate bytes becomes text 62 before any card
            // traffic.
            certData = certificate.l();
        } catch (IOException ioe) {
            throw new CryptoEngineException(SmimeLib.getText(62), ioe);
        }

        ProgressListener listener = SmimeLib.getNetworkConfig();
        // Progress steps are one per full payload plus 5 fixed steps. A 1000-byte certificate with
        // 250-byte payloads gives 4 + 5 = 9.
        listener.onMessage((int) (certData.length / getMaxPayloadSize()) + 2 + 1 + 2, SmimeLib.getText(8) + "\n" + slot.getSlotName() + " - " + getName());

        try {
            SmartCardSlot cardSlot = (SmartCardSlot) slot;
            // Credential type 4 is requested with the encoded certificate as data, so the
            // credential source can see what will be written.
            String pin = requestCredential(slot, signer, 4, certData);

            listener.onFinished();
            // Selection runs in its own session before the chunked write, which opens another
            // session.
            selectApplication();

            writeKeyParts(certData, cardSlot, listener);

            // After the bytes are written, this command finishes the import with the slot, the
            // total length and the PIN. The PIN is sent only here, not with the data chunks.
            Command command = CommandFactory.getInstance().createNamedCommand(
                    (int) cardSlot.getSlotIndex(), certData.length, pin);

            Response result = sendCommand(command, null);

            // invalidate cache
            cachedSlotTable = null;
            // Caches are dropped before the status check, so a refused import still forces a
            // re-read.
            cachedSlots = null;

            if (!result.matchesStatus((byte) -112, (byte) 0)) {
                throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
            }

            listener.onFinished();
        } finally {
            // reset progress
            listener.onStarted();
        }
    }

    @Override
    public void importKeyPair(CertKeySlot slot, v privateKeyParameters, Signer signer) throws CryptoEngineException {

        ProgressListener listener = SmimeLib.getNetworkConfig();
        // The progress total is a fixed 24 steps for every key size.
        listener.onMessage(24, SmimeLib.getText(63) + "\n" + slot.getSlotName() + " - " + getName());

        try {
            SmartCardSlot cardSlot = (SmartCardSlot) slot;

            // Credential type 5, requested before any check of the key, so the user may be asked
            // for a PIN even for a key that is then rejected.
            String pin = requestCredential(slot, signer, 5, null);

            listener.onFinished();
            // get modulus
            BigInteger modulus = privateKeyParameters.b();

            // check if the algo and key length are supported
            int[] keySizes = getKeySizes();
            boolean keySupported = false;

            // check if the key length is supported by the card
            // search throuhg the avilabe keylenths to see if this key is supported
            // by the smartcard - if not break the the flow
            for (int i = 0; i < keySizes.length && !keySupported; i++) {
                // Compares the modulus bit length with each supported size and stops at the first
                // match. For example, a 3072-bit modulus matches neither 1024 nor 2048 and is
                // rejected with texts 64 and 65 around the number.
                keySupported = (keySizes[i] == modulus.bitLength()) ? true : false;
            }
            if (!keySupported) {
                throw new CryptoEngineException(new StringBuffer(SmimeLib.getText(64)).append(modulus.bitLength()).append(SmimeLib.getText(65)).toString());
            }
            // invalidate cache
            cachedSlotTable = null;
            // Caches are cleared only after the size check passes, right before the card is
            // written.
            cachedSlots = null;

            // Written parts are not numbered: each one restarts at offset 0 in writeKeyParts. The
            // order of these writes, from the modulus through the five values below, is therefore
            // part of the format the card receives.
            selectApplication();

            // write modulus
            byte[] modulusBytes = toFixedLength(modulus, modulus.bitLength() / 8);
            // For a 2048-bit modulus this is 256 bytes. toFixedLength drops the sign byte that
            // toByteArray adds when the top bit is set.
            writeKeyParts(modulusBytes, cardSlot, listener);

            // write exponent
            byte[] exponentBytes = toFixedLength(privateKeyParameters.d(), 4); // typical exponent, fixed length
            // Always 4 bytes. A value such as 65537 (3 bytes from toByteArray) is padded to 00 01
            // 00 01, and a value needing more than 4 unsigned bytes makes toFixedLength throw.
            writeKeyParts(exponentBytes, cardSlot, listener);

            listener.onFinished();

            // Each of the five following values is written at half the modulus length: 128 bytes
            // for a 2048-bit key, 64 for 1024.
            int primeFactorsLength = modulus.bitLength() / 16;
            // writes key parts
            byte[] pMajor = toFixedLength(privateKeyParameters.g(), primeFactorsLength);
            writeKeyParts(pMajor, cardSlot, listener);

            byte[] qMinor = toFixedLength(privateKeyParameters.h(), primeFactorsLength);
            writeKeyParts(qMinor, cardSlot, listener);

            byte[] dpRomanF = toFixedLength(privateKeyParameters.e(), primeFactorsLength);
            writeKeyParts(dpRomanF, cardSlot, listener);

            byte[] dqRomanF = toFixedLength(privateKeyParameters.i(), primeFactorsLength);
            writeKeyParts(dqRomanF, cardSlot, listener);

            byte[] qMajor = toFixedLength(privateKeyParameters.f(), primeFactorsLength);
            writeKeyParts(qMajor, cardSlot, listener);

            // Closes the import with the slot, the modulus bit length and the PIN. The data chunks
            // themselves carried no PIN.
            Command command = CommandFactory.getInstance().createTaggedCommand(cardSlot.getSlotIndex(), modulus
                    .bitLength(), pin);
            Response result = sendCommand(command, null);
            if (!result.matchesStatus((byte) -112, (byte) 0)) {
                throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
            }

            listener.onFinished();
        } finally {
            // reset progress
            listener.onStarted();
        }
    }

    /**
     * Returns the big-endian two's complement bytes of bigInteger at exactly fixedLength. Shorter
     * arrays are left-padded with zero bytes. A longer array is accepted only when its first byte
     * is the zero sign byte; any other overlength throws with the bytes included in the message.
     */
    public static byte[] toFixedLength(BigInteger bigInteger, int fixedLength) throws CryptoEngineException {
        byte[] byteArray = bigInteger.toByteArray();
        if (byteArray.length != fixedLength) {
            // Example: a 127-byte value for a 128-byte field gets one 0x00 in front, which keeps
            // the value unchanged.
            if (byteArray.length < fixedLength) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream(fixedLength);
                int missing = fixedLength - byteArray.length;
                for (int i = 0; i < missing; ++i) {
                    baos.write(0);
                }
                try {
                    baos.write(byteArray);
                } catch (IOException ioe) {
                    throw new CryptoEngineException("Cannot rewrite byte array", ioe);
                }
                byteArray = baos.toByteArray();
            } else if (byteArray.length > fixedLength && byteArray[0] == 0) {
                byteArray = a_2.a(byteArray, 1, fixedLength);
            } else {
                throw new CryptoEngineException(new StringBuffer("Invalid key part byte array format- expected length: ")
                                                        .append(fixedLength).append(", returned: ").append(byteArray.length)
                                                        .append(" ").append(h.a(byteArray, 2)).toString());
            }
        }
        return byteArray;
    }

    /**
     * Sends a single command in a fresh session and requires success. Failures, including a failed
     * open, are rewrapped under text 67.
     */
    public synchronized void selectApplication() throws CryptoEngineException {

        ObjectHolder session = null;

        try {
            session = openSession2();

            Command command = CommandFactory.getInstance().createEndCommand();
            Response result = sendCommand(command, session);

            if (!result.matchesStatus((byte) -112, (byte) 0)) {
                throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
            }
        } catch (CryptoEngineException e) {
            throw new CryptoEngineException(SmimeLib.getText(67), e);
        } finally {
            closeSession(session);
        }
    }

    /**
     * Writes keyPart in getMaxPayloadSize pieces within one session, each command naming the slot,
     * the array, the offset and the length. Example: a 256-byte modulus is sent as 250 then 6
     * bytes, and an empty part sends nothing.
     */
    private synchronized void writeKeyParts(byte[] keyPart, SmartCardSlot cardSlot, ProgressListener listener) throws
            CryptoEngineException {

        int startPos = 0;
        int writtenBytes;
        int toWrite = keyPart.length;

        ObjectHolder session = null;
        try {
            session = openSession2();

            // One progress step for the opened session, one per chunk, and one more in finally,
            // which runs even when a write fails.
            listener.onFinished();

            while (startPos != toWrite) {
                writtenBytes = getMaxPayloadSize();
                if (startPos + writtenBytes > toWrite) {
                    writtenBytes = toWrite - startPos;
                }

                Command command = CommandFactory.getInstance().createDataCommand(
                        cardSlot.getSlotIndex(), keyPart, startPos, writtenBytes);
                Response result = sendCommand(command, session);

                if (!result.matchesStatus((byte) -112, (byte) 0)) {
                    throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
                }

                startPos += writtenBytes;
                listener.onFinished();
            }
        } catch (CryptoEngineException ce) {
            // Shares text 67 with selectApplication.
            throw new CryptoEngineException(SmimeLib.getText(67), ce);
        } finally {
            closeSession(session);
            listener.onFinished();
        }
    }

    /**
     * A card counts as present when a session can be opened. Any exception, not only
     * CryptoEngineException, means absent. The session is closed right away.
     */
    public synchronized boolean isCardPresent() {
        boolean cardPresent = false;
        ObjectHolder session = null;

        try {
            session = openSession2();
            cardPresent = true;
        } catch (Exception e) {
            if (MLog.verboseFlag) {
                MLog.infoWithCause(MLog.tagFor(this), "Open session exception - smart card missing", e);
            }
            cardPresent = false;
        } finally {
            closeSession(session);
        }

        return cardPresent;
    }

    /**
     * Counts, among the 5 table entries, those whose email length is 0. If the slot table cannot
     * be read, the error is only logged and 0 is returned.
     */
    @Override
    public int getIndex() {
        int noOfFreeSlots = 0;
        try {
            SlotTable slotTable = getSlotTable();
            for (int i = 0; i < 5; i++) {
                SlotInfo slotInfo = slotTable.getSlot(i);
                // means free slot
                if (slotInfo.getEmailLength() == 0) {
                    noOfFreeSlots++;
                }
            }
        } catch (CryptoEngineException cee) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), "Getting number of available slots failed: " + cee);
            }
        }
        return noOfFreeSlots;
    }

    /**
     * Reads the alias only when the table gives a non-zero length. Otherwise createSlot receives a
     * null alias. Unlike getSlotAlias, the reply length is not checked here.
     */
    protected SmartCardSlot createSlotFromInfo(SlotInfo slotInfo) throws CryptoEngineException {

        String alias = null;
        short aliasLength = slotInfo.getEmailLength();
        if (aliasLength != 0) {
            Command command = CommandFactory.getInstance().createSetValueCommand(slotInfo.getSlotId(), aliasLength);
            Response result = sendCommand(command, null);
            if (!result.matchesStatus((byte) -112, (byte) 0)) {
                throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
            }
            byte[] resultData = result.getData();
            alias = new String(resultData);
        }

        return createSlot(alias, slotInfo.getSlotId());
    }

    /**
     * Builds the engine-specific slot object. alias may be null for a slot without one.
     */
    protected abstract SmartCardSlot createSlot(String alias, byte slotId);

    @Override
    public KeySlot[] getSlots() throws CryptoEngineException {

        KeySlot[] slots;

        // A cached list is returned without checking that a card is still present, so a removed
        // card is noticed only after refresh or invalidation.
        if (cachedSlots != null) {
            slots = cachedSlots;
        } else {
            // if no card throw exception
            if (!isCardPresent()) {
                // Presence is checked before any progress is shown or any table command is sent.
                throw new MissingSmartCardException(SmimeLib.getText(164));
            }
            ProgressListener listener = SmimeLib.getNetworkConfig();
            // Six steps: one for the slot table and one for each of the 5 slots built below.
            listener.onMessage(6, SmimeLib.getText(4));
            try {
                SlotTable slotTable = getSlotTable();
                listener.onFinished();

                // The cache array is assigned before the slots are built, and each entry may cost
                // one alias read from the card.
                cachedSlots = new KeySlot[5];
                for (int i = 0; i < 5; i++) {
                    SlotInfo slotInfo = slotTable.getSlot(i);
                    if (MLog.infoFlag) {
                        MLog.debug("Creating slot number " + i + " Slot info: " + slotInfo);
                    }
                    cachedSlots[i] = createSlotFromInfo(slotInfo);
                    listener.onFinished();
                }
                slots = cachedSlots;
            } finally {
                // reset progress
                listener.onStarted();
            }
        }
        return slots;
    }

    @Override
    public void refresh() {

        // Drops both caches. The next getSlots or slot query then goes back to the card.
        cachedSlotTable = null;
        cachedSlots = null;
    }

    @Override
    public int getKeySize(CertKeySlot slot) throws CryptoEngineException {
        SmartCardSlot cardSlot = (SmartCardSlot) slot;
        return getSlotTable().getSlot(cardSlot.getSlotIndex()).getPinRemaining();
    }

    @Override
    public int getRetryCount(CertKeySlot slot) throws CryptoEngineException {
        SmartCardSlot cardSlot = (SmartCardSlot) slot;
        return getSlotTable().getSlot(cardSlot.getSlotIndex()).getPukRemaining();
    }

    @Override
    public boolean isAvailable() {
        // Always true, whether or not a card is present; isInitialized is the method that checks
        // the card.
        return true;
    }

    /**
     * Initialized while a card answers, so the slot store refreshes the engine only then.
     */
    @Override
    public boolean isInitialized() {
        return isCardPresent();
    }

    @Override
    public PrivateKeyEntry getPrivateKeyWrapper(CertKeySlot cks, Signer signer) throws CryptoEngineException {
        byte[] encoded;
        byte[] privateKeyData;
        try {
            privateKeyData = readPrivateKeyData(cks, signer);
        } catch (RuntimeCryptoException rce) {
            // readPrivateKeyData reports failures as RuntimeCryptoException. When the cause is a
            // CryptoEngineException it is rethrown as is, otherwise the runtime exception is
            // wrapped.
            if (rce.getCause() instanceof CryptoEngineException) {
                throw (CryptoEngineException) rce.getCause();
            }
            throw new CryptoEngineException(rce.getMessage(), rce);
        }
        try {

            // The 2-byte header gives the value compared in readPrivateKeyData. Each part is that
            // value / 16 bytes, for example 2048 / 16 = 128. The parts are read in the order P, Q,
            // iQ, dP, dQ after the 2-byte header.
            short keyBytes = DataReader.toShort(privateKeyData[0], privateKeyData[1]);
            int startPos = 2;
            int primeSize = keyBytes / 16;
            byte[] P = a_2.a(privateKeyData, startPos, primeSize);
            startPos = startPos + primeSize;
            byte[] Q = a_2.a(privateKeyData, startPos, primeSize);
            startPos = startPos + primeSize;
            byte[] iQ = a_2.a(privateKeyData, startPos, primeSize);
            startPos = startPos + primeSize;
            byte[] dP = a_2.a(privateKeyData, startPos, primeSize);
            startPos = startPos + primeSize;
            byte[] dQ = a_2.a(privateKeyData, startPos, primeSize);
            startPos = startPos + primeSize;

            BigInteger bigP = new BigInteger(1, P);
            BigInteger bigQ = new BigInteger(1, Q);
            BigInteger iqm = new BigInteger(1, iQ);
            BigInteger ep = new BigInteger(1, dP);
            BigInteger eq = new BigInteger(1, dQ);

            n pk = null;
            // check the consistency of the modulus
            // modulus should be equal to product of primes
            BigInteger modulus = bigP.multiply(bigQ);
            // The product of the two primes must equal pModulus from the slot's public key. A
            // mismatch is thrown inside this try, so it comes out rewrapped as "Encoding private
            // key failed" with the mismatch as cause.
            BigInteger pModulus = cks.getPublicKey().e();
            // test it out for equality
            if (!modulus.equals(pModulus)) {
                if (MLog.verboseFlag) {
                    MLog.error(MLog.tagFor(this), "Modulus is wrong");
                }
                throw new CryptoEngineException("Modulus from private does not match that from public key");
            }
            BigInteger publicExponent = cks.getPublicKey().f();
            // The private exponent is not read from the card but computed from P, Q and the public
            // exponent of the slot's public key.
            BigInteger privateExponent = computePrivateExponent(bigP, bigQ, publicExponent);

            pk = new n(
                    pModulus,
                    publicExponent,
                    privateExponent,
                    bigP,
                    bigQ,
                    ep,
                    eq,
                    iqm);
            // ok wrap the key
            lib.org.bouncycastle.asn1.j.a algId = new lib.org.bouncycastle.asn1.j.a(lib.org.bouncycastle.asn1.e.k.h_);
            // The key built from the eight values is encoded by d() and paired with algId. The
            // pair's a() encoding is what KeyData receives.
            lib.org.bouncycastle.asn1.e.m privateKeyInfo = new lib.org.bouncycastle.asn1.e.m(algId, pk.d());

            encoded = privateKeyInfo.a();
        } catch (Exception ex) {
            if (MLog.verboseFlag) {
                MLog.error(MLog.tagFor(this), ex.getClass().getName() + " error encoding private key");
            }
            // Any exception in decoding, checking or encoding ends here, including an
            // ArithmeticException from modInverse.
            throw new CryptoEngineException("Encoding private key failed", ex);
        }
        return new KeyData(this, encoded);
    }

    /**
     * Returns publicExponent⁻¹ mod (p−1)(q−1). Example: p=5, q=11 gives 4·10=40, and with exponent
     * 3 the result is 27, since 3·27=81≡1 mod 40. BigInteger.modInverse throws ArithmeticException
     * when the exponent shares a factor with that product.
     */
    protected BigInteger computePrivateExponent(BigInteger p, BigInteger q, BigInteger publicExponent) {

        // get private exponent
        BigInteger pq = BigInteger.valueOf(1);
        pq = pq.multiply(p.subtract(BigInteger.valueOf(1)));
        pq = pq.multiply(q.subtract(BigInteger.valueOf(1)));
        return publicExponent.modInverse(pq);
    }

    /**
     * Failures come out as an unchecked RuntimeCryptoException that carries the message and the
     * original exception as its cause, because this method declares no checked exception.
     */
    protected final byte[] readPrivateKeyData(CertKeySlot cks, Signer signer) {

        SmartCardSlot cardSlot = (SmartCardSlot) cks;

        String pin;
        byte[] privateKeyData;

        ObjectHolder session = null;

        ProgressListener listener = SmimeLib.getNetworkConfig();

        try {
            // Credential type 6 is requested before the synchronized block, so the engine lock is
            // not held while the credential source runs.
            pin = requestCredential(cks, signer, 6, null);

            synchronized (this) {
                short startPos = 0, readBytes = getApduChunkSize();

                short keyBytes = getSlotInfo(cardSlot).getPublicKeyObjects();
                // Sized as five parts plus the 2-byte header. With a 2048 value from the slot
                // table this is 2048 * 5 / 16 + 2 = 642 bytes, read as 255, 255 and 132.
                int privateKeyDataLength = keyBytes * 5 / 16 + 2;
                privateKeyData = new byte[privateKeyDataLength];

                int noOfParts = privateKeyDataLength / readBytes + 1;
                listener.onMessage(noOfParts, SmimeLib.getText(201) + "\n" + cardSlot
                        .getSlotName() + " - " + getName());

                session = openSession2();
                int partNumber = 0;

                while (startPos != privateKeyDataLength) {

                    if (startPos + readBytes > privateKeyDataLength) {
                        readBytes = (short) (privateKeyDataLength - startPos);
                    }

                    // Every chunk command carries the PIN along with the slot, offset and length.
                    Command command = CommandFactory.getInstance().createTextCommand(cardSlot.getSlotIndex(), startPos, readBytes, pin);
                    Response result = sendCommand(command, session);

                    if (!result.matchesStatus((byte) -112, (byte) 0)) {
                        throw CryptoExceptionFactory.fromCode(result.getSw1(), result.getSw2(), false);
                    }
                    byte[] resultData = result.getData();
                    if (resultData.length != readBytes) {
                        if (MLog.verboseFlag) {
                            MLog.error(MLog.tagFor(this),
                                       "The length of " + partNumber + "th part of private key: " + resultData.length + ". Expected length of this key part: " + readBytes);
                        }
                        throw new CryptoEngineException(SmimeLib.getText(202));
                    }
                    // The first chunk's 2-byte header must equal the slot table value.
                    // getPrivateKeyWrapper later reads the same header to size the parts.
                    if (partNumber == 0) {
                        short readKeyLength = DataReader.toShort(resultData[0], resultData[1]);
                        if (readKeyLength != keyBytes) {
                            if (MLog.verboseFlag) {
                                MLog
                                        .error(MLog
                                                       .tagFor(this), "Read key length: " + readKeyLength + " bits. Expected key length: " + keyBytes);
                            }
                            throw new CryptoEngineException(SmimeLib.getText(202));
                        }
                    }
                    System.arraycopy(resultData, 0, privateKeyData, startPos, readBytes);
                    startPos += readBytes;
                    partNumber++;
                    partNumber = (short) partNumber;
                    listener.onFinished();
                }
            }
        } catch (CryptoEngineException cee) {
            // The checked exception is carried as the cause, and getPrivateKeyWrapper unwraps it
            // again.
            RuntimeCryptoException rce = new RuntimeCryptoException(cee.getMessage());
            rce.initCause(cee);
            throw rce;
        } finally {
            // session is null if the failure came before openSession2, so closeSession again gets
            // null.
            closeSession(session);
            // reset progress
            listener.onStarted();
        }
        return privateKeyData;
    }

    /**
     * Asks the signer, or the slot itself when signer is null, for a credential of the given type.
     * The types used here are 1 and 2 for data processing, 3 for slot state, 4 for certificate
     * import, 5 for key import and 6 for private key read. A null answer means cancellation and
     * throws OperationCancelledException.
     */
    private String requestCredential(CertKeySlot slot, Signer signer, int credentialType, byte[] data) throws CryptoEngineException {
        String password;
        if (signer == null) {
            password = slot.sign(slot, credentialType, data);
        } else {
            password = signer.sign(slot, credentialType, data);
        }
        if (password == null) {
            throw new OperationCancelledException();
        }
        return password;
    }
}
