/*
 * Shows the outcome of opening a password-protected PKCS12 file as one step of the import wizard.
 * The file name, directory and password passed to newInstance are read back in onCreate.
 * onActivityCreated tells the listener that verification has started and starts
 * CertificatesLoader, which reads the file on a background thread. For each qualifying key entry
 * it builds a Pkcs12VerificationModel, and it files the certificates of other entries into
 * SmimeLib. onLoadFinished draws one row per model, hands each not-yet-imported model to the
 * listener and opens a details screen on tap; a null or empty result shows an error toast and
 * steps the wizard back.
 */
package pl.meldetro.securephone.wizard.ipt.screens.pkcs12;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import lib.org.bouncycastle.asn1.bc;
import lib.org.bouncycastle.asn1.e.k;
import lib.org.bouncycastle.asn1.m;
import lib.org.bouncycastle.cert.b;
import lib.org.bouncycastle.crypto.h.v;
import lib.org.bouncycastle.util.a.d;

import org.apache.commons.io.FileUtils;
import org.holoeverywhere.widget.Toast;

import pl.meldetro.contrib.bc.pkcs12.PKCS12Wrapper;
import pl.meldetro.securephone.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.activity.CertificateDetailsActivity;
import pl.meldetro.securephone.wizard.ipt.ImportWizardHelper;
import pl.meldetro.securephone.wizard.ipt.ImportWizardScreen;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.cert.CertificateUtils;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;
import pl.meldetro.smimelib.crypto.keystore.KeySlot;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;

/**
 * Wizard page that lists the verified key entries and receives the loader's result through the
 * LoaderCallbacks methods below.
 */
