/*
 * Changes a dialog built by a DialogBuilder after it has been created, by writing directly into
 * the builder's layout views. Content setters flip back to child 0 so built-in title or message
 * views show again, then delegate to the builder's own setters. Button methods bind new click
 * handlers that need the created dialog, so create must run before any of them. clearButtons hides
 * all three standard buttons so they can be set up again one at a time.
 */
package pl.meldetro.securemail.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.widget.Button;

/**
 * User must be sure that both content view and dialog (AlertDialog) exist. Otherwise nullPointerException or undefined behavior!!!
 */
public class DialogManipulator {
	
	final DialogBuilder builder;
	/**
	 * Null until DialogBuilder.create calls setDialog.
	 */
	private AlertDialog dialog;
	
	public DialogManipulator(DialogBuilder builder){
		this.builder = builder;
		this.dialog = null;
	}
	
	void setDialog(AlertDialog dialog){
		this.dialog = dialog;
	}
	
	public AlertDialog getDialog(){
    	// Button setters reach this through configureButton, so they throw too when no dialog has
    	// been created.
    	if(dialog == null){
    		throw new NullPointerException("Tried to get Manipulator before creating a dialog!");
    	}
    	return dialog;
	}
	
	public DialogManipulator setTitleResource(int titleId){
		// Child 0 undoes a custom title set earlier with setCustomTitleView.
		builder.titleSwitcher.setDisplayedChild(0);
		builder.setTitleResource(titleId);
		return this;
	}
	
	public DialogManipulator setMessageResource(int messageId){
		// Child 0 leaves any custom content view so the message area is visible again.
		builder.contentSwitcher.setDisplayedChild(0);
		builder.setMessageResource(messageId);
		return this;
	}
	
	public DialogManipulator setMessageText(CharSequence message){
		builder.contentSwitcher.setDisplayedChild(0);
		builder.setMessageText(message);
		return this;
	}
	
	public DialogManipulator setProgressType(DialogBuilder.ProgressType type){
		builder.contentSwitcher.setDisplayedChild(0);
		builder.setProgressType(type);
		return this;
	}
	
	public DialogManipulator setCustomContentView(View view){
		builder.setCustomContentView(view);
		return this;
	}
	
	// =============== manipulating buttons =============================
	
	/**
	 * Clears buttons, so you can reuse them 
	 * @return
	 */
	public DialogManipulator clearButtons(){
		// Hides the row and each button and drops their click handlers; later configureButton
		// calls reveal only the buttons that are set again.
		builder.buttonsSwitcher.setDisplayedChild(0);
		builder.buttonWrapper.setVisibility(View.GONE);
		builder.positiveButton.setVisibility(View.GONE);
		builder.neutralButton.setVisibility(View.GONE);
		builder.negativeButton.setVisibility(View.GONE);
		builder.positiveButton.setOnClickListener(null);
		builder.neutralButton.setOnClickListener(null);
		builder.negativeButton.setOnClickListener(null);
		return this;
	}
	
	public DialogManipulator setPositiveButton(CharSequence buttonText, OnClickListener listener){
		configureButton(builder.positiveButton, DialogInterface.BUTTON_POSITIVE, buttonText, listener);
		return this;
	}
		
	
	public DialogManipulator setNeutralButton(CharSequence buttonText, OnClickListener listener){
		configureButton(builder.neutralButton, DialogInterface.BUTTON_NEUTRAL, buttonText, listener);
		return this;
	}
	
	public DialogManipulator setPositiveButtonRes(int resId, OnClickListener listener){
		// The label is resolved through the dialog's context, so this needs a created dialog.
		return setPositiveButton(getDialog().getContext().getString(resId), listener);
	}
		
	
	public DialogManipulator setNeutralButtonRes(int resId, OnClickListener listener){
		return setNeutralButton(getDialog().getContext().getString(resId), listener);
	}
	
	public DialogManipulator setNegativeButton(CharSequence buttonText, OnClickListener listener){
		configureButton(builder.negativeButton, DialogInterface.BUTTON_NEGATIVE, buttonText, listener);
		return this;
	}
	
	private void configureButton(Button button, int which, CharSequence buttonText, OnClickListener listener){
		// Child 0 brings back the standard button row in case custom buttons were shown.
		builder.buttonsSwitcher.setDisplayedChild(0);
		builder.buttonWrapper.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		button.setText(buttonText);
		// The listener receives the created dialog and the BUTTON_* constant, as with buttons
		// bound in create.
		button.setOnClickListener(new ButtonClickListener(builder, listener, getDialog(), which));
	}
	
	
}
