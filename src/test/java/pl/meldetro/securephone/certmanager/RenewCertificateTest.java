package pl.meldetro.securephone.certmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.wizard.csr.CsrWizardActivity;
import pl.meldetro.smimelib.SmimeLib;

/**
 * Renewing a certificate from the certificate manager takes a certificate product bought
 * in the store; with none bought the renewal is refused and the purchase is asked of the store,
 * which takes no payment here.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewCertificateTest {

    @Test
    public void withoutABoughtCertificateTheRenewalIsRefused() {
        SecurePhoneCertificateManagerActivity manager = Robolectric.buildActivity(SecurePhoneCertificateManagerActivity.class)
                .setup().get();
        manager.onContextItemSelected(new RoboMenuItem(R.id.mnu_cm_renew_certificate));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(manager.getSupportFragmentManager().findFragmentByTag("tag2"));
        for (Intent started; (started = shadowOf(manager).getNextStartedActivity()) != null; ) {
            assertNotEquals(CsrWizardActivity.class.getName(), started.getComponent().getClassName());
        }
        assertEquals(0, SmimeLib.getLicenseController().getLicenseCount());
    }
}
