/*
 * Base ViewType that stores a view type id and a layout, inflates that layout for new rows and
 * binds nothing by default; onItemClicked is left to subclasses.
 */
package pl.meldetro.securephone.android.activity.help;

import android.view.LayoutInflater;
import android.view.View;

import pl.meldetro.securephone.R;

public abstract class AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType implements AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType {
        final AbstractHelpPickerActivity$AbstractHelpPickerAdapter adapter;
        private final int viewType;
        private final int layoutId;

        protected AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType(AbstractHelpPickerActivity$AbstractHelpPickerAdapter adapter, int viewType, int layoutId){
            this.adapter = adapter;
            this.viewType = viewType;
            this.layoutId = layoutId;
        }

        /**
         * Uses the shared help_picker_item layout when no layout is given.
         */
        protected AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType(AbstractHelpPickerActivity$AbstractHelpPickerAdapter adapter, int viewType){
            this.adapter = adapter;
            this.viewType = viewType;
            this.layoutId = R.layout.help_picker_item;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public View createView(LayoutInflater inflater) {
            // Inflating with a null parent means the root element's layout parameters from the XML
            // are not applied.
            return inflater.inflate(layoutId, null);
        }

        @Override
        public void bindView(View view, Object item) {

        }

    }
