/*
 * Strategy for one kind of picker row: its view type id, how its view is created and bound, and
 * what a click does.
 */
package pl.meldetro.securephone.android.activity.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType {
        int getViewType();

        View createView(LayoutInflater inflater);

        void bindView(View view, Object item);

        void onItemClicked(Context context, Object item);

    }
