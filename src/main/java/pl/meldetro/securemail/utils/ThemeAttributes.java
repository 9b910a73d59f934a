package pl.meldetro.securemail.utils;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;

public class ThemeAttributes {
	
	/**
	 * Resolves the resource id that the given style assigns to an attribute.
	 * @param context
	 * @param style_styleable - style to read the attribute from
	 * @param resourceAttrId - attribute to resolve
	 * @return the resource id, or 0 if the attribute is not set
	 */
	public static int resolveAttributeResource(Context context, int style_styleable, int resourceAttrId){
		Theme theme = context.getTheme();
		int[] attrs = {resourceAttrId};
		TypedArray typedArray = theme.obtainStyledAttributes(style_styleable, attrs);
		// Index 0 is the only requested attribute. A result of 0 means the style gives no resource
		// for it.
		return typedArray.getResourceId(0, 0);
	}

}
