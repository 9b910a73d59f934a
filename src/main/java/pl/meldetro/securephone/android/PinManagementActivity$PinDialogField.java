/*
 * Each constant is one kind of input row. addTo inflates a pin_field row into the given container
 * and records it in the activity's static guiFields map. It then sets the row's length limit and
 * label, and masks the input for password rows. getCode and getInput find the row through that
 * map, so they work only for constants added since onCreate created guiFields.
 */
package pl.meldetro.securephone.android;

import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.meldetro.securephone.android.activity.wizard.csr.SlotInitializationController;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

enum PinManagementActivity$PinDialogField {

	PIN() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			// PIN-style rows use the SD_CARD length limit and password rows use SOFTWARE; OLD_PIN
			// sets none.
			SlotInitializationController.SD_CARD.setMaxCharacters(field.input);
			try {
				// getState is shown as a tries hint whenever it is below 3, including 0 or
				// negative values; for example, 2 fills tries_remaining_fmt with 2. Exceptions are
				// only printed.
				int triesLeft = PinManagementActivity.slot.getState();
				if (triesLeft < 3) {
					field.input.setHint(String.format(
							linearlayout.getContext().getString(R.string.tries_remaining_fmt),
							Integer.valueOf(triesLeft)));
				}
			} catch (CryptoEngineException e) {
				e.printStackTrace();
			}
			field.label.setText(R.string.pin_label_pin);
		}
	}
,
	PUK() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			SlotInitializationController.SD_CARD.setMaxCharacters(field.input);
			try {
				// The PUK hint uses getCertificateCount with the same below-3 rule.
				int triesLeft = PinManagementActivity.slot.getCertificateCount();
				if (triesLeft < 3) {
					field.input.setHint(String.format(
							linearlayout.getContext().getString(R.string.tries_remaining_fmt),
							Integer.valueOf(triesLeft)));
				}
			} catch (CryptoEngineException e) {
				e.printStackTrace();
			}
			field.label.setText(R.string.pin_label_puk);
		}
	}
,
	NEW_PIN() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			SlotInitializationController.SD_CARD.setMaxCharacters(field.input);
			field.label.setText(R.string.pin_label_new_pin);
		}
	}
,
	NEW_PIN_2() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			SlotInitializationController.SD_CARD.setMaxCharacters(field.input);
			field.label.setText(R.string.pin_label_new_pin);
		}
	}
,
	OLD_PIN() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			try {
				// Same getState hint as PIN, without a length limit.
				int triesLeft = PinManagementActivity.slot.getState();
				if (triesLeft < 3) {
					field.input.setHint(String.format(
							linearlayout.getContext().getString(R.string.tries_remaining_fmt),
							Integer.valueOf(triesLeft)));
				}
			} catch (CryptoEngineException e) {
				e.printStackTrace();
			}
			field.label.setText(R.string.pin_label_old_pin);
		}
	}
,
	PASSWORD() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			SlotInitializationController.SOFTWARE.setMaxCharacters(field.input);
			field.label.setText(R.string.pin_label_password);
			// Called after init because changeToPasswordMode reads the input back through
			// guiFields.
			changeToPasswordMode();
		}
	}
,
	OLD_PASSWORD() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			SlotInitializationController.SOFTWARE.setMaxCharacters(field.input);
			field.label.setText(R.string.pin_label_old_password);
			changeToPasswordMode();
		}
	}
,
	NEW_PASSWORD() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			SlotInitializationController.SOFTWARE.setMaxCharacters(field.input);
			field.label.setText(R.string.pin_label_new_password);
			changeToPasswordMode();
		}
	}
,
	NEW_PASSWORD_2() {
		@Override
		void addTo(final LinearLayout linearlayout) {
			final PinManagementActivity$GuiField field = init(linearlayout);
			SlotInitializationController.SOFTWARE.setMaxCharacters(field.input);
			field.label.setText(R.string.pin_label_new_password);
			changeToPasswordMode();
		}
	}
;

	protected PinManagementActivity$GuiField init(
		final LinearLayout linearlayout) {
		final PinManagementActivity$GuiField guiField = new PinManagementActivity$GuiField();
		// Inflated without a parent, then added to the container before its views are looked up.
		final LinearLayout linearLayout = ((LinearLayout) LayoutInflater.from(
				linearlayout.getContext()).inflate(R.layout.pin_field,
				null));
		linearlayout.addView(linearLayout);
		guiField.input = (EditText) linearLayout.findViewById(R.id.pin_text);
		guiField.label = (TextView) linearLayout.findViewById(R.id.pinLabel);
		// Replaces any earlier row for the same constant, so getInput returns the most recently
		// added row. guiFields must be non-null here.
		PinManagementActivity.guiFields.put(this, guiField);
		return guiField;
	}

	/**
	 * The field's text as currently typed, read through getInput.
	 */
	String getCode() {
		return getInput().getText().toString();
	}

	EditText getInput() {
		// Looks up the row in guiFields; this fails if guiFields is null or the field was never
		// added.
		return ((PinManagementActivity$GuiField) PinManagementActivity.guiFields
				.get(this)).input;
	}

	void changeToPasswordMode() {
		// Masks the typed characters and switches the keyboard to a text password type.
		getInput().setTransformationMethod(
				PasswordTransformationMethod.getInstance());
		getInput().setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
	}

	abstract void addTo(LinearLayout fieldParent);

}
