/*
 * Builds an AlertDialog whose whole body is one inflated custom layout. The standard
 * AlertDialog.Builder setters are overridden to write into that layout's title, message and button
 * views instead of the platform ones. State goes only into the inflated views and a few fields
 * until create: that call embeds the layout, binds the buttons that have listeners, restarts the
 * progress animation if needed and hands the dialog to the DialogManipulator. Child indexes of the
 * ViewSwitcher/ViewFlipper widgets pick which part is shown: 0 for built-in title and message, 1
 * for custom views. The manipulator and text setter reach back into this builder's package-private
 * views to change a dialog after it exists.
 */
package pl.meldetro.securemail.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnMultiChoiceClickListener;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

public class DialogBuilder extends AlertDialog.Builder {
	
	/**
	 * Chooses which progress widget, if any, the content area shows.
	 */
	public enum ProgressType {
		NO_PROGRESS(-1),
		INDETERMINATE(0),
		DETERMINATE(1);
		
		/**
		 * Child index in progressSwitcher; -1 means hide the switcher. For example, DETERMINATE
		 * shows child 1, INDETERMINATE shows child 0.
		 */
		final int switcherPosition;
		
		private ProgressType(int switcherPosition){
			this.switcherPosition = switcherPosition;
		}
	}
	
	/**
	 * String resource ids for the default positive and negative labels, resolved later through
	 * themedContext.
	 */
	public static final int POSITIVE_BUTTON_TEXT = pl.meldetro.securemail.drawable.StringResources.yes;
	public static final int NEGATIVE_BUTTON_TEXT = pl.meldetro.securemail.drawable.StringResources.no;
	
	// dialog views and their children -------------------------------------------
	
	// child indexes for ViewSwitcher/ViewFlipper, indexing from 0
	private final int DEFAULT_VALUE = 0, FIRST_VALUE = DEFAULT_VALUE+1, SECOND_VALUE = FIRST_VALUE+1, MAX_PROGRESS = 100;
	
	/**
	 * The tree of fields mirrors the layout. Package-private fields are read and changed directly
	 * by DialogManipulator, so renaming or narrowing them breaks it.
	 */
	ViewSwitcher titleSwitcher;
		private ImageView titleIcon;
		private TextView titleText;
		private LinearLayout titleCustomWrapper;
		ViewFlipper contentSwitcher;
			private ImageView contentImage;
			private TextView contentMessage;
			private ViewFlipper progressSwitcher;
				private ProgressBar determinateProgress, indeterminateProgress;
				private TextView progressMessage;
			private LinearLayout 	contentCustomWrapper,
									contentAdapterWrapper;
		ViewSwitcher buttonsSwitcher;
			LinearLayout buttonWrapper;
				Button positiveButton, neutralButton, negativeButton;
			private LinearLayout customButtonWrapper;
	
	/**
	 * Read by create to decide whether to start the indeterminate animation.
	 */
	private ProgressType progressType = ProgressType.NO_PROGRESS;
	/**
	 * Returned as is by createProgressAnimation whenever it is non-null.
	 */
	private Animation progressAnimation = null;
	
	/**
	 * Kept until create; a button whose listener is still null is left as inflated and gets no
	 * click handler.
	 */
	private DialogInterface.OnClickListener positiveListener, neutralListener, negativeListener;
	
	private int themeResId;
	/**
	 * Built with this builder at once; its dialog stays null until create passes one in.
	 */
	private DialogManipulator manipulator = new DialogManipulator(this);
	/**
	 * context is the caller's own; themedContext is used for inflation and string lookup, so
	 * resources follow the chosen style.
	 */
	private Context context, themedContext;
	
	private View contentView;
    
    private DialogBuilder(Context context, int styleId) {
        // A style id of 0 means use the context as given; otherwise the base builder also gets the
        // themed wrapper.
        super(styleId == 0 ? context : new ContextThemeWrapper(context, styleId));
        
        this.context = context;
        this.themeResId = styleId;
        
        // We are using themedContext for getting String and other resources' ID's
        this.themedContext = styleId == 0 ? this.context : new ContextThemeWrapper(this.context, themeResId);
        
        // Inflated with no parent; create attaches it to the dialog later.
        contentView = View.inflate(themedContext, pl.meldetro.securemail.drawable.LayoutResources.dialog, null);
        
        // Must follow inflation, because every lookup searches contentView.
        initViews();
    }
    
    // ======== Use this for creating new DialogBuilder ===================================
    public static DialogBuilder newBuilder(Context context){
    	// Theme id 0 skips the ContextThemeWrapper entirely.
    	return newBuilderWithTheme(context, 0);
    }
    
    public static DialogBuilder newBuilderWithTheme(Context context, int themeId){
		return new DialogBuilder(context, themeId);
    }
    
