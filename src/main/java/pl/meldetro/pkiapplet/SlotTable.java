package pl.meldetro.pkiapplet;

/**
 * The key slots offered to the PC; slots are numbered from 0 to getSize() - 1.
 */
public interface SlotTable {

    Token getSlot(byte index);

    int getSize();
}
