/*
 * Decodes slotCount consecutive 17-byte SlotInfo records starting at offset, then skips six bytes
 * and reads an eight-byte lastUpdate value. For two slots at offset 0, the records sit at bytes 0
 * and 17 and the long is read from byte 40.
 */
package pl.meldetro.smimelib.crypto.smartcard;

import pl.meldetro.smimelib.util.DataReader;

public class SlotTable {

    private SlotInfo[] slots;
    private long lastUpdate;

    public SlotTable (int slotCount, byte[] data, int offset) {
        slots = new SlotInfo[slotCount];
        byte slotId = 0;
        int inputPos = offset;
        while(slotId < slotCount) {
            slots[slotId] = new SlotInfo(slotId, data, inputPos);
            inputPos += 17; // size of a slot record
            slotId++;
        }
        inputPos += 4; // skipped bytes
        inputPos += 2; // skipped bytes
        lastUpdate = DataReader.readLong(data, inputPos);
        inputPos += 8;
    }

    public SlotInfo getSlot(int slotId) {
        // Ids outside 0 to slotCount - 1 throw instead of returning null.
        if (slotId < 0 || slotId >= slots.length) {
            throw new IllegalArgumentException("Illegal slot id " + slotId);
        }
        return slots[slotId];
    }
}
