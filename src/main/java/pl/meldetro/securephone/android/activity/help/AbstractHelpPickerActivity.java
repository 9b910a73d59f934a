/*
 * Abstract help screen that lists tutorials: subclasses supply the tutorial factories and the
 * adapter. This class wires the adapter into the list, forwards item clicks to it and treats the
 * action-bar home button as back.
 */
package pl.meldetro.securephone.android.activity.help;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.MenuItem;

import java.util.List;

import pl.meldetro.securephone.activity.base.MESherlockActivity;
import pl.meldetro.securephone.R;

public abstract class AbstractHelpPickerActivity extends MESherlockActivity {

    AbstractHelpPickerActivity$AbstractHelpPickerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_picker);
        setTitle(R.string.help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Built after setContentView so getListView can find the list in the inflated layout.
        adapter = createDefaultAdapter(this);
        getListView().setAdapter(adapter);
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.onItemClick(parent, view, position, id);
            }

        });
    }

    public ListView getListView(){
        // Looked up on each call; the help_picker layout must contain a ListView with id
        // android.R.id.list, or this returns null or the cast fails.
        return (ListView)findViewById(android.R.id.list);
    }

    protected AbstractHelpPickerActivity$AbstractHelpPickerAdapter createDefaultAdapter(Context context) {
        return createAdapter(context, getTutorials());
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Home closes the activity instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    protected abstract List<Tutorial.TutorialFactory> getTutorials();
    protected abstract AbstractHelpPickerActivity$AbstractHelpPickerAdapter createAdapter(Context context, List<Tutorial.TutorialFactory> items);
}
