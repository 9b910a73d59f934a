package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import java.io.Serializable;

import pl.meldetro.smimelib.crypto.csr.ParcelableSlotPersonalizationParameters;

/**
 * Serializable holder for the slot parameters and unique name chosen on this screen. The fixed
 * serialVersionUID keeps earlier serialized forms readable while fields stay compatible.
 */
public class SlotInitializationScreen$SlotParametersModel implements Serializable {
        private static final long serialVersionUID = 6952373817942972274L;
        private ParcelableSlotPersonalizationParameters slotPersonalizationParameters = null;
        /**
         * Holds the value passed to setSlotUniqeName; null until set.
         */
        private String mSlotUniqeName;

        public ParcelableSlotPersonalizationParameters getSlotPersonalizationParameters() {
            return slotPersonalizationParameters;
        }

        public void setSlotPersonalizationParameters(ParcelableSlotPersonalizationParameters slotPersonalizationParameters) {
            this.slotPersonalizationParameters = slotPersonalizationParameters;
        }

        public String getSlotUniqeName() {
            return mSlotUniqeName;
        }

        public void setSlotUniqeName(String slotUniqueName) {
            this.mSlotUniqeName = slotUniqueName;
        }
    }
