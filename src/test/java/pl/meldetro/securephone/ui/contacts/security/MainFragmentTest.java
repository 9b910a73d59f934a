/*
 * Checks the dashboard tab of MainActivity: each suite tile shows a status and, when tapped,
 * either opens the store or launches the app. The social tiles open their pages. install()
 * registers a package together with a launcher activity in the shadow package manager. After that
 * the dashboard is built again, so the tiles are read against the new package state. Started
 * activities are only recorded, so each click is checked by reading the next recorded intent.
 */
package pl.meldetro.securephone.ui.contacts.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.meldetro.securephone.MainActivity;
import pl.meldetro.securephone.R;

/** The dashboard's suite tiles (status from the licence controller, store or launch) and social links. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Registers the package and a MAIN/LAUNCHER activity for it, so a launch intent for that
     * package can be resolved.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 7000;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Launcher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, launcher);
    }

    /**
     * Each call builds a new activity, selects tab 0 and idles until that tab's views are in
     * place.
     */
    private static MainActivity dashboard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.tabController.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each tile keeps its status in a child view with id text.
     */
    private static String status(MainActivity activity, int tile) {
        return ((TextView) activity.findViewById(tile).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void suiteTilesOfferTheStoreOrLaunchTheUnlicensedApp() {
        MainActivity activity = dashboard();
        // Not installed: the tile reads Download, and a tap views the app's store entry.
        assertEquals(activity.getString(R.string.download), status(activity, R.id.mail));
        activity.findViewById(R.id.mail).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("pl.meldetro.securemail"));

        install("pl.meldetro.securemail");
        activity = dashboard();
        // installed but without a licence: the controller reports it not active
        assertEquals(activity.getString(R.string.status_not_active), status(activity, R.id.mail));
        activity.findViewById(R.id.mail).performClick();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        // The launch counts if either the component or the package names the app, so both kinds of
        // intent pass.
        assertEquals("pl.meldetro.securemail", launched.getComponent() != null
                ? launched.getComponent().getPackageName() : launched.getPackage());
        // The switch next to the tiles is still not shown.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pc_adapter_switch).getVisibility());
    }

    @Test
    public void socialTilesOpenThePagesOrTheFacebookApp() {
        MainActivity activity = dashboard();
        activity.findViewById(R.id.facebook).performClick();
        assertEquals("https://www.facebook.com/ExampleApp", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.youtube).performClick();
        assertEquals("http://www.youtube.com/user/ExampleCompany", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.twitter).performClick();
        // Twitter opens its app scheme, while the other two open web addresses.
        assertEquals("twitter://user?screen_name=ExampleApp", shadowOf(activity).getNextStartedActivity().getDataString());

        install("com.facebook.katana");
        // The same activity is used without a rebuild, so the check for the Facebook app happens
        // at click time.
        activity.findViewById(R.id.facebook).performClick();
        assertEquals("fb://profile/100000000000001", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
