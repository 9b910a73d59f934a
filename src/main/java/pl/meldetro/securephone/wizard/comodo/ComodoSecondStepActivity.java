/*
 * Shows the page from the launching intent's URL in a JavaScript-enabled web view and watches its
 * requests for a certificate collection link. When such a link appears, the email and collection
 * password are read from its query and the page gets a placeholder body instead. A background task
 * then posts the password to the collection service and picks the first installable certificate
 * from the reply. It stores that certificate in the key slot whose RSA key matches and returns a
 * status code. On success the UI thread submits the certificate for registration, then closes this
 * screen and opens the certificate manager; on any failure it shows a toast.
 */
package pl.meldetro.securephone.wizard.comodo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import lib.org.bouncycastle.asn1.e.e;
import lib.org.bouncycastle.asn1.e.k;
import lib.org.bouncycastle.asn1.e.q;
import lib.org.bouncycastle.asn1.p;
import lib.org.bouncycastle.cert.b;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.AndroidConfigurationProvider;
import pl.meldetro.securephone.android.AndroidPinCodeProvider;
import pl.meldetro.securephone.android.activity.certmanager.CertificateManagerActivity;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper;
import pl.meldetro.securephone.certmanager.SecurePhoneCertificateManagerActivity;
import pl.meldetro.securephone.contacts.SPContactsManager;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.IssuerSerialFilter;
import pl.meldetro.smimelib.crypto.certbase.CertificateSubmitParams;
import pl.meldetro.smimelib.crypto.certbase.SubmitCertificateThread;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeyConverter;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.config.EventListener;

