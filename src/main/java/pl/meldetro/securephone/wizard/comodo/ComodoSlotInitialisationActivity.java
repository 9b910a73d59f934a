/*
 * Lets a caller thread get a key slot set up through an interactive screen and blocks that thread
 * until the screen closes. initialiseSlot starts this activity and waits on a shared monitor. The
 * screen fragment delivers the slot alias and personalisation parameters into static fields, and
 * finish() wakes the waiting caller. The caller then finds or creates the slot and resets the
 * fields. The caller must not be the UI thread: waiting there would stop this activity from ever
 * being created.
 */
package pl.meldetro.securephone.wizard.comodo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.SecurePhone;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.activity.wizard.csr.OnValidationPolicyFullfilledListener;
import pl.meldetro.securephone.wizard.WizardNavigationListener;
import pl.meldetro.securephone.wizard.ipt.screens.pkcs12.SlotInitializationScreen;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.EmailSlotWithoutKeySelector;
import pl.meldetro.smimelib.crypto.cert.LabelFilter;
import pl.meldetro.smimelib.crypto.csr.ParcelableSlotPersonalizationParameters;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.exception.KeySlotException;
import pl.meldetro.smimelib.crypto.exception.KeyStoreException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SoftwareKeyEngine;

/**
 * runs slot initialisation screen and waits until it finishes
 */
public class ComodoSlotInitialisationActivity extends SherlockFragmentActivity implements OnValidationPolicyFullfilledListener, SlotInitializationScreen.OnSlotParametersProvidedListener {
    /**
     * Shared between the activity's callbacks and the waiting caller; reset after each
     * initialisation.
     */
    private static String slotAlias;
    private static ParcelableSlotPersonalizationParameters slotParameters;

    /**
     * The class-level lock lets one initialisation run at a time. wait() releases only the lock
     * object, so other callers stay blocked on the class.
     */
    public synchronized static KeySlot initialiseSlot(Context context, String email, int keylength) throws InterruptedException, CryptoEngineException, KeyStoreException, KeySlotException {
	synchronized (lock) {
            context.startActivity(
		    new Intent(
			AndroidConfigurationProvider.
			    getInstance().
			    getContext(),
			ComodoSlotInitialisationActivity.class
		    ).
		    putExtra("EMAIL", email).putExtra("KEY_LEN", keylength)
		)
	    ;

	    // released by finish()
	    lock.wait();
	    // Leaving the screen without either callback firing, for example with Back, leaves both
	    // fields null and cancels. If only one was set, the call carries on.
	    if (slotAlias == null && slotParameters == null) {
		throw new InterruptedException("Slot initialisation cancelled");
	    }
	    MLog.logError("=============", slotAlias);
	    // getting finished keyslot
	    KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new EmailSlotWithoutKeySelector(new LabelFilter(slotAlias), email));
	    if (slot == null) {
		slot = SmimeLib.getKeyStore().createSlot(SoftwareKeyEngine.getInstance(SecurePhone.instance), email, slotParameters);
	    }

	    // The key length becomes the key index only for a slot that has no public key yet.
	    if (slot.getPublicKey() == null)
		slot.setKeyIndex(keylength);
	    // Clearing both fields keeps the cancellation check correct for the next call.
	    slotAlias = null;
	    slotParameters = null;
	    return slot;
	}
    }

    /**
     * Monitor shared by the waiting caller and finish().
     */
    private static Object lock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comodo_slot_init_layout);
        // Reads the EMAIL and KEY_LEN extras that initialiseSlot puts on the intent; an intent
        // without extras throws here.
        getSupportFragmentManager().beginTransaction().add(R.id.comodoslotinit, SlotInitializationScreen.createForSlot(
                getIntent().getExtras().getString("EMAIL"),
                getIntent().getExtras().getInt("KEY_LEN")
        )).commit();

        findViewById(R.id.validate_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SlotInitializationScreen screen = (SlotInitializationScreen)getSupportFragmentManager().findFragmentById(R.id.comodoslotinit);
                    // When validation fails, a toast is shown and the activity stays open, so the
                    // caller keeps waiting.
                    if (screen.validateAndSubmit()) {
                        try {
                            screen.storeSlotPin();
                        }
                        catch (Exception e) {
                            MLog.logInfo(MLog.getLogTagForClass(ComodoSlotInitialisationActivity.class), "Nothing to cache");
                        }
                        finish();
                    } else {
                        Toast.makeText(ComodoSlotInitialisationActivity.this, "fail", Toast.LENGTH_LONG).show();
                    }
                }
        });

    }

    @Override
    public void finish() {
	synchronized (lock) {
	    // Wakes the caller on every finish, whether submitted or cancelled. The caller resumes
	    // only after this block releases the lock.
	    lock.notifyAll();
	}
	super.finish();
    }

    @Override
    public void onPolicyFulfilled(boolean b) {
    }

    @Override
    public void setSlotPersonalizationParameters2(ParcelableSlotPersonalizationParameters parameters) {
    	slotParameters = parameters;

    }

    @Override
    public void setSlotUniqueName(String slotUniqueName) {
    	slotAlias = slotUniqueName;

    }

    @Override
    public void setNavigationListener(WizardNavigationListener wizardNavigationListener) {
    }
}
