/*
 * Tests the software-slot password dialog end to end. softwareSlot builds a slot protected by
 * PASSWORD through the library's key store, with AndroidPinCodeProvider as the pin provider. The
 * helpers open PinManagementActivity from a started intent, fill its password fields and press OK,
 * then poll the main looper until the slot answers. One test changes the password through
 * launchChangeAuth. The other has the provider ask for the password from a background thread, then
 * checks that the answer is reused for the chosen minute and asked for again once the clock moves
 * past it.
 */
package pl.meldetro.securephone.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import com.actionbarsherlock.internal.widget.IcsSpinner;

import pl.meldetro.contrib.bc.TestApp;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.csr.SlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.CertKeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.KeySlotManager;
import pl.meldetro.smimelib.crypto.keystore.Signer;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;
import pl.meldetro.smimelib.crypto.keystore.SoftwareSlotProtectionParameters;

/**
 * A software slot's password, changed and asked for through PinManagementActivity, with
 * the stores set up as the local configuration provider sets them up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinManagementActivityTest {

    /**
     * Used both as the slot's password and as what the test signer returns, so an answered request
     * yields this string.
     */
    public static final String PASSWORD = "Secret1";

    private Application app;
    private KeySlot slot;

    /**
     * A software slot personalised with PASSWORD and holding a key, in stores built as the app
     * builds them.
     */
    public static KeySlot softwareSlot(Application app) throws Exception {
        // The pin provider is set before the slot exists, so later password requests reach
        // AndroidPinCodeProvider.
        TestApp.start().setPinProvider(new AndroidPinCodeProvider());
        SoftwareKeyEngine engine = SoftwareKeyEngine.getInstance(app);
        // Reloads the engine's store so that each call creates its slot in stores built the same
        // way.
        SoftwareKeyEngine.getStore().reload();
        KeySlot slot = SmimeLib.getKeyStore().createSlot(engine, "alice@example.org", new SlotPersonalizationParameters(
                new SoftwareSlotProtectionParameters(PASSWORD, PASSWORD), engine, 1024));
        // The signer returns PASSWORD from sign and accepts every verify, so the tests see
        // PASSWORD when a request is answered.
        slot.setKeyIndexWithParams(1024, new Signer() {
            @Override
            public String sign(KeySlot keySlot, int operation, byte[] data) {
                return PASSWORD;
            }

            @Override
            public boolean verify(KeySlot keySlot, int operation, byte[] data) {
                return true;
            }
        });
        return slot;
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each round idles the main looper and then sleeps 20 ms, for up to 3000 rounds or about
        // 60 s; the final assert fails the test if the condition never held.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The password screen that a slot's request starts off the main thread, once it is started:
     * screens started before it (the lock screen of a resumed activity) are passed over.
     */
    public static Intent passwordScreen() throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains the started-activity queue, skipping intents with no component or another
            // class, and stops taking once a password screen is found so later intents stay
            // queued; found keeps its value between polls in its array.
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && PinManagementActivity.class.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether the password opens the slot, asked the way the dialog asks the slot's engine. */
    public static boolean opens(KeySlot slot, String password) {
        try {
            ((KeySlotManager) slot.getInfo()).setAlias((CertKeySlot) slot, password);
            return true;
        } catch (CryptoEngineException e) {
            return false;
        }
    }

    @Before
    public void setUp() throws Exception {
        // setUp runs before each test, so each test starts from a slot created with PASSWORD.
        app = RuntimeEnvironment.getApplication();
        slot = softwareSlot(app);
    }

    private PinManagementActivity dialog(Intent intent) {
        // Fails early when the started intent targets another screen.
        assertEquals(PinManagementActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PinManagementActivity.class, intent).setup().get();
    }

    private static EditText field(PinManagementActivity dialog, int row) {
        LinearLayout fields = (LinearLayout) dialog.findViewById(R.id.pin_fields_content_wrapper);
        // Rows are the dialog's password fields in order; the tests use row 0 for the current
        // password and rows 1 and 2 for the new one and its repetition.
        return (EditText) fields.getChildAt(row).findViewById(R.id.pin_text);
    }

    /** Presses OK and waits until the slot has answered. */
    private static void ok(PinManagementActivity dialog, BooleanSupplier answered) throws InterruptedException {
        dialog.findViewById(R.id.pin_ok_button).performClick();
        waitUntil(answered);
    }

    private static BooleanSupplier refused(final EditText field) {
        // The answer counts as a refusal once the field shows an error.
        return () -> field.getError() != null;
    }

    @Test
    public void changingThePasswordRefusesAWrongOldOneAndReplacesTheRightOne() throws Exception {
        Activity certificateManager = Robolectric.buildActivity(Activity.class).setup().get();
        // The change dialog is started from a plain activity, whose started-intent queue then
        // holds it.
        PinManagementActivity.launchChangeAuth(certificateManager, slot);
        PinManagementActivity dialog = dialog(shadowOf(certificateManager).getNextStartedActivity());
        field(dialog, 0).setText("Wrong12");
        field(dialog, 1).setText("Secret2");
        field(dialog, 2).setText("Secret2");
        ok(dialog, refused(field(dialog, 0)));
        // A wrong old password leaves the dialog open, sets the authorisation error on the
        // old-password field and keeps PASSWORD valid.
        assertFalse(dialog.isFinishing());
        assertEquals(dialog.getString(R.string.error_authorization_failed), field(dialog, 0).getError().toString());
        assertTrue(opens(slot, PASSWORD));

        field(dialog, 0).setText(PASSWORD);
        field(dialog, 1).setText("secret2");
        field(dialog, 2).setText("secret2");
        // A new password with no capital letter is refused on the repetition field.
        ok(dialog, refused(field(dialog, 2)));
        assertFalse(dialog.isFinishing());
        assertEquals(dialog.getString(R.string.error_capital_letter_required), field(dialog, 2).getError().toString());

        field(dialog, 1).setText("Secret2");
        field(dialog, 2).setText("Secret2");
        ok(dialog, dialog::isFinishing);
        // After the accepted change, only the new password opens the slot.
        assertTrue(opens(slot, "Secret2"));
        assertFalse(opens(slot, PASSWORD));
    }

    @Test
    public void theAskedPasswordIsCheckedAndRememberedForTheChosenTime() throws Exception {
        final AndroidPinCodeProvider pins = (AndroidPinCodeProvider) SmimeLib.getKeyStoreManager();
        // sign blocks until the dialog answers, so it runs on its own thread and its result is
        // read through the FutureTask.
        FutureTask<String> asked = new FutureTask<>(() -> pins.sign(slot, 1, null));
        new Thread(asked).start();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        PinManagementActivity dialog = dialog(shadowOf(app).getNextStartedActivity());
        // "remember for 1 minute"
        ((IcsSpinner) dialog.findViewById(R.id.pin_management_remember_spinner)).setSelection(1);
        // Idling lets the spinner's selection reach the dialog before OK is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        field(dialog, 0).setText("Wrong12");
        ok(dialog, refused(field(dialog, 0)));
        // A refused password leaves the request waiting rather than ending it.
        assertFalse(asked.isDone());
        assertEquals(dialog.getString(R.string.error_authorization_failed), field(dialog, 0).getError().toString());
        field(dialog, 0).setText(PASSWORD);
        ok(dialog, dialog::isFinishing);
        assertEquals(PASSWORD, asked.get(60, TimeUnit.SECONDS));

        // Within the remembered minute, sign answers directly and no new dialog is started.
        assertEquals(PASSWORD, pins.sign(slot, 1, null));
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Moving the clock 61 s passes the one-minute window, so the next request must open the
        // dialog again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        asked = new FutureTask<>(() -> pins.sign(slot, 1, null));
        new Thread(asked).start();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        dialog = dialog(shadowOf(app).getNextStartedActivity());
        // Backing out of the dialog ends the request with null.
        dialog.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertNull(asked.get(60, TimeUnit.SECONDS));
    }
}