public class Pkcs12VerificationScreen extends ImportWizardScreen
    implements LoaderCallbacks<List<Pkcs12VerificationScreen.Pkcs12VerificationModel>> {

  /**
   * These start as empty strings but are overwritten in onCreate with Bundle values, which are
   * null when a key is absent, so readers must check for null.
   */
  private String password = "";
  private String fileName = "";
  private String rootDir = "";

  // Id of the certificates loader.
  private static final int CERTIFICATE_LOADER_END = 1001;

  private View progressView;

  /**
   * Package-private so the row click listener can reach every row to disable them.
   */
  ViewGroup certificatesContainer;

  private LoaderManager loaderManager;

  private LayoutInflater itemInflater;

  /**
   * The argument keys must match the ones read in onCreate, or the fields end up null.
   */
  public static Pkcs12VerificationScreen newInstance(String fileName,
      String rootDir,
      String password) {
    Pkcs12VerificationScreen fragment = new Pkcs12VerificationScreen();
    Bundle arguments = new Bundle();
    arguments.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME", fileName);
    arguments.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME_ROOTDIR", rootDir);
    arguments.putString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.PASSWORD", password);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.import_wizard_check_certificate, container, false);
    progressView = view.findViewById(R.id.pem_import_wizard_certificate_check_progress);
    certificatesContainer = (ViewGroup) view.findViewById(R.id.import_wizard_check_certificate_view);
    // Kept for onActivityCreated, which runs after onCreateView and starts the loader through it.
    loaderManager = this.getLoaderManager();
    itemInflater = this.getLayoutInflater(savedInstanceState);
    // Show progress while the certificates are being loaded
    if (hasRequiredArguments()) {
      progressView.setVisibility(View.VISIBLE);
    }
    return view;
  }

  /**
   * True only when all three arguments are non-null and non-empty. Comparing with the empty string
   * ignoring case matches only the empty string. When this is false the progress view keeps its
   * layout visibility, but the loader is still started.
   */
  private boolean hasRequiredArguments() {
    return fileName != null && !fileName.equalsIgnoreCase("") &&
        rootDir != null && !rootDir.equalsIgnoreCase("") &&
        password != null && !password.equalsIgnoreCase("");
  }

  /**
   * Runs before onCreateView, so hasRequiredArguments sees these values.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      fileName = getArguments().getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME");
      rootDir = getArguments().getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.FILENAME_ROOTDIR");
      password = getArguments().getString("pl.meldetro.securephone.wizard.ipt.ImportWizardScreen.PASSWORD");
    } else {
      MLog.logError(MLog.getLogTagForObject(this), "No arguments provided...");
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The listener is told first, so it hears that verification started before any
    // onCertificateReady call from the result.
    getListener().onVerificationStarted();
    // initLoader reuses a running or finished loader with this id, for example after the activity
    // is recreated, so the cached list is delivered again instead of the file being parsed a
    // second time.
    loaderManager.initLoader(CERTIFICATE_LOADER_END, null, this);
  }

  @Override public void onResume() {
    super.onResume();
    // Rows are disabled when one is tapped, so that a second tap cannot open another details
    // screen; this turns them back on when the page is shown again.
    int childCount = certificatesContainer.getChildCount();
    for (int i = 0; i < childCount; i++) certificatesContainer.getChildAt(i).setEnabled(true);
  }

  @Override public Loader<List<Pkcs12VerificationModel>> onCreateLoader(int id, Bundle args) {
    return new CertificatesLoader(getActivity(), fileName, rootDir, password);
  }

  @Override public void onLoadFinished(Loader<List<Pkcs12VerificationModel>> loader, List<Pkcs12VerificationModel> data) {
    showCertificates(loader, data);
  }

  public void showCertificates(Loader<List<Pkcs12VerificationModel>> loader, List<Pkcs12VerificationModel> data) {
    // Both a null list (file missing, or the container could not be opened) and an empty list (no
    // entry qualified) take the error branch below.
    if (data != null && !data.isEmpty()) {
      progressView.setVisibility(View.GONE);
      // Clears earlier rows, because the loader can deliver its cached list again and would
      // otherwise add duplicates.
      certificatesContainer.removeAllViews();
      for (final Pkcs12VerificationModel pkcs12VerificationModel : data) {
        // Inflated without a parent; addView below attaches it to the container.
        View view = itemInflater.inflate(R.layout.certificate_verified, null);

        TextView aliasView = (TextView) view.findViewById(R.id.certificate_verified_common_name);
        TextView emailView = (TextView) view.findViewById(R.id.certificate_verified_email);
        TextView issuerView = (TextView) view.findViewById(R.id.certificate_verified_issuer);
        TextView lengthView = (TextView) view.findViewById(R.id.certificate_verified_length);
        TextView usageView = (TextView) view.findViewById(R.id.certificate_verified_usage);
        View alreadyImportedView = view.findViewById(R.id.certificate_verified_imported);

        aliasView.setText(pkcs12VerificationModel.getSelectedAlias());
        emailView.setText(pkcs12VerificationModel.getEmailAddressFromCertificate());
        issuerView.setText(pkcs12VerificationModel.getIssuerFromCertificate());
        lengthView.setText(String.valueOf(pkcs12VerificationModel.getKeyLength()));
        usageView.setText(pkcs12VerificationModel.getKeyUsage());
        // Models already in a key store are only marked on screen and are not reported to the
        // listener. Every other model is passed to onCertificateReady, once per delivery.
        if (pkcs12VerificationModel.isAlreadyImported()) {
          alreadyImportedView.setVisibility(View.VISIBLE);
        } else {
          getListener().onCertificateReady(pkcs12VerificationModel);
        }

        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            int childCount = certificatesContainer.getChildCount();
            // Every row is disabled before the activity starts, and onResume enables them again.
            for (int i = 0; i < childCount; i++) certificatesContainer.getChildAt(i).setEnabled(false);
            Intent details;
            try {
              details = new Intent(getSherlockActivity(), CertificateDetailsActivity.class);
              // This flag is set to true for every row, whether or not the model was found in a
              // key store.
              details.putExtra("already_imported", true);
              details.putExtra("pl.meldetro.securebrowser.EXTRA_CERT_ENCODED",
                  pkcs12VerificationModel.getEncoded());
              startActivity(details);
            } catch (Exception e) {
              MLog.logErrorWithThrowable(MLog.getLogTagForObject(this),
                  "Unable to get encoded certificate from holder!",
                  e);
            }
          }
        });

        certificatesContainer.addView(view);
      }
    } else {
      Toast.makeText(getActivity(), R.string.import_wizard_certificate_corrupted, Toast.LENGTH_LONG).show();
      // Leaves this page through the listener after telling the user that the file could not be
      // read.
      getListener().onBackPressed();
    }
  }

  @Override public void onLoaderReset(Loader<List<Pkcs12VerificationModel>> loader) {

  }

  /**
   * The inherited listener must implement OnPkcs12VerifiedListener, otherwise this cast throws
   * ClassCastException.
   */
  private OnPkcs12VerifiedListener getListener() {
    return (OnPkcs12VerifiedListener) listener;
  }

  /**
   * Serializable holder for one key entry that is offered for import. Along with the display
   * fields it carries the whole PKCS12 file bytes, the encoded certificate and the key's modulus
   * and exponent.
   */
  public static class Pkcs12VerificationModel implements Serializable {
    private static final long serialVersionUID = -2671434093666517778L;
    private String selectedKey;
    private String emailAddressFromCertificate = "";
    private String issuerFromCertificate = "";
    /**
     * Stays at -1 until setKeyLength is called; the loader sets it for every model it returns.
     */
    private int keyLength = -1;
    private String selectedAlias;
    private byte[] pkcs12RawData;
    private BigInteger keyExponent;
    private BigInteger keyModulus;
    private String keyUsage;
    private boolean alreadyImported = false;
    private byte[] encoded;

    public String getEmailAddressFromCertificate() {
      return emailAddressFromCertificate;
    }

    public void setEmailAddressFromCertificate(String emailAddressFromCertificate) {
      this.emailAddressFromCertificate = emailAddressFromCertificate;
    }

    public String getIssuerFromCertificate() {
      return issuerFromCertificate;
    }

    public void setIssuerFromCertificate(String issuerFromCertificate) {
      this.issuerFromCertificate = issuerFromCertificate;
    }

    public int getKeyLength() {
      return keyLength;
    }

    public void setKeyLength(int keyLength) {
      this.keyLength = keyLength;
    }

    public BigInteger getKeyExponent() {
      return keyExponent;
    }

    public void setKeyExponent(BigInteger keyExponent) {
      this.keyExponent = keyExponent;
    }

    public BigInteger getKeyModulus() {
      return keyModulus;
    }

    public void setKeyModulus(BigInteger keyModulus) {
      this.keyModulus = keyModulus;
    }

    public String getKeyUsage() {
      return keyUsage;
    }

    public void setKeyUsage(String keyUsage) {
      this.keyUsage = keyUsage;
    }

    public String getSelectedKey() {
      return selectedKey;
    }

    public void setSelectedKey(String selectedKey) {
      this.selectedKey = selectedKey;
    }

    public String getSelectedAlias() {
      return selectedAlias;
    }

    public void setSelectedAlias(String selectedAlias) {
      this.selectedAlias = selectedAlias;
    }

    public byte[] getPkcs12RawData() {
      return pkcs12RawData;
    }

    public void setPkcs12RawData(byte[] pkcs12RawData) {
      this.pkcs12RawData = pkcs12RawData;
    }

    public byte[] getEncoded() {
      return encoded;
    }

    public void setEncoded(byte[] encoded) {
      this.encoded = encoded;
    }

    public boolean isAlreadyImported() {
      return alreadyImported;
    }

    public void setAlreadyImported(boolean alreadyImported) {
      this.alreadyImported = alreadyImported;
    }
  }

  /**
   * Notified when verification starts, when a certificate is ready to be imported and when
   * nothing could be read.
   */
  public interface OnPkcs12VerifiedListener {
    void onVerificationStarted();

    void onCertificateReady(Pkcs12VerificationModel pkcs12VerificationModel);

    void onBackPressed();
  }

  /**
   * Reads and sorts the key entries off the main thread and caches the last list in models, so a
   * restarted loader can hand it back without reading the file again.
   */
  static class CertificatesLoader extends AsyncTaskLoader<List<Pkcs12VerificationModel>> {

    /**
     * Last delivered result; it is null before the first load and after onReset.
     */
    private List<Pkcs12VerificationModel> models;
    private String fileName;
    private String rootDir;
    private String password;

    public CertificatesLoader(Context context, String fileName, String rootDir, String password) {
      super(context);
      this.fileName = fileName;
      this.rootDir = rootDir;
      this.password = password;
    }

    @Override
    public List<Pkcs12VerificationModel> loadInBackground() {
      return loadCertificates();
    }

    /**
     * Returns null when the file does not exist or cannot be opened as a PKCS12 container with the
     * password. Otherwise it returns a list, which may be empty, built from the container's
     * aliases. Entries that throw on their own are logged and skipped, without stopping the rest
     * of the entries.
     */
    public List<Pkcs12VerificationModel> loadCertificates() {
      List<Pkcs12VerificationModel> results = null;
      try {
        File pkcs12File = new File(rootDir, fileName);
        if (pkcs12File != null && pkcs12File.exists()) {

          byte[] pkcs12RawData = FileUtils.readFileToByteArray(pkcs12File);

          // A wrong password or an unreadable file is expected to throw here, so the outer catch
          // logs it and results stays null.
          PKCS12Wrapper pkcs12Wrapper = new PKCS12Wrapper(pkcs12RawData,
              password.toCharArray());

          // Read the aliases from PKCS12 container
          Enumeration e = pkcs12Wrapper.getAliases();

          // Created only after the container is open, so reaching the aliases loop always yields a
          // non-null result.
          results = new ArrayList<Pkcs12VerificationModel>();

          while (e.hasMoreElements()) {
            String alias = null;
            Pkcs12VerificationModel pkcs12VerificationModel = null;
            try {
              alias = (String) e.nextElement();
              lib.org.bouncycastle.crypto.h.a keyParameters = pkcs12Wrapper.getKey(alias);
              b certificateHolder = pkcs12Wrapper.getCertificate(alias);
              String emailAddressFromCertificate = certificateHolder.o();
              // Private keys are offered for import only as RSA keys with a valid e-mail address
              if (keyParameters != null && keyParameters.a()) {
                // A key entry that fails the e-mail check or is not a v is dropped by the continue
                // below, and it is not stored as a certificate either.
                if (ImportWizardHelper.isValidEmailAddress(emailAddressFromCertificate) &&
                    keyParameters instanceof v) {
                  pkcs12VerificationModel = new Pkcs12VerificationModel();
                  pkcs12VerificationModel.setSelectedKey(
                      new String(d.a(((m) certificateHolder.a((bc) k.ah))
                          .f())));
                  pkcs12VerificationModel.setSelectedAlias(certificateHolder.p());
                  pkcs12VerificationModel.setEmailAddressFromCertificate(emailAddressFromCertificate);
                  pkcs12VerificationModel.setIssuerFromCertificate(certificateHolder.q());
                  pkcs12VerificationModel.setPkcs12RawData(pkcs12RawData);
                  pkcs12VerificationModel.setEncoded(certificateHolder.l());

                  // Extract the modulus
                  v rsaPrivateKeyParameters = (v) keyParameters;
                  BigInteger modulus = rsaPrivateKeyParameters.b();
                  // Key length is the modulus bit count; for example, a 2048-bit modulus gives
                  // 2048 in the row's length field.
                  pkcs12VerificationModel.setKeyLength(modulus.bitLength());
                  pkcs12VerificationModel.setKeyModulus(rsaPrivateKeyParameters.b());
                  pkcs12VerificationModel.setKeyExponent(rsaPrivateKeyParameters.d());

                  pkcs12VerificationModel.setKeyUsage(
                      CertificateUtils.getKeyUsageText(certificateHolder, getContext()));
                  // Looks the certificate up in every key store; showCertificates and the sort
                  // below use the result.
                  pkcs12VerificationModel.setAlreadyImported(isInKeyStore(certificateHolder));

                  results.add(pkcs12VerificationModel);
                }
                continue;
              }

              // Entries without a private key are stored as certificates
              if (certificateHolder.b(true)
                  || certificateHolder.c(true)) {
                SmimeLib.getCipher().addCertificate(certificateHolder);
              } else {
                SmimeLib.getCryptoConfig().addCertificate(certificateHolder);
              }
            } catch (Exception ae) {
              MLog.logErrorWithThrowable(MLog.getLogTagForObject(this),
                  "Corrupted key entry: " + alias,
                  ae);
            }
          }
        }
      } catch (Exception e1) {
        MLog.logErrorWithThrowable(MLog.getLogTagForObject(this),
            "WrongPasswordOrCorruptedFileException: Localized 153",
            e1);
      }
      if (results != null) {
        // Collections.sort is stable, so not-yet-imported models come first and keep the alias
        // order. For example, [A imported, B new, C imported, D new] becomes [B, D, A, C].
        Collections.sort(results, new Comparator<Pkcs12VerificationModel>() {
          @Override public int compare(Pkcs12VerificationModel ob1, Pkcs12VerificationModel ob2) {
            return compareByImported(ob1, ob2);
          }

          public int compareByImported(Pkcs12VerificationModel ob1,
              Pkcs12VerificationModel ob2) {
            // Maps true to 1 and false to 0, so the difference is -1, 0 or 1 and cannot overflow.
            return (ob1.isAlreadyImported() ? 1 : 0) - (ob2.isAlreadyImported() ? 1 : 0);
          }
        });
      }
      return results;
    }

    /**
     * Compares the certificate holder with the certificate of each slot in each key store and
     * stops at the first equal one. A null holder gives false.
     */
    private boolean isInKeyStore(b certificateHolder) {
      if (certificateHolder != null) {
        try {
          SlotInfo[] keyStores = SmimeLib.getKeyStores();
          for (SlotInfo store : keyStores) {
            KeySlot[] slots = store.getSlots();
            for (KeySlot slot : slots) {
              if (certificateHolder.equals(slot.getCertificate())) {
                return true;
              }
            }
          }
        } catch (CryptoEngineException e) {
          // A store that cannot be read counts as not containing the certificate. Other exceptions
          // reach the per-entry catch in loadCertificates, which drops the entry.
          return false;
        }
      }
      return false;
    }

    @Override
    public void deliverResult(List<Pkcs12VerificationModel> response) {
      this.models = response;
      if (isStarted()) {
        super.deliverResult(response);
      }
    }

    @Override
    protected void onStartLoading() {
      if (models != null) {
        deliverResult(models);
      }
      if (takeContentChanged() || models == null) {
        forceLoad();
      }
    }

    @Override
    protected void onStopLoading() {
      // Attempt to cancel the current load task if possible.
      cancelLoad();
    }

    @Override
    protected void onReset() {
      super.onReset();

      // Ensure the loader is stopped
      onStopLoading();

      if (models != null) {
        models = null;
      }
    }

    @Override public void onCanceled(List<Pkcs12VerificationModel> response) {
      super.onCanceled(response);
    }
  }
}
