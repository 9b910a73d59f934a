package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import pl.meldetro.securephone.wizard.OnWizardScreenStateChangeListener;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.smimelib.crypto.csr.ParcelableSlotPersonalizationParameters;

/**
 * Implemented by the wizard host. The screen casts its listener to this type and publishes only
 * after input validates.
 */
public interface SlotInitializationScreen$OnSlotParametersProvidedListener extends OnWizardScreenStateChangeListener {
        void setSlotPersonalizationParameters2(ParcelableSlotPersonalizationParameters slotPersonalizationParameters);
        void setSlotUniqueName(String slotUniqueName);
        void setNavigationListener(WizardNavigationListener listener);
    }
