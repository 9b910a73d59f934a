/*
 * Helper for contact lists that builds section header views.
 */
package pl.meldetro.securephone.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import pl.meldetro.securephone.android.R;

public class ContactsUtils {

    private static final String SEPARATOR = String.valueOf(';');

    /**
     * Inflates the list_separator layout without a parent and sets its header_title text to the
     * given string resource.
     */
    public static View createHeaderView(Context context, int headerResourceId) {
        View v = View.inflate(context, R.layout.list_separator, null);
        ((TextView) v.findViewById(R.id.header_title)).setText(context.getString(headerResourceId));
        return v;
    }

    public interface ProviderNames {
    }

}
