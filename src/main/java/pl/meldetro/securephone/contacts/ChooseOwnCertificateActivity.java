/*
 * Lets the user pick one entry from a list decoded out of the launching intent, and returns that
 * entry's encoded bytes to the caller. onCreate decodes the list through Utils and hands it to
 * CertsListAdapter, which builds one CertView row per entry. Tapping a row finishes with RESULT_OK
 * and the bytes under a fixed extra key. A decoding failure, whether of the whole list or of the
 * tapped entry, and the close button all finish with RESULT_CANCELED and no data.
 */
package pl.meldetro.securephone.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.activity.base.MESDSherlockActivity;
import pl.meldetro.securephone.android.CertView;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.securephone.android.util.BcCertificateDetails;
import pl.meldetro.securephone.android.util.CertificateStatusAsyncValidation;

public class ChooseOwnCertificateActivity extends MESDSherlockActivity {

    private ListView listView;
    private View cancelButton;
    private CertsListAdapter adapter;
    private List<b> certificates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base activity runs
        // its own setup.
        baseConfig.setEnabled(true);
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_own_certificate_activity);

        try {
            // The decoded collection is copied into an ArrayList so the adapter can look up
            // entries by position.
            certificates = new ArrayList<b>(Utils.toCertificateSet(Utils
                    .getCertKeysFromIntent(getIntent())));
        } catch (IOException e) {
            MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Error on decoding certs", e);
            setResult(RESULT_CANCELED);
            finish();
            // finish() does not stop onCreate, so this return keeps the code below from wiring the
            // list to a null collection.
            return;
        }

        listView = (ListView) findViewById(R.id.listViewCerts);
        adapter = new CertsListAdapter(this, certificates);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns the list entry itself, so this cast gives back exactly the entry
                // shown in the tapped row.
                b cert = (b) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                try {
                    // Only the encoded bytes travel back, and the caller has to read them with
                    // this same fully qualified key string.
                    intent.putExtra("pl.meldetro.securephone.contacts.ChooseOwnCertificateActivity.EXTRA_RESULT_CERT_ENCODED",
                            cert.getEncoded());
                } catch (IOException e) {
                    MLog.logErrorWithThrowable(MLog.getLogTagForObject(this), "Error on decoding certs", e);
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        cancelButton = findViewById(R.id.button_close);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * Serves rows directly from the list it was given and holds the activity only to get the
     * inflater. getItemId is 0 for every row, which does not matter here because the click handler
     * looks entries up by position.
     */
    static class CertsListAdapter extends BaseAdapter {
        final ChooseOwnCertificateActivity activity;
        private List<b> certs;

        public CertsListAdapter(ChooseOwnCertificateActivity aActivity, List aCerts) {
            activity = aActivity;
            certs = aCerts;
        }

        @Override
        public int getCount() {
            return certs.size();
        }

        @Override
        public Object getItem(int position) {
            return certs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            b cert = (b) getItem(position);

            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is not reused, so every call inflates a fresh row and starts a fresh
            // validation for its entry.
            View certItemView = inflater.inflate(R.layout.choose_own_cert_list_item, null);

            CertView certView = (CertView) certItemView.findViewById(R.id.certView);
            // Blocking focus on the row's content lets item clicks reach the ListView's listener
            // set in onCreate instead of being taken by the CertView.
            certView.setFocusable(false);
            certView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            certView.showDetails(new BcCertificateDetails(cert));
            certView.startValidation(new CertificateStatusAsyncValidation(cert, null));
            return certItemView;
        }
    }
}
