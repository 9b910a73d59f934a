package pl.meldetro.securephone.csr;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import pl.meldetro.securephone.android.AndroidConfigurationProvider;

/**
 * Provides mapping between CSR and smartcard slots
 */
public class CSRToSlotMapper {
    private static SharedPreferences prefs() {
        return AndroidConfigurationProvider.getInstance().getContext().getSharedPreferences(
                "pl.meldetro.securephone.csr.CSRToSlotMapper",
                Context.MODE_PRIVATE);
    }

    /**
     * Saves CSR id and slot id in SharedPreferences
     * @param slotId Smartcard slot
     * @param csrID CSR id
     */
    public static void saveSlot(String slotId, long csrID)
    {
        // Entries are keyed by the decimal CSR id, so saving a second slot for the same id
        // replaces the first.
        prefs().edit()
                .putString(String.valueOf(csrID), slotId)
                .commit();
    }

    /**
     * Returns Slot connected with CSRID
     * @param csrId CSR ID
     * @return Slot ID or null if there is no such CSR ID in store
     */
    public static String getSlot(long csrId) {
        return prefs().getString(String.valueOf(csrId), null);
    }

    public static Map<String, ?> getAllSlots() {
        return prefs().getAll();
    }

    /**
     * Slot names compare case-insensitively. If several CSR ids share a slot, the last one in map
     * iteration order wins. Returns -1 when none matches.
     */
    public static long getIdForSlot(String slotName) {
        long result = -1;
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            result = entry.getValue().toString().equalsIgnoreCase(slotName) ? Long.parseLong(entry.getKey()) : result;
        }
        return result;
    }
}
