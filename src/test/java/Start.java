import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start. Robolectric, the app's host, creates the Application that the manifest names and
 * launches MainActivity, or the component named by -Dstart=CLASS, with the action from
 * -Dstart.action=ACTION and an extra for each -Dstart.extra.NAME=VALUE (VALUE is text, or
 * bool:true, int:5, long:5); -Dstart.tab=N taps the activity's action bar tab N. It prints the texts
 * on screen and saves a PNG of the window (and of a dialog on top of it) under target/start/.
 *
 * <pre>mvn -q test -Dtest=Start [-Dstart=pl.meldetro.securephone.MainActivity] [-Dstart.action=...] [-Dstart.tab=0]</pre>
 */
@RunWith(Start.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /** Draws with the native graphics where Robolectric ships them for this machine. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(Properties.class, properties()).build());
        }

        private static Properties properties() {
            Properties properties = new Properties();
            properties.putAll(System.getProperties());
            if (canDraw()) {
                properties.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return properties;
        }
    }

    /** Native graphics exist where the SDK jar (android-all 35) holds a runtime for this system and arch. */
    static boolean canDraw() {
        String os = System.getProperty("os.name").toLowerCase();
        os = os.contains("mac") ? "mac" : os.contains("win") ? "windows" : "linux";
        String arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
        return Start.class.getClassLoader().getResource("native/" + os + "/" + arch + "/") != null;
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        String name = System.getProperty("start", "pl.meldetro.securephone.MainActivity");
        Class<?> component = Class.forName(name);
        Intent intent = new Intent(context, component);
        if (System.getProperty("start.action") != null) {
            intent.setAction(System.getProperty("start.action"));
        }
        for (Map.Entry<Object, Object> property : System.getProperties().entrySet()) {
            String key = (String) property.getKey();
            if (key.startsWith("start.extra.")) {
                putExtra(intent, key.substring("start.extra.".length()), (String) property.getValue());
            }
        }
        System.out.println("start: " + intent);

        if (Activity.class.isAssignableFrom(component)) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) component, intent).setup().get();
            // two seconds pass, as for a person looking at the screen: delayed steps run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (System.getProperty("start.tab") != null) {
                // a tap on that tab of the action bar
                activity.getActionBar().getTabAt(Integer.parseInt(System.getProperty("start.tab"))).select();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            show(activity.getWindow().getDecorView(), component.getSimpleName());
            printTabs(activity.getActionBar());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                show(dialog.getWindow().getDecorView(), component.getSimpleName() + "-dialog");
            }
            if (activity.isFinishing()) {
                System.out.println("the activity finished");
            }
        } else if (Service.class.isAssignableFrom(component)) {
            @SuppressWarnings("unchecked")
            Service service = Robolectric.buildService((Class<Service>) component, intent).create().startCommand(0, 1).get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("service started: " + service);
        } else if (BroadcastReceiver.class.isAssignableFrom(component)) {
            ((BroadcastReceiver) component.getDeclaredConstructor().newInstance()).onReceive(context, intent);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("broadcast delivered");
        } else {
            throw new IllegalArgumentException(component + " is no activity, service or receiver");
        }
    }

    private static void putExtra(Intent intent, String name, String value) {
        if (value.startsWith("bool:")) {
            intent.putExtra(name, Boolean.parseBoolean(value.substring(5)));
        } else if (value.startsWith("int:")) {
            intent.putExtra(name, Integer.parseInt(value.substring(4)));
        } else if (value.startsWith("long:")) {
            intent.putExtra(name, Long.parseLong(value.substring(5)));
        } else {
            intent.putExtra(name, value);
        }
    }

    private static void show(View root, String name) throws Exception {
        // one frame, as a screen draws it: a pager's scroll to a tapped tab ends in it
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        printTexts(root);
        if (!canDraw()) {
            System.out.println("(no picture: Robolectric has no native graphics for this machine)");
            return;
        }
        File file = new File(System.getProperty("basedir", "."), "target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    /** The texts a person sees: shown views inside the window, in layout order. */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println("  " + ((TextView) view).getText() + state);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void printTabs(ActionBar actionBar) {
        if (actionBar == null || actionBar.getTabCount() == 0) {
            return;
        }
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            ActionBar.Tab tab = actionBar.getTabAt(i);
            System.out.println("  tab " + i + (tab.getText() != null ? " " + tab.getText() : "")
                    + (actionBar.getSelectedNavigationIndex() == i ? " (selected)" : ""));
        }
    }
}
