package pl.meldetro.securephone.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Formatter;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.org.bouncycastle.cert.b;

public class Utils {
    public static final String KEY_EXTRA_CERT_KEYS = "pl.meldetro.securephone.Utils.KEY_EXTRA_CERT_KEYS";

    /**
     * Displays a toast with the text of the given resource and duration on the UI thread.
     *
     * @param activity
     * @param resourceId
     * @param duration
     */
    public static void showResourceToast(final Activity activity, final int resourceId, final int duration) {
        // Posted to the UI thread, so this can be called from any thread; the string is resolved
        // only when the toast is shown.
        activity.runOnUiThread(new Utils$1(activity, resourceId, duration));
    }

    /**
     * Shows a finish operation dialog with a given message and given title.
     *
     * @param activity
     * @param message
     * @param title
     */
    public static void showFinishDialog(SherlockFragmentActivity activity, String message, String title) {
        // showAndWait takes the title before the message.
        FinishOperationDialogFragment.showAndWait(activity, title, message);
    }

    /**
     * Shows a finish operation dialog with a given message ( created from given resource id ) and given title.
     *
     * @param activity
     * @param messageResourceId
     * @param title
     */
    public static void showFinishDialogWithResId(SherlockFragmentActivity activity, int messageResourceId,
                                                 String title) {

        showFinishDialog(activity, activity.getString(messageResourceId), title);
    }

    /**
     * Displays a toast with given text and duration on the UI thread.
     *
     * @param activity   the activity from which the Toast should be displayed
     * @param text       the text displayed in the Toast
     * @param duration   the duration - use Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void showToast(final Activity activity, final String text, final int duration) {
        activity.runOnUiThread(new Utils$2(activity, text, duration));
    }

    /**
     * Displays a toast with given text and duration on the UI thread, right above the given view.
     *
     * @param activity   the activity from which the Toast should be displayed
     * @param anchorView the view above which the Toast should be displayed
     * @param text       the text displayed in the Toast
     * @param duration   the duration - use Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static void showToastAboveView(final Activity activity, final View anchorView, final String text,
                                          final int duration) {
        activity.runOnUiThread(new Utils$3(anchorView, activity, text, duration));
    }

    /**
     * Displays a toast with given text and duration above or below the given view, depending on
     * the current location of the view on the screen.
     *
     * @param activity   a reference to the current Activity
     * @param view       the view near which the toast should be displayed
     * @param text       the text displayed in the toast
     * @param duration   the duration of the toast
     */
    public static void showToastNearView(Activity activity, View view, String text, int duration){
        // Unlike the other toast helpers, this runs on the calling thread, so call it from the UI
        // thread.
        Toast toast = Toast.makeText(activity, text, duration);
        // A view in the upper half keeps the toast's default position; otherwise the toast is
        // pinned from the top at the view's screen y.
        if(!isViewInUpperHalf(activity, view)){
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            toast.setGravity(Gravity.TOP, 0, location[1]);
        }
        toast.show();
    }

    /**
     * Checks whether the view passed as a parameter is located in the upper half
     * of the current screen.
     * @param activity current Activity used to determine the screen size
     * @param view
     * @return true if the view is located in the upper half of the screen, false otherwise
     */
    public static boolean isViewInUpperHalf(Activity activity, View view){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // location[1] is the view's top edge. With heightPixels 1920, a top at y 959 counts as
        // upper half and y 960 does not.
        if (location[1] < height/2) return true;
        return false;
    }

    /**
     * Destroys the given web view after the zoom controls timeout.
     */
    public static void destroyWebViewDelayed(Handler uiHandler, final WebView webView) {
        // A null webView is ignored; destroy runs later on uiHandler's thread.
        if (webView != null) {
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            uiHandler.postDelayed(new Utils$4(webView),timeout);
        }
    }

    /**
     * Checks whether the active network is connected or connecting
     * @param context
     * @return true if there is an active network that is connected or connecting
     */
    public static boolean isNetworkConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Checks whether the system trust store is enabled.
     * @return true whether system trust store is enabled, returns default value if key is undefined.
     */
    public static boolean isSystemTrustStoreEnabled() {
        return getPreferenceBoolean(R.string.pref_key_truststore_system, R.bool.pref_truststore_system_default);
    }

    public static boolean isAppTrustStoreEnabled() {
        return getPreferenceBoolean(R.string.pref_key_truststore_application, R.bool.pref_truststore_application_default);
    }

    public static boolean getPreferenceBoolean(int keyResId, int defResId){
        // Requires the AndroidConfigurationProvider instance to exist. The default applies when
        // the key was never stored.
        Context context = AndroidConfigurationProvider.getInstance().getContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getResources().getString(keyResId);
        boolean defValue = context.getResources().getBoolean(defResId);
        return prefs.getBoolean(key, defValue);
    }

    public static boolean isValidEmail(String email) {
        String expression = "^([0-9a-zA-Z]+([_.-]?[0-9a-zA-Z]+)*@[0-9a-zA-Z]+[0-9,a-z,A-Z,.,-]*(.){1}[a-zA-Z]{2,4})+$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches())
            return true;
        else
            return false;
    }

    /**
     * Lists only fields declared by the object's own class, statics included, and leaves out
     * inherited fields and null values; for example "Foo{name:x; size:3; }". A null object throws
     * NullPointerException.
     */
    public static String toDebugString(Object object) throws IllegalArgumentException, IllegalAccessException, SecurityException {
        StringBuilder result = new StringBuilder();
        result.append(object.getClass().getSimpleName() + "{");
        for (Field field : object.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            Object o = field.get(object);
            if (o != null) {
                result.append(field.getName() + ":" + o + "; ");
            }
        }
        result.append("}");
        return result.toString();
    }

    public static Collection<byte[]> getCertKeysFromIntent(Intent fromApplication) {
        Collection<byte[]> certKeys = new ArrayList<>();
        // The intent must carry KEY_EXTRA_CERT_KEYS, a string array naming byte-array extras. The
        // result keeps that order, and an absent extra adds null.
        String[] keys = fromApplication.getStringArrayExtra(KEY_EXTRA_CERT_KEYS);
        for (String key : keys) {
            certKeys.add(fromApplication.getByteArrayExtra(key));
        }
        return certKeys;
    }

    public static Collection<b> toCertificateSet(Collection<byte[]> encodedCerts) throws IOException {
        // The HashSet drops elements equal under b's equals and keeps no order. An IOException
        // ends the loop, and no set is returned.
        Collection<b> certs = new HashSet<>();
        for (byte[] encodedCert : encodedCerts) {
            b cert = new b(encodedCert);
            certs.add(cert);
        }
        return certs;
    }

    public static String toHexString(byte[] bytes) {
        // Two lowercase hex digits per byte, so the capacity is exact. A negative byte prints
        // unsigned: {0x0A, (byte) 0xFF} gives "0aff".
        StringBuilder result = new StringBuilder(bytes.length * 2);
        Formatter f = new Formatter(result);
        for (byte value : bytes) {
            f.format("%02x", value);
        }
        f.close();
        return result.toString();
    }
}
