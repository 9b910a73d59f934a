/*
 * A dialog fragment that asks the user to confirm importing a certificate into one of three
 * stores, chosen by the class name of the CertificateStore passed in. newInstance puts the
 * certificate's l() bytes and the store class name into the arguments. onCreateDialog rebuilds the
 * b value from those bytes, builds the title and message for that store, and attaches the import
 * and cancel handlers. If any step throws, it builds an error dialog instead. showAndWait shows
 * the dialog and blocks on the static lock until the internal listener calls notifyAll, then
 * returns the static resultIntent.
 */
package pl.meldetro.securephone.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.IOException;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.contrib.bc.util.CertificateSelector;
import pl.meldetro.securemail.utils.DialogBuilder;
import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.CertificateResolver;
import pl.meldetro.smimelib.crypto.CertificateStore;
import pl.meldetro.securephone.android.crypto.CertificateImportHelper.ImportType;

public class CertificateImportConfirmationDialogFragment extends
		SherlockDialogFragment
{
	/**
	 * importListener is created anew in each onCreateDialog. resultListener is the caller's and is
	 * cleared after its first result.
	 */
	CertificateImportConfirmationDialogFragment.CertificateImportResultListener importListener;
	CertificateImportConfirmationDialogFragment.CertificateImportResultListener resultListener;
	b certificate;
	/**
	 * Read from the arguments and compared against the class names of SmimeLib's key store, crypto
	 * config and cipher objects.
	 */
	String storeName;
	
	/**
	 * Static, so shared by every instance. showAndWait resets it to null, and it is set only when
	 * a result carries two or more strings.
	 */
	static Intent resultIntent;
	static Object lock = new Object();

	public static DialogFragment newInstance(
			b certificate,
			CertificateStore certificateStore,
			CertificateImportConfirmationDialogFragment.CertificateImportResultListener resultListener) throws IOException
	{
		CertificateImportConfirmationDialogFragment f = new CertificateImportConfirmationDialogFragment();
		f.resultListener = resultListener;
		Bundle bundle = new Bundle();
		// Only the bytes and the class name go into the arguments; onCreateDialog rebuilds the
		// certificate from them.
		bundle.putByteArray("cert", certificate.l());
		bundle.putString("store_name", certificateStore.getClass().getName());
		f.setArguments(bundle);
		return f;
	}

	public static Intent showAndWait(SherlockFragmentActivity activity,
			b certificate,
			CertificateStore certificateStore,
			CertificateImportConfirmationDialogFragment.CertificateImportResultListener listener)
	{
		try
		{
			DialogFragment dialog;
			// Reset, show and wait all happen while holding the lock. wait releases it, and the
			// listener must take it before calling notifyAll, so the notify cannot come before the
			// wait starts. An exception here is printed, and whatever resultIntent holds is
			// returned.
			synchronized (lock)
			{
				resultIntent = null;
				dialog = newInstance(certificate, certificateStore, listener);
				dialog.show(activity.getSupportFragmentManager(), "");
				lock.wait();
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return resultIntent;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog dialog;
		// Created before the try so that the normal dialog, the error dialog and onCancel all
		// report through it.
		importListener = new CertificateImportConfirmationDialogFragment$1(this);
		try
		{
			byte[] certBytes = (byte[]) getArguments().get("cert");
			certificate = new b(certBytes);
			StringBuilder subjectName = new StringBuilder();
			{
				String commonName = certificate.p();
				subjectName.append(commonName);
				String email = certificate.o();
				// The email is shown only when non-empty and different from commonName ignoring
				// case; for example "Alice" with "alice" shows just "Alice".
				if (!TextUtils.isEmpty(email) && !email.equalsIgnoreCase(commonName))
				{
					subjectName.append(" (");
					subjectName.append(email);
					subjectName.append(")");
				}
			}
			storeName = getArguments().getString("store_name");
			// Initialize storeLabel depending on type of certificate store, we
			// are using this when setting message for dialog
			String storeLabel = "";
			if (storeName.equals(SmimeLib.getKeyStore().getClass().getName()))
			{
				storeLabel = getString(
						R.string.import_dialog_fragment_store_label_fmt,
						getString(R.string.import_dialog_fragment_own));
			} else if (storeName.equals(SmimeLib.getCryptoConfig().getClass().getName()))
			{
				storeLabel = getString(
						R.string.import_dialog_fragment_store_label_fmt,
						getString(R.string.import_dialog_fragment_others));
			} else if (storeName.equals(SmimeLib.getCipher().getClass().getName()))
			{
				storeLabel = getString(
						R.string.import_dialog_fragment_store_label_fmt,
						getString(R.string.import_dialog_fragment_root));
			}
			storeLabel.concat(" "
					+ (getSherlockActivity()
							.getString(R.string.import_dialog_fragment_store_label_fmt)));
			// get the message bases on certificate store specified for cert.
			// store
			StringBuilder message = new StringBuilder();
			int titleResource;
			boolean warnUserAboutCACertPresentInSystemStore = false;
			// In the branch for the store matched against SmimeLib.getCipher(), the root-format
			// message is used only when both m() and n() return true. Either way, the title is the
			// root title.
			if (storeName.equals(SmimeLib.getCipher().getClass().getName()))
			{
				if (certificate.m() &&
					certificate.n())
				{
					message.append(getString(
							R.string.import_dialog_fragment_message_root_fmt,
							subjectName.toString(), storeLabel));
				} else
				{
					message.append(getString(
							R.string.import_dialog_fragment_message_fmt,
							subjectName.toString(), storeLabel));
				}
				// get appropriate title for this dialog
				titleResource = R.string.import_dialog_fragment_root_title;
				// When Utils.isSystemTrustStoreEnabled() is false, the cipher object is cast to
				// CertificateResolver and queried for matching certificates. One or more matches
				// sets the warning. A failed cast is caught below and leads to the error dialog.
				if (Utils.isSystemTrustStoreEnabled())
				{
					warnUserAboutCACertPresentInSystemStore = false;
				} else
				{
					// check whether the certificate is already present in the
					// root store
					warnUserAboutCACertPresentInSystemStore = 
							((CertificateResolver) SmimeLib.getCipher())
							.selectCertificates(new CertificateSelector(certificate))
							.size() > 0;
				}
			} else
			{
				message.append(getString(
						R.string.import_dialog_fragment_message_fmt,
						subjectName.toString(), storeLabel));
				titleResource = R.string.import_dialog_fragment_title;
			}
			if (warnUserAboutCACertPresentInSystemStore)
			{
				// Inserting at index 0 puts the warning before the confirmation text.
				message.insert(
						0,
						getString(R.string.warning_this_ca_certificate_is_already_present_in_system_store));
			}
			
			// The positive button starts the import through $3, and the negative button reports
			// cancellation through $2.
			dialog = DialogBuilder
					.newBuilder(getActivity())
					.setTitleResource(titleResource)
					.setMessageText(message)
					.setUnusedTitleStyle(Color.RED)
					.setUnusedMessageStyle(14)
					.setPositiveButtonText(
							getString(R.string.import_dialog_fragment_positive),
							new CertificateImportConfirmationDialogFragment$3(this))
					.setNegativeButtonResource(android.R.string.cancel,
							new CertificateImportConfirmationDialogFragment$2(this)).create();
		} catch (Exception e)
		{
			// Any failure, such as parsing the bytes or the store lookup, lands here. certificate
			// may still be null at this point, which the $4 handler checks.
			MLog.error(MLog.tagFor(this),
					"Failed to create cert import dialog", e);
			dialog = DialogBuilder
					.newBuilder(getActivity())
					.setTitleResource(R.string.cert_3rd_import_failed)
					.setMessageResource(
							R.string.cert_3rd_import_failed_message)
					.setNeutralButtonResource(android.R.string.cancel,
							new CertificateImportConfirmationDialogFragment$4(this)).create();
		}
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		// Back or an outside touch reports a failure with a null result, which wakes showAndWait
		// and leaves resultIntent null.
		importListener.onImportResult(false, null, null);
	}

	public interface CertificateImportResultListener
	{
	/**
	 * The internal listener reads resultObject as a String[] when it holds two or more elements;
	 * other values only signal completion.
	 */
	public void onImportResult(boolean isImported, Object resultObject, ImportType importType);
	}
}
