/*
 * Show listener that does nothing when the dialog appears; it only keeps its builder.
 */
package pl.meldetro.securemail.utils;

import android.content.DialogInterface;

class EmptyShowListener implements DialogInterface.OnShowListener{

	final ListDialogBuilder owner;
	
	EmptyShowListener(ListDialogBuilder owner){
		this.owner = owner;
	}
	
	@Override
	public void onShow(DialogInterface dialog) {
	}
	
}
