/*
 * List adapter over tutorial factories that leaves row creation, binding and click handling to a
 * ViewType chosen by the subclass's viewTypeAt. getView creates a view only when none is recycled
 * and always rebinds it. The activity forwards item clicks to the same ViewType.
 */
package pl.meldetro.securephone.android.activity.help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class AbstractHelpPickerActivity$AbstractHelpPickerAdapter extends BaseAdapter {

    public Context context;
    protected List<Tutorial.TutorialFactory> items;
    protected LayoutInflater inflater;

    /**
     * Default row kind with type 0: shows the factory's title string in text1 and starts that
     * tutorial on click, passing true to HelpStarter.
     */
    protected final AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType itemViewType = new AbstractHelpPickerActivity$AbstractHelpPickerAdapter$AViewType(this, 0){
        @Override
        public void bindView(View view, Object item) {
            ((TextView)view.findViewById(android.R.id.text1)).setText(((Tutorial.TutorialFactory)item).getTitleId());
        }

        @Override
        public void onItemClicked(Context context, Object item) {
            HelpStarter.startTutorial(context, (Tutorial.TutorialFactory)item, true);
        }
    };

    public AbstractHelpPickerActivity$AbstractHelpPickerAdapter(Context context, List<Tutorial.TutorialFactory> tutorialFactories) {
        this.context = context;
        this.items = tutorialFactories;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * BaseAdapter reports one view type by default, so values other than 0 need a subclass that
     * also overrides getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        return viewTypeAt(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType type = viewTypeAt(position);
        // A recycled convertView is assumed to come from the same ViewType's createView; it is
        // rebound on every call.
        if (convertView == null) {
            convertView = type.createView(inflater);
        }
        type.bindView(convertView, getItem(position));
        return convertView;

    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType type = viewTypeAt(position);
        type.onItemClicked(context, getItem(position));
    }

    protected abstract AbstractHelpPickerActivity$AbstractHelpPickerAdapter$ViewType viewTypeAt(int position);

}
