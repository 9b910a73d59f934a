/*
 * Shows a raw text resource as an HTML page in a full-screen WebView, with a title passed in the
 * launching intent. launch packs the title text and raw resource id into extras. onCreate reads
 * them back, wraps the raw text in a preformatted HTML body through loadRawHtml and
 * readHtmlFromStream, and loads it with the app's drawable folder as base URL. Any exception while
 * building the page finishes the activity at once. onDestroy hands the WebView to Utils for
 * delayed destruction.
 */
package pl.meldetro.securephone.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.view.MenuItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

import org.apache.commons.io.IOUtils;

import pl.meldetro.securephone.activity.base.MESDSherlockActivity;
import pl.meldetro.securephone.android.Utils;

public class LicenseActivity extends MESDSherlockActivity {
    private static final String EXTRA_TITLE_ID = "pl.meldetro.contrib.k9.activity.LicenseActivity.TITLE_ID";
    private static final String EXTRA_RAW_ID = "pl.meldetro.contrib.k9.activity.LicenseActivity.RAW_ID";
    private WebView webView;

    /**
     * titleId is literal text set directly as the activity title, not a resource id to look up;
     * rawId must name a raw resource.
     */
    public static void launch(Context c, String titleId, int rawId) {
        Intent i = new Intent(c, LicenseActivity.class);
        i.putExtra(EXTRA_TITLE_ID, titleId);
        i.putExtra(EXTRA_RAW_ID, rawId);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            this.setTitle(getIntent().getStringExtra(EXTRA_TITLE_ID));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            webView = new WebView(getApplicationContext());
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

            // A missing extra yields -1, which openRawResource rejects with
            // Resources.NotFoundException; the catch below then closes the activity.
            String html = loadRawHtml(getIntent().getIntExtra(EXTRA_RAW_ID, -1));
            webView.loadDataWithBaseURL("file:///android_res/drawable/", html, "text/html", "utf-8", null);
            setContentView(webView);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // new Handler() binds to the looper of the calling thread, here the main thread, so the
        // delayed destruction runs there.
        Utils.destroyWebViewDelayed(new Handler(), webView);
        super.onDestroy();
    }

    private String loadRawHtml(int rawId) throws IOException {
        InputStream input = getResources().openRawResource(rawId);
        String licenseData = readHtmlFromStream(input);
        return licenseData;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean retval;

        // Only the action bar home/up item is handled; returning false for anything else leaves
        // other items to other handlers.
        if (item.getItemId() == android.R.id.home) {
            finish();
            retval = true;
        } else {
            retval = false;
        }
        return retval;
    }

    /**
     * Wraps the text of the given stream in a preformatted HTML body.
     */
    private String readHtmlFromStream(InputStream input) throws IOException {
        // The writer and the raw copy share one byte stream, so order in the result follows order
        // of writes that reach os.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        OutputStreamWriter stringWriter = new OutputStreamWriter(os);
        stringWriter.write("<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />");
        stringWriter.write("<body><pre style=\"white-space: pre-wrap;\">");
        // The writer buffers, so without this flush the header would land after the copied
        // resource bytes.
        stringWriter.flush();
        // Resource bytes are copied unchanged, so the text sits inside the pre block byte for
        // byte.
        IOUtils.copy(input, os);
        stringWriter.write("</pre></body>");
        // Flushing before toByteArray makes sure the closing tags are in the returned text.
        stringWriter.flush();
        return new String(os.toByteArray());
    }
}
