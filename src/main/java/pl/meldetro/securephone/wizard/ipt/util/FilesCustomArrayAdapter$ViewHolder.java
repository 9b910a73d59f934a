/*
 * Caches a row's name view and container so getView skips lookups.
 */
package pl.meldetro.securephone.wizard.ipt.util;

import android.widget.LinearLayout;
import android.widget.TextView;

class FilesCustomArrayAdapter$ViewHolder {
    TextView nameView;
    LinearLayout container;
}