/*
 * Container for android web view with comodo csr helper
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ComodoSecondStepActivity extends SherlockFragmentActivity {
    public static final char[] placeholderChars = "Qwqwqwqw".toCharArray();
    /** The setting that points the certificate collection at another server (http://host:port). */
    public static final String COMODO_SERVER_SETTING = "comodo.server";
    private WebView webView;
    /**
     * Written from the web view's request callback, which Android runs off the UI thread, each
     * time a collection link is seen.
     */
    String certEmailAddress;
    String collectionPassword;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_webview);
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
                WebResourceResponse response = null;
                // Escapes every character outside the listed set, so Uri.parse can read the query.
                // '%' is in the set, so escapes already in the URL stay as they are.
                String u = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
                // The marker is checked in the raw URL, not the escaped one. Every matching
                // request starts its own download task.
                if (url.contains("!SecureEmailCertificate_Collec2")) {
                    Uri uri = Uri.parse(u);

                    certEmailAddress = uri.getQueryParameter("emailAddress");
                    collectionPassword = uri.getQueryParameter("collectionPassword");

                    // placeholder response keeps the web view from importing the certificate itself
                    response = new WebResourceResponse("pl.meldetro.comodo/cert_placeholder", "UTF-8", new ByteArrayInputStream("block_automatic_cert_import".getBytes()));
                    new CertDownloadAsyncTask(ComodoSecondStepActivity.this, certEmailAddress, collectionPassword).execute(new Void[0]);
                } else {
                    response = super.shouldInterceptRequest(view, url);
                }
                return response;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Requires the intent to carry a data URI; without one getData() returns null and this
        // line throws.
        webView.loadUrl(getIntent().getData().toString());
    }

    /**
     * Background task loading certificate to slot
     */
    private static class CertDownloadAsyncTask extends AsyncTask {

	/**
	 * Holds the collection password passed in from the intercepted URL, sent as the form's
	 * collectionCode.
	 */
	private String collectionCode;
	/**
	 * Set only when the download reaches the end of its success path, so it is null for every
	 * negative result.
	 */
	private KeySlot keySlot;
        SherlockFragmentActivity activity;

        public CertDownloadAsyncTask(SherlockFragmentActivity activity, String emailAddress, String collectionCode) {
	    this.activity = activity;
            this.collectionCode = collectionCode;
        }

        /**
         * downloads certificate using comodo web api
         */
        protected Integer downloadCertificate(Void... params) {
            Integer process_result = 0;
            // The base address comes from a JVM system property when set, otherwise from the
            // built-in default, with the collection path added after it.
            HttpPost post = new HttpPost(System.getProperty(COMODO_SERVER_SETTING, "https://secure.comodo.com") + "/products/download/CollectCCC");
            List<NameValuePair> pairs = new ArrayList<NameValuePair>(1);
            // Only the collection code varies between requests; the other form fields are fixed
            // values.
            pairs.add(new BasicNameValuePair("collectionCode", collectionCode));
            pairs.add(new BasicNameValuePair("queryType", "1"));
            pairs.add(new BasicNameValuePair("responseType", "2"));
            pairs.add(new BasicNameValuePair("responseEncoding", "1"));
            pairs.add(new BasicNameValuePair("responseMimeType", "application/x-x509-user-cert"));
            pairs.add(new BasicNameValuePair("product", "9"));
            try {
                post.setEntity(new UrlEncodedFormEntity(pairs));
                DefaultHttpClient client = new DefaultHttpClient();

                HttpResponse response = client.execute(post);
                // The whole reply body is read into memory; a reply with no entity throws here and
                // ends as -1.
                byte[] bytes = IOUtils.toByteArray(response.getEntity().getContent());

                // This call sits outside the inner try, so bytes that fail to parse here end as
                // -1, not -4.
                e info =  e.a(p.a(bytes));
                Certificate x509cert = null;

                // getting comodo certificate
                try {
                    // Certificates are walked only when info.e() equals k.O; otherwise x509cert
                    // stays null and the finally block returns -4.
                    if (k.O.equals(info.e())) {
		        // walking the certificates of the content
                        Enumeration e = q.a(info.f()).e().e();

			// getting first suitable certificate
			while (e.hasMoreElements()) {
			    lib.org.bouncycastle.asn1.j.p cert = lib.org.bouncycastle.asn1.j.p.a(e.nextElement());
                            b maybeHolder = new b(cert);
			    // The first element the helper accepts wins and the loop stops; later ones are
			    // ignored.
			    if (CertificateImportHelper.canInstallCertificate(maybeHolder)) {
				x509cert = KeyConverter.toX509Certificate(maybeHolder);
				break;
			    }
			}
                    }
                }
                catch (Exception e) {
                    MLog.logErrorWithThrowable(MLog.getLogTagForClass(ComodoSecondStepActivity.class), "Failed to parse cert", e);
		    return -4;
                }
		finally {
		    // Returning here overrides the catch's return and also drops any exception from the
		    // try. So execution goes past this block only when a certificate was found.
		    if (x509cert == null) {
                        MLog.logError(MLog.getLogTagForClass(ComodoSecondStepActivity.class), "Failed to find proper cert in received bytes");
			return -4;
		    }
		}

		// A certificate whose key is not RSA throws ClassCastException here, which ends as -1.
		RSAPublicKey key = (RSAPublicKey) x509cert.getPublicKey();
		// The slot is looked up with a filter built from the certificate's public exponent and
		// modulus.
		KeySlot slot = SmimeLib.getKeyStore().findKeySlot(new IssuerSerialFilter(key.getPublicExponent(), key.getModulus()));
		if (slot != null) {
                    b bcCertificate = KeyConverter.toBcCertificate(x509cert);
		    if (slot.matchesCertificate(bcCertificate)) {
                        // The certificate is stored in the slot before listeners are told the
                        // store changed and before the identity contact is added from the slot's
                        // email.
                        slot.setCertificate(bcCertificate);
                        CertificateManagerActivity.notifyStoreChanged();
                        SPContactsManager.addIdentityContact(activity, bcCertificate, slot.getEmail());
		    }
		    else {
                        MLog.logError(MLog.getLogTagForClass(ComodoSecondStepActivity.class), "Cannot install Comodo cert");
			return -3;
		    }
		}
		else {
                    MLog.logError(MLog.getLogTagForClass(ComodoSecondStepActivity.class), "Keyslot is null");
		    return -2;
		}

		keySlot = slot;
            }
            catch (Exception e) {
                MLog.logErrorWithThrowable(MLog.getLogTagForClass(ComodoSecondStepActivity.class), "Failed to import comodo cert", e);
                process_result = -1;
            }

            return process_result;
        }

        /**
         * Handles result of background task
         */
        protected void handleResult(Integer result) {
            // Runs on the UI thread through onPostExecute. The value is never null, because
            // downloadCertificate always returns an Integer.
            switch (result) {
            case 0:
		// registering cert
		try {
		    final AndroidConfigurationProvider provider = AndroidConfigurationProvider.getInstance();
		    CertificateSubmitParams params = new CertificateSubmitParams(provider.getImsi(), provider.getVersionName(), provider.getIccid());
		    // onEvent posts the toast to the UI thread because it may be called from another
		    // thread. openCertificateManager runs on whatever thread delivers the event.
		    SubmitCertificateThread submitCertificateThread = new SubmitCertificateThread(keySlot.getCertificate(), params, new EventListener() {
                        @Override
                        public void onEvent(String s, int i, Object o) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(activity, R.string.comodo_cert_registered, Toast.LENGTH_LONG).show();
                                }
                            });
			    openCertificateManager();
                        }
		    });
		    submitCertificateThread.setAccessLevel(0);
                    submitCertificateThread.start();
		} catch (CryptoEngineException ce) {
		    ce.printStackTrace();
		    openCertificateManager();
		}

                break;
            case -1:
            case -2:
            case -3:
            case -4:
                Toast.makeText(activity, R.string.cant_import_comodo_csr, Toast.LENGTH_LONG).show();
                break;
            }
        }

	/**
	 * Reached only from the success branch, where keySlot is set. Casts the key store manager to
	 * AndroidPinCodeProvider to drop the slot's cached PIN, then finishes the host activity and
	 * starts the certificate manager from it.
	 */
	private void openCertificateManager() {
	    pl.meldetro.securephone.android.AndroidConfigurationProvider conf = AndroidConfigurationProvider.getInstance();
	    ((AndroidPinCodeProvider)conf.getKeyStoreManager()).clearCachedPin(keySlot);

	    activity.finish();

            // open certificate manager
            Intent intent = new Intent(activity, SecurePhoneCertificateManagerActivity.class);
            activity.startActivity(intent);
	}

        @Override
        protected Object doInBackground(Object[] objects) {
            // The task is started with new Void[0], so the array's runtime type is Void[] and this
            // cast succeeds.
            return downloadCertificate((Void [])objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleResult((Integer) o);
        }
    }
}
