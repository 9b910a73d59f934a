package pl.meldetro.pkiapplet;

import java.util.Arrays;

import javacard.framework.ISO7816;
import javacard.framework.ISOException;
import javacard.framework.Util;
import javacard.framework.a;

import pl.meldetro.pkiapplet.command.BaseCommand;
import pl.meldetro.pkiapplet.command.CommandTable;

/**
 * Runs one command APDU (CLA INS P1 P2 [Lc data] [Le]) the way a card applet does. INS picks the
 * command from CommandTable, P1 the slot it runs on, and P2 is the channel that the table keeps
 * with the status word. The command sees the header at 0, the data from offset 5 and writes its
 * reply from 0; the response is that reply followed by the status word, or the status word alone
 * on an error.
 */
public class ApduProcessor {

    private static final short VERSION = 1;

    /** Header (CLA INS P1 P2) of the command being processed. */
    private static final byte[] buffer = new byte[4];

    private static long lastChange = System.currentTimeMillis();

    private final SlotTable slots;

    public ApduProcessor(SlotTable slots) {
        this.slots = slots;
    }

    public void process(a apdu) {
        byte[] cmd = apdu.getCommand();
        byte[] buff = new byte[ISO7816.OFFSET_CDATA + 256];
        short len = 0;
        short sw = ISO7816.SW_NO_ERROR;
        synchronized (buffer) {
            System.arraycopy(cmd, 0, buffer, 0, 4);
            CommandTable table = CommandTable.getInstance();
            BaseCommand command = table.getCommand(cmd[ISO7816.OFFSET_INS]);
            try {
                // Cases 3 and 4 carry Lc and data; a case 2 command's fifth byte is Le.
                short lc = command.getCode() > 2 && cmd.length > ISO7816.OFFSET_LC ? (short) (cmd[ISO7816.OFFSET_LC] & 0xFF) : 0;
                if (lc > 0 && cmd.length < ISO7816.OFFSET_CDATA + lc) {
                    ISOException.throwIt(ISO7816.SW_WRONG_LENGTH);
                }
                System.arraycopy(cmd, 0, buff, 0, Math.min(cmd.length, ISO7816.OFFSET_CDATA + lc));
                len = command.execute(slots.getSlot(cmd[ISO7816.OFFSET_P1]), buff, lc, ISO7816.OFFSET_CDATA);
            } catch (ISOException e) {
                sw = e.getReason();
            } catch (UnsupportedOperationException e) {
                sw = ISO7816.SW_INS_NOT_SUPPORTED;
            } catch (RuntimeException e) {
                sw = ISO7816.SW_UNKNOWN;
            }
            table.setStatus(cmd[ISO7816.OFFSET_P2], sw);
        }
        if (sw != ISO7816.SW_NO_ERROR) {
            len = 0;
        }
        byte[] response = Arrays.copyOf(buff, len + 2);
        Util.setShort(response, len, sw);
        apdu.setResponse(response);
    }

    /**
     * The header of the command being processed.
     */
    public static byte[] getBuffer() {
        return buffer;
    }

    /**
     * Marks a change of the slots (key, certificate or selection), which writeDefaults reports.
     */
    public static void notifyStateChanged() {
        lastChange = System.currentTimeMillis();
    }

    /**
     * Writes the protocol version (2 bytes) and the time of the last state change (8 bytes,
     * milliseconds) and returns their length, 10.
     */
    public static short writeDefaults(byte[] buff, short offset) {
        Util.setShort(buff, offset, VERSION);
        for (int i = 0; i < 8; i++) {
            buff[offset + 2 + i] = (byte) (lastChange >> (56 - 8 * i));
        }
        return 10;
    }
}
