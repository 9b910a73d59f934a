/*
 * Supplies the CSR wizard's pager with its screens: the constructor fixes an ordered list of
 * ScreenType values, getCount reports its size, and getItem passes the type at a position to
 * ScreenFactory, which builds the matching screen fragment. Every screen built by one adapter
 * receives the same CsrWizardParameters object, so values entered on one screen are visible to the
 * others. No method here changes the list after construction.
 */
package pl.meldetro.securephone.wizard.csr;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.meldetro.securephone.wizard.AbstractWizardScreen;
import pl.meldetro.securephone.wizard.csr.screens.CertificateProviderChooser;
import pl.meldetro.securephone.wizard.csr.screens.ConfirmationScreen;
import pl.meldetro.securephone.wizard.csr.screens.RequestSender;
import pl.meldetro.securephone.wizard.csr.screens.UserDataForm;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.SlotInitializationScreen;

/**
 * This is the adapter implementing pager mechanism for screens in the CSR wizard
 */
public class CsrScreensAdapter extends FragmentStatePagerAdapter {

    private CsrWizardParameters wizardParameters;
    /**
     * Ordered screen types; a pager position is an index into this list, so its size is the page
     * count.
     */
    private List<ScreenType> screens;

    /**
     * Full order, used when no provider is preselected: five pages at positions 0 to 4.
     */
    private static final ScreenType[] allScreens = {ScreenType.CERTIFICATE_PROVIDER_CHOOSER,
                                                    ScreenType.USER_DATA_FORM,
                                                    ScreenType.SLOT_INITIALIZATION,
                                                    ScreenType.CONFIRMATION_SCREEN,
                                                    ScreenType.SENDING_REQUEST};

    /**
     * Same order without the chooser, used for a provider fixed in advance; four pages, so the
     * user data form moves to position 0.
     */
    private static final ScreenType[] screensWithoutProviderChooser = {ScreenType.USER_DATA_FORM,
            ScreenType.SLOT_INITIALIZATION,
            ScreenType.CONFIRMATION_SCREEN,
            ScreenType.SENDING_REQUEST};

    public CsrScreensAdapter(FragmentManager fm, CsrWizardParameters wizardParameters) {
        this(fm, wizardParameters, null);
    }

    /**
     * This is to handle special type of certificate providers in cert wizard. Equals null for others.
     */
    public CsrScreensAdapter(FragmentManager fm, CsrWizardParameters wizardParameters, CertificateProviders provider) {
        super(fm);
        this.wizardParameters = wizardParameters;

        if(provider == null) {
            resetScreens();
        } else {
            setScreensForProvider(provider);
        }
    }

    private void resetScreens() {
        screens = new ArrayList<>();
        // The elements are copied into a new list, so the static array itself is never handed out
        // or changed.
        screens.addAll(Arrays.asList(allScreens));
    }

    private void setScreensForProvider(CertificateProviders provider) {
        screens = new ArrayList<CsrScreensAdapter.ScreenType>();
        // Example: PROVIDER_TRIAL gives the four-screen list, so getCount returns 4 and getItem(0)
        // builds the user data form; any other non-null provider falls back to all five screens.
        if(provider == CertificateProviders.PROVIDER_TRIAL || provider == CertificateProviders.PROVIDER_STARTCOM) {
            screens.addAll(Arrays.asList(screensWithoutProviderChooser));
        } else {
            screens.addAll(Arrays.asList(allScreens));
        }
    }

    public enum CertificateProviders {
        PROVIDER_TRIAL,
        PROVIDER_STARTCOM;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created on each call; position must be below getCount or List.get
        // throws IndexOutOfBoundsException.
        return ScreenFactory.createScreen(screens.get(position), wizardParameters);
    }

    @Override
    public int getCount() {
        return screens.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so all pages are rebuilt through getItem.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    enum ScreenType {
        CERTIFICATE_PROVIDER_CHOOSER,
        USER_DATA_FORM,
        SLOT_INITIALIZATION,
        CONFIRMATION_SCREEN,
        SENDING_REQUEST,
    }

    static class ScreenFactory {

        private ScreenFactory() {

        }

        /**
         * Maps each ScreenType to its screen's factory method with the shared parameters; a type
         * matched by no case would leave the result null.
         */
        public static Fragment createScreen(ScreenType screenType, CsrWizardParameters wizardParameters) {
            AbstractWizardScreen abstractWizardScreen = null;
            switch (screenType) {
                case CERTIFICATE_PROVIDER_CHOOSER:
                    abstractWizardScreen = CertificateProviderChooser.newInstance(wizardParameters);
                    break;
                case CONFIRMATION_SCREEN:
                    abstractWizardScreen = ConfirmationScreen.newInstance(wizardParameters);
                    break;
                case USER_DATA_FORM:
                    abstractWizardScreen = UserDataForm.newInstance(wizardParameters, true);
                    break;
                case SENDING_REQUEST:
                    abstractWizardScreen = RequestSender.newInstance(wizardParameters);
                    break;
                case SLOT_INITIALIZATION:
                    abstractWizardScreen = SlotInitializationScreen.createForCsr(wizardParameters);
                    break;
            }

            return abstractWizardScreen;
        }
    }
}
