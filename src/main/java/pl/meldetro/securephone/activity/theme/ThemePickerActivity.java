/*
 * Shows every registered theme in a grid and marks the current one with a black image background
 * and a bold name. Tapping a cell saves that theme and restarts the UI so the theme takes effect.
 * On API levels before Honeycomb it only asks the user to restart and then closes. On newer levels
 * it relaunches the message list activity in a fresh task.
 */
package pl.meldetro.securephone.activity.theme;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import pl.meldetro.securephone.activity.base.MEActivity;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.R;

public class ThemePickerActivity extends MEActivity implements View.OnClickListener {

    class ThemesAdapter extends BaseAdapter {

        private List<ThemeItem> items;

        public ThemesAdapter(List<ThemeItem> themes) {
            this.items = themes;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, and nothing here relies on item ids.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // Recycled cells are reused. New cells are inflated from the application context with
            // a null parent.
            if (convertView == null) {
                LayoutInflater inflater =
                        LayoutInflater.from(ThemePickerActivity.this.getApplicationContext());
                convertView = inflater.inflate(R.layout.theme_item, null);
            }
            ThemeItem item = (ThemeItem)getItem(i);

            ImageView image = (ImageView) convertView.findViewById(R.id.themeImage);
            image.setImageResource(item.getImageResId());
            // An identity comparison is enough because ThemeManager hands out its registered
            // instances.
            image.setBackgroundColor(item == ThemeManager.getCurrentTheme() ? Color.BLACK : Color.TRANSPARENT);
            ((TextView)convertView.findViewById(R.id.themeName)).setText(item.getNameResId());
            ((TextView) convertView.findViewById(R.id.themeName))
                    .setTypeface(null, item == ThemeManager.getCurrentTheme() ? Typeface.BOLD : Typeface.NORMAL);
            // The tag carries the item to onClick, and this activity is the listener for every
            // cell.
            convertView.setTag(item);
            convertView.setOnClickListener(ThemePickerActivity.this);
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so that theming is already off during creation.
        themedStub.setThemingEnabled(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themes);
        ((GridView)findViewById(R.id.themesGrid)).
                setAdapter(new ThemesAdapter(ThemeManager.getThemes()));
    }

    @Override
    public void onClick(View v) {
        ThemeItem t = (ThemeItem) v.getTag();
        ThemeManager.saveTheme(this.getApplication(), t);
        restartApp(this);
    }

    public void restartApp(Context context) {
        // FLAG_ACTIVITY_CLEAR_TASK needs API 11, so older devices get a message and the picker
        // just closes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            Toast.makeText(context, R.string.theming_restart_message, Toast.LENGTH_LONG).show();
            finish();
        }
        else {
            try {
                Class<?> mailActClass =
                        Class.forName("com.fsck.k9.activity.messagelist.MessageListActivity");
                Intent intent = new Intent(context, mailActClass);
                // NEW_TASK together with CLEAR_TASK discards the current task, so every activity
                // is rebuilt with the new theme.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
                // If the class can't be loaded, the error is logged and the picker stays open.
                MLog.error("ThemePickerActivity", "Error: " + e.toString());
            }

        }
    }
}
