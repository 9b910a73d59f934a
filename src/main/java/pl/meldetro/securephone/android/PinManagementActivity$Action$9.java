/*
 * Listener on the remember-duration spinner. Each selection is stored as its index under
 * durationidx in the pin preferences, where setDurationWrapperVisibility restores it. The
 * selection also becomes the action's option, which the authorise modes pass to savePin.
 */
package pl.meldetro.securephone.android;

import android.view.View;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.internal.widget.IcsAdapterView;

class PinManagementActivity$Action$9 implements
		IcsAdapterView.OnItemSelectedListener {

	PinManagementActivity$Action$9(PinManagementActivity$Action action,
			PinManagementActivity activity, ArrayAdapter adapter) {
		this.action = action;
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemSelected(IcsAdapterView<?> parent, View view,
			int position, long id) {
		this.activity
				.getSharedPreferences("pin", 0)
				.edit()
				.putInt("durationidx",
						position).commit();
		// option is a field of the enum constant, so every dialog that uses this action shares the
		// value until the next selection.
		this.action.option = ((SpinnerOption) this.adapter
				.getItem(position));
	}

	@Override
	public void onNothingSelected(IcsAdapterView<?> parent) {
	}

	final PinManagementActivity$Action action;
	final PinManagementActivity activity;
	final ArrayAdapter adapter;
}
