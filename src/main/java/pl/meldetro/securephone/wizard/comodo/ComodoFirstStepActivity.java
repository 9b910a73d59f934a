package pl.meldetro.securephone.wizard.comodo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import pl.meldetro.securephone.activity.base.MESherlockActivity;

/**
 * First step of obtaining a Comodo certificate: opens the Comodo certificate page (the one older
 * platforms open in the browser) in ComodoSecondStepActivity's web view, which collects the
 * certificate Comodo issues and installs it into its key slot. The caller's extras go along.
 */
public class ComodoFirstStepActivity extends MESherlockActivity {

    static final Uri COMODO_PAGE = Uri.parse("https://www.product-site.example/comodo");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ComodoSecondStepActivity.class).setData(COMODO_PAGE);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