    // ================ OK methods =========================================
    @Override
    public AlertDialog.Builder setCustomTitle(View customTitleView){
    	// Each override routes the standard AlertDialog.Builder API to the matching method below,
    	// so callers using the usual setters fill the custom layout.
    	return setCustomTitleView(customTitleView);
    }
    
    @Override
    public AlertDialog.Builder setIcon(int iconId){
    	return setIconResource(iconId);
    }

    @Override
    public AlertDialog.Builder setIcon(Drawable icon){
    	return setIconDrawable(icon);
    }

    @Override
    public AlertDialog.Builder setMessage(int messageId){
    	return setMessageResource(messageId);
    }

    @Override
    public AlertDialog.Builder setMessage(CharSequence message){
    	return setMessageText(message);
    }

    @Override
	public AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems, OnMultiChoiceClickListener listener) {
		// Multi-choice items go to the base AlertDialog.Builder list handling, not into this
		// builder's inflated layout.
		return addMultiChoiceItems(items, checkedItems, listener);
	}
    

    @Override
    public AlertDialog.Builder setNegativeButton(int textId, OnClickListener listener){
    	return setNegativeButtonResource(textId, listener);
    }
    
    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, OnClickListener listener){
    	return setNegativeButtonText(text, listener);
    }

    @Override
    public AlertDialog.Builder setNeutralButton(int textId, OnClickListener listener){
    	return setNeutralButtonResource(textId, listener);
    }
 
    @Override
    public AlertDialog.Builder setNeutralButton(CharSequence text, OnClickListener listener){
    	return setNeutralButtonText(text, listener);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(int textId, OnClickListener listener){
    	return setPositiveButtonResource(textId, listener);
    }
    
    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, OnClickListener listener){
    	return setPositiveButtonText(text, listener);
    }

    @Override
    public AlertDialog.Builder setTitle(int titleId){
    	return setTitleResource(titleId);
    }
    
    @Override
    public AlertDialog.Builder setTitle(CharSequence title){
    	return setTitleText(title);
    }
    // ================ end of OK methods =========================================

	
	// ======== Advanced methods ===================================================
	/**
	 * Finds a view inside the dialog's content layout.
	 * @param viewId
	 * @return
	 */
	public View findChildView(int viewId){
		// Searches only the inflated layout; findViewById returns null for an id it does not
		// contain.
		return contentView.findViewById(viewId);
	}
	
	/**
	 * Does nothing; returns this builder.
	 * @param titleId
	 * @return
	 */
    public DialogBuilder setUnusedTitleStyle(int titleId){
    	return this;
    }

	/**
	 * Does nothing; returns this builder.
	 * @param messageId
	 * @return
	 */
    public DialogBuilder setUnusedMessageStyle(int messageId){
    	return this;
    }
	
	/**
	 * The layout must contain each id with the cast type, or a ClassCastException or later null
	 * access follows.
	 */
	private void initViews(){
		titleSwitcher				= (ViewSwitcher) findChildView(pl.meldetro.securemail.drawable.IdResources.title_switcher);
		titleIcon					= (ImageView) findChildView(pl.meldetro.securemail.drawable.IdResources.title_icon);
		titleText					= (TextView) findChildView(pl.meldetro.securemail.drawable.IdResources.title_text);
		titleCustomWrapper			= (LinearLayout) findChildView(pl.meldetro.securemail.drawable.IdResources.title_custom_wrapper);
		contentSwitcher				= (ViewFlipper) findChildView(pl.meldetro.securemail.drawable.IdResources.content_switcher);
		contentImage				= (ImageView) findChildView(pl.meldetro.securemail.drawable.IdResources.content_image);
		contentMessage				= (TextView) findChildView(pl.meldetro.securemail.drawable.IdResources.content_message);
		// Makes link spans in the message clickable instead of plain text.
		contentMessage.setMovementMethod(LinkMovementMethod.getInstance());
		progressSwitcher			= (ViewFlipper) findChildView(pl.meldetro.securemail.drawable.IdResources.content_progress_switcher);
		determinateProgress			= (ProgressBar) findChildView(pl.meldetro.securemail.drawable.IdResources.content_progress_determinate);
		indeterminateProgress		= (ProgressBar) findChildView(pl.meldetro.securemail.drawable.IdResources.content_progress_indeterminate);
		progressMessage				= (TextView) findChildView(pl.meldetro.securemail.drawable.IdResources.content_progress_message);
		contentCustomWrapper		= (LinearLayout) findChildView(pl.meldetro.securemail.drawable.IdResources.content_custom_wrapper);
		contentAdapterWrapper		= (LinearLayout) findChildView(pl.meldetro.securemail.drawable.IdResources.content_adapter_wrapper);
		buttonsSwitcher				= (ViewSwitcher) findChildView(pl.meldetro.securemail.drawable.IdResources.buttons_switcher);
		buttonWrapper				= (LinearLayout) findChildView(pl.meldetro.securemail.drawable.IdResources.button_wrapper);
		positiveButton				= (Button) findChildView(pl.meldetro.securemail.drawable.IdResources.button_positive);
		neutralButton				= (Button) findChildView(pl.meldetro.securemail.drawable.IdResources.button_neutral);
		negativeButton				= (Button) findChildView(pl.meldetro.securemail.drawable.IdResources.button_negative);
		customButtonWrapper			= (LinearLayout) findChildView(pl.meldetro.securemail.drawable.IdResources.button_custom_wrapper);
	}
	
	//========= Title methods ===============================================
	public DialogBuilder setIconDrawable(Drawable drawable){
		titleIcon.setImageDrawable(drawable);
		return this;
	}
	
	public DialogBuilder setIconResource(int resId){
		titleIcon.setImageResource(resId);
		return this;
	}
	
	public DialogBuilder setTitleText(CharSequence title){
		titleText.setText(title);
		return this;
	}
	
	public DialogBuilder setTitleResource(int resId){
		titleText.setText(resId);
		return this;
	}
	
	public DialogBuilder setCustomTitleView(View view){
		// Flips the title to child 1 and appends the view; repeated calls add more views rather
		// than replacing.
		titleSwitcher.setDisplayedChild(FIRST_VALUE);
		titleCustomWrapper.addView(view);
		return this;
	}
	//================ end of title methods =======================================
	
	// ========== Content methods ==========================================
	public DialogBuilder setMessageText(CharSequence message){
		// A null or empty message hides the TextView so no blank line is left in the content.
		if(message == null || message.length() == 0){
			contentMessage.setVisibility(View.GONE);
		} else {
			contentMessage.setVisibility(View.VISIBLE);
			contentMessage.setText(message);			
		}
		return this;
	}
	
	public DialogBuilder setMessageResource(int resId){
		// A resource id always makes the message visible, even if the string it names is empty.
		contentMessage.setVisibility(View.VISIBLE);
		contentMessage.setText(resId);
		return this;
	}
	
	public DialogBuilder setProgressType(ProgressType progressType){
		this.progressType = progressType;
		
		// NO_PROGRESS has position -1 and takes the else branch; the other two pick a child and
		// make the switcher visible.
		if(progressType.switcherPosition >= 0){
			progressSwitcher.setDisplayedChild(this.progressType.switcherPosition);
			progressSwitcher.setVisibility(View.VISIBLE);
			if(progressType == ProgressType.INDETERMINATE){
				// The rotation starts as soon as the indeterminate type is chosen, and create
				// starts it again.
				indeterminateProgress.startAnimation(createProgressAnimation());
			}
		} else {
			progressSwitcher.setVisibility(View.GONE);
			// Hiding progress also hides its message, since a null message sets it GONE.
			setProgressMessage((String) null);
		}
		return this;
	}
	
	public DialogBuilder setCustomContentView(View view){
		// Flips content to child 1 and clears the wrapper first, so a second call replaces the
		// view instead of stacking it.
		contentSwitcher.setDisplayedChild(FIRST_VALUE);
		contentCustomWrapper.removeAllViews();
		contentCustomWrapper.addView(view);
		return this;
	}

	public DialogBuilder addMultiChoiceItems(CharSequence[] items,
			boolean[] checkedItems,
			OnMultiChoiceClickListener listener) {
		super.setMultiChoiceItems(items, checkedItems, listener);
		return this;
	}
	//================= end of content methods ========================================

	//================ Button methods ==========================
	public DialogBuilder setPositiveButtonText(CharSequence textId, OnClickListener listener){
		positiveButton.setText(textId);
		positiveListener = listener;
		return this;
	}
	
	public DialogBuilder setPositiveButtonResource(int textId, OnClickListener listener){
		positiveButton.setText(textId);
		positiveListener = listener;
		return this;
	}
	
	public DialogBuilder setDefaultPositiveButton(OnClickListener listener){
		// Label comes from the yes string resource looked up in the themed context.
		return setPositiveButtonText(themedContext.getString(POSITIVE_BUTTON_TEXT), listener);
	}
	
	public DialogBuilder setNeutralButtonText(CharSequence textId, OnClickListener listener){
		neutralButton.setText(textId);
		neutralListener = listener;
		return this;
	}
	
	public DialogBuilder setNeutralButtonResource(int textId, OnClickListener listener){
		neutralButton.setText(textId);
		neutralListener = listener;
		return this;
	}
	
	public DialogBuilder setDefaultNeutralButton(OnClickListener listener){
		// Uses the platform OK string for the neutral label.
		return setNeutralButtonText(themedContext.getString(android.R.string.ok), listener);
	}
	
	public DialogBuilder setPositiveDismissButton(){
		// Fills the neutral button with the OK label and a listener that dismisses the dialog.
		return setDefaultNeutralButton(new DismissDialogListener());
	}
	
	public DialogBuilder setNegativeButtonText(CharSequence textId, OnClickListener listener){
		negativeButton.setText(textId);
		negativeListener = listener;
		return this;
	}
	
	public DialogBuilder setNegativeButtonResource(int textId, OnClickListener listener){
		negativeButton.setText(textId);
		negativeListener = listener;
		return this;
	}
	
	public DialogBuilder setDefaultNegativeButton(OnClickListener listener){
		return setNegativeButtonText(themedContext.getString(NEGATIVE_BUTTON_TEXT), listener);
	}
	
	public DialogBuilder setNegativeDismissButton(){
		return setDefaultNegativeButton(new DismissDialogListener());
	}
	//========== end of button methods ==================================

	// ================ advanced methods ========================================
	private Animation createProgressAnimation(){
		// Returns progressAnimation if one is set; otherwise loads the wheel animation from
		// resources.
		if(progressAnimation != null){
			return progressAnimation;
		}
        Animation rotation = AnimationUtils.loadAnimation(themedContext, pl.meldetro.securemail.drawable.AnimResources.msm_progress_wheel);
        // The default StepInterpolator has 12 steps, so the wheel jumps in twelfths of a turn
        // instead of spinning smoothly.
        rotation.setInterpolator(new StepInterpolator());
        return rotation;
	}
	
	@Override
	public AlertDialog create(){
		// The base builder creates the dialog first; the custom layout is then put in as its view.
		AlertDialog dialog = super.create();
		
		// Zero spacing on all four sides lets the inflated layout fill the dialog with no extra
		// padding.
		dialog.setView(contentView, 0, 0, 0, 0);
		
		if(progressType == ProgressType.INDETERMINATE){
			indeterminateProgress.startAnimation(createProgressAnimation());		
		}

		// Standard buttons are bound only when the custom button wrapper has no children;
		// otherwise they stay as inflated.
		if(customButtonWrapper.getChildCount() == 0){ // no custom buttons added
			// buttons have their own click listeners
			
			if(positiveListener != null){
				// The wrapper is shown together with the first bound button, so a dialog with no
				// listeners shows no button row.
				buttonWrapper.setVisibility(View.VISIBLE);
				positiveButton.setVisibility(View.VISIBLE);
				// Each click listener captures the created dialog, so it must be built here rather
				// than in the button setters.
				positiveButton.setOnClickListener(new ButtonClickListener(this, positiveListener, dialog, DialogInterface.BUTTON_POSITIVE));
			}
			if(neutralListener != null){
				buttonWrapper.setVisibility(View.VISIBLE);
				neutralButton.setVisibility(View.VISIBLE);
				neutralButton.setOnClickListener(new ButtonClickListener(this, neutralListener, dialog, DialogInterface.BUTTON_NEUTRAL));
			}
			if(negativeListener != null){
				buttonWrapper.setVisibility(View.VISIBLE);
				negativeButton.setVisibility(View.VISIBLE);
				negativeButton.setOnClickListener(new ButtonClickListener(this, negativeListener, dialog, DialogInterface.BUTTON_NEGATIVE));		
			}
		}
		
		// After this the manipulator's getDialog and button setters work; before it they throw.
		manipulator.setDialog(dialog);
		
		return dialog;
	}
	
	public DialogTextSetter getTextSetter(){
		// A new setter on each call, but every one writes to this same builder's progress message.
		return new DialogTextSetter(this);
	}
	
    public DialogBuilder setProgressMessage(String message){
    	// Null or empty text hides the progress message rather than showing an empty line.
    	if(message == null || message.length() == 0){
    		progressMessage.setVisibility(View.GONE);
    		return this;
    	}
    	progressMessage.setVisibility(View.VISIBLE);
    	progressMessage.setText(message);
    	return this;
    }
	
    /**
     * Returns the manipulator of this builder's dialog.
     * @return
     */
    public DialogManipulator getManipulator(){
    	if(manipulator == null){
    		throw new NullPointerException("Tried to get Manipulator before creating a dialog!");
    	}
    	// The manipulator's dialog is set only by create, so its dialog-dependent calls need
    	// create to have run first.
    	return manipulator;
    }
    
    public View getView(){
    	// The same root view that create embeds in the dialog.
    	return contentView;
    }
    
}
