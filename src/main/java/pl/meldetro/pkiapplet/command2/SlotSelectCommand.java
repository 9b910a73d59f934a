/*
 * Switches the token's current slot to the slot number given big-endian in exactly two data bytes.
 * A slot failure is turned into status 28416.
 */
package pl.meldetro.pkiapplet.command2;

import javacard.framework.ISOException;
import javacard.framework.Util;

import pl.meldetro.pkiapplet.ApduProcessor;
import pl.meldetro.pkiapplet.SlotException;
import pl.meldetro.pkiapplet.Token;

/**
 * command that selects slot
 */
public class SlotSelectCommand extends PermissiveCommand {
    @Override
    protected short execute2(Token status, byte[] apduBuffer, short dataSize, short dataOffset) {
        if (dataSize != 2) {
            ISOException.throwIt((short) 27264);
        }
        short slotNr = Util.makeShort(apduBuffer[dataOffset], apduBuffer[(short) (dataOffset +1)]);
        try {
            status.selectSlot(slotNr);
        } catch (SlotException e) {
            ISOException.throwIt((short) 28416);
        }
        // Reached only after a successful selection, so listeners are told only about real
        // changes.
        ApduProcessor.notifyStateChanged();
        return 0;
    }
}
