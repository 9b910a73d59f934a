/*
 * Adapts a dialog button listener to a plain view click, so the dialog's own buttons can be
 * replaced by views from a custom layout.
 */
package pl.meldetro.securemail.utils;

import android.content.DialogInterface;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

	final DialogBuilder builder;
	
	private DialogInterface.OnClickListener listener;
	private DialogInterface dialog;
	private int which;
	
	public ButtonClickListener(DialogBuilder builder, DialogInterface.OnClickListener listener, DialogInterface dialog, int which){
		this.builder = builder;
		this.listener = listener;
		this.dialog = dialog;
		this.which = which;
	}
	
	@Override
	public void onClick(View v){
		if(listener != null){
			// Passes the captured dialog and BUTTON_* constant, so callers get the same arguments
			// a standard AlertDialog button gives; a null listener makes the click do nothing.
			listener.onClick(dialog, which);
		}
	}
	
}
