/*
 * Long-press handler for the refresh view that shows the refresh action's label as a short toast
 * placed near the pressed view.
 */
package pl.meldetro.securephone.android.activity.license;

import android.view.View;
import android.widget.Toast;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.Utils;

class LicenseManagementFragment$2 implements View.OnLongClickListener {
    final LicenseManagementFragment fragment;

    LicenseManagementFragment$2(LicenseManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        Utils.showToastNearView(fragment.getActivity(), view, fragment.getString(R.string.refresh_action), Toast.LENGTH_SHORT);
        // Returning true consumes the long press, so the press does not also count as a click that
        // would start a refresh.
        return true;
    }
}
