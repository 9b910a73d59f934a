/*
 * Button listener that dismisses the DialogFragment given at construction instead of the reporting
 * dialog; both onClick arguments are ignored, so it fits any button.
 */
package pl.meldetro.securemail.utils;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

@SuppressLint("ValidFragment")
public class DismissFragmentListener implements DialogInterface.OnClickListener {

	DialogFragment fragment;
	
	public DismissFragmentListener(DialogFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.dismiss();
	}

}
