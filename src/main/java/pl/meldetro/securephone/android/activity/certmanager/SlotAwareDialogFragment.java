/*
 * Base dialog fragment that holds a key slot plus two certificate strings for subclasses to show.
 * The factories build a subclass, save the slot's names in the arguments and set the slot
 * directly. onCreate falls back to those names to find the slot in the SmimeLib key store, and
 * dismisses when no slot is found.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;

import pl.meldetro.securephone.remote.filter.SlotAndFactoryNameFilterInfo;
import pl.meldetro.securephone.remote.smimelib.FilterInfoKeySlotSelectionStrategy;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.AliasFilter;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;

public class SlotAwareDialogFragment extends SherlockDialogFragment {

    protected KeySlot slot;
    protected String subjectName;
    protected String issuerName;
    /**
     * Static, so one flag is shared by every instance; onCreate does its work only while it is
     * false.
     */
    private static boolean stateRestored = false;

    /**
     * Needs a public no-argument constructor on fragmentClass; any exception, including one from a
     * null slot, makes it return null.
     */
    public static SherlockDialogFragment createFragment(KeySlot slot, Class<? extends SlotAwareDialogFragment> fragmentClass) {
        Bundle args = new Bundle();
        SlotAwareDialogFragment result;
        try {
            result = fragmentClass.newInstance();
            args.putString("slot_factory_name", slot.getInfo().getSlotName());
            args.putString("slot_name", slot.getSlotName());
            result.setArguments(args);
            result.slot = slot;
        } catch (Exception e){
            result = null;
        }
        return result;
    }

    /**
     * Like createFragment, but stores the slot alias under the factory-name key and adds a
     * preExport flag for the subclass to read.
     */
    public static SherlockDialogFragment createFragmentForExport(KeySlot slot, boolean preExport, Class<? extends SlotAwareDialogFragment> fragmentClass) {
        Bundle args = new Bundle();
        SlotAwareDialogFragment result;
        try {
            result = fragmentClass.newInstance();
            args.putString("slot_factory_name", slot.getAlias());
            args.putString("slot_name", slot.getSlotName());
            args.putBoolean("preExport", preExport);
            result.setArguments(args);
            result.slot = slot;
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!stateRestored) {
            // Requires creation through one of the two factories, since they are what put these
            // arguments in place.
            String slotFactoryName = getArguments().getString("slot_factory_name");
            String slotName = getArguments().getString("slot_name");
            // Look the slot up again when the fragment was recreated without it
            if (slot == null) {
                // With the library initialised the slot is matched by a filter-info strategy on
                // both names; otherwise an AliasFilter built from the same two names is used.
                if (SmimeLib.isInitialized())
                {
                    SlotAndFactoryNameFilterInfo filter = new SlotAndFactoryNameFilterInfo(slotName, slotFactoryName);
                    FilterInfoKeySlotSelectionStrategy slotStrategy = new FilterInfoKeySlotSelectionStrategy(filter);
                    slot = SmimeLib.getKeyStore().findKeySlot(slotStrategy);
                }
                else
                {
                    AliasFilter aliasFilter = new AliasFilter(slotName, slotFactoryName);
                    slot = SmimeLib.getKeyStore().findKeySlot(aliasFilter);
                }
            }
            if (slot == null) {
                dismiss();
            } else {
                // Reset first so a failed read leaves empty strings rather than null; if only the
                // second call throws, subjectName keeps the value already read.
                subjectName = "";
                issuerName = "";
                try {
                    subjectName = slot.getCertificate().p();
                    issuerName = slot.getCertificate().o();
                } catch (CryptoEngineException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
