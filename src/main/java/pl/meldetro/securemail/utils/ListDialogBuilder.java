/*
 * Builds an AlertDialog that shows a titled list from its own inflated layout, always in the app's
 * dialog theme. The constructor inflates the layout, keeps its title, icon and list views, and
 * sets it as the dialog view. The title and icon overrides send the standard AlertDialog.Builder
 * setters to those views. buildItems turns parallel id and string resource arrays into maps whose
 * keys setItems binds to the list element layout. create adds a show listener that does nothing.
 */
package pl.meldetro.securemail.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ListDialogBuilder extends AlertDialog.Builder {
	
	private TextView titleView;
	private ImageView iconView;
	private ListView listView;
	
	private final Context context;
	
	@Override
	public AlertDialog.Builder setIcon(int iconId){
		return setIconResource(iconId);
	}
	
	@Override
	public AlertDialog.Builder setIcon(Drawable icon){
		return setIconDrawable(icon);
	}
	
	@Override
	public AlertDialog.Builder setTitle(int titleId){
		return setTitleResource(titleId);
	}
	
	@Override
	public AlertDialog.Builder setTitle(CharSequence title){
		return setTitleText(title);
	}
	
	public static ListDialogBuilder createListDialog(Context context){
		// The only way to get an instance; the fixed theme wrapper is used for inflation, strings
		// and the base builder.
		return new ListDialogBuilder(new ContextThemeWrapper(context, pl.meldetro.securemail.drawable.StyleIds.Theme_SecureMail_DialogActivity));
	}
	
	private ListDialogBuilder(Context contextThemeWrapper) {
		super(contextThemeWrapper);
		context = contextThemeWrapper;
		
		// init dialog views
		
		View mainView = View.inflate(context, pl.meldetro.securemail.drawable.LayoutResources.alert_dialog_holo_list, null);
		titleView = (TextView) mainView.findViewById(pl.meldetro.securemail.drawable.IdResources.alertTitle);
		iconView = (ImageView) mainView.findViewById(pl.meldetro.securemail.drawable.IdResources.icon);
		listView = (ListView) mainView.findViewById(pl.meldetro.securemail.drawable.IdResources.list);
		
		// The list layout becomes the dialog's whole view, so the platform title and list areas
		// are not used.
		super.setView(mainView);
	}

	public ListDialogBuilder setTitleResource(int titleId){
		titleView.setText(titleId);
		return this;
	}
	
	public ListDialogBuilder setTitleText(CharSequence title){
		titleView.setText(title);
		return this;
	}
	
	public ListDialogBuilder setIconResource(int resourceId){
		iconView.setImageResource(resourceId);
		return this;
	}
	
	public ListDialogBuilder setIconDrawable(Drawable drawable){
		iconView.setImageDrawable(drawable);
		return this;
	}
	
	public ListDialogBuilder setItems(List<HashMap<String, String>> itemList){
		// The keys ID and ELEMENT must match those written by buildItems; each is bound to the
		// view of the same position in the id array.
		ListAdapter adapter = new SimpleAdapter(
				context,
				itemList,
				pl.meldetro.securemail.drawable.LayoutResources.list_element,
				new String[] {"ID", "ELEMENT"},
				new int[] {pl.meldetro.securemail.drawable.IdResources.id, pl.meldetro.securemail.drawable.IdResources.item}
				);
		listView.setAdapter(adapter);
		
		return this;
	}
	
	public ListView getListView(){
		return listView;
	}
	
	/**
	 * Produces one map per id, in order. For example ids {3, 7} with two text ids give ID values
	 * "3" and "7" with the two looked-up strings. textIds must be at least as long as ids, or an
	 * ArrayIndexOutOfBoundsException is thrown; extra text ids are ignored.
	 */
	public List<HashMap<String, String>> buildItems(int[] ids, int[] textIds){
		List<HashMap<String, String>> itemList = new LinkedList<HashMap<String,String>>();
		for (int i = 0; i < ids.length; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
	        item.put("ID", String.valueOf(ids[i]));
	        item.put("ELEMENT", context.getString(textIds[i]));
			itemList.add(item);
		}
		
		return itemList;
	}
	
	@Override
	public AlertDialog create(){
		AlertDialog dialog = super.create();
		// Only the listener is added; the dialog is otherwise built unchanged by the base builder.
		dialog.setOnShowListener(new EmptyShowListener(this));
		
		return dialog;
	}
	
}
