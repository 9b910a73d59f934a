/*
 * Loads one certificate list off the UI thread and shows it in the fragment's list. doInBackground
 * takes the helper's items, sorts them unless the helper is OWN, publishes them at once, then
 * looks up a certificate for each SlotModel and records whether its l() bytes match the slot's own
 * certificate. Both the progress update and onPostExecute run showCertificates on the UI thread.
 * That method fills the adapter and hands it to the activity's loadCertificates. Results are
 * dropped when the task is cancelled, or when the fragment is detached or has no activity.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.android.MLog;
import pl.meldetro.securephone.android.Utils;
import pl.meldetro.smimelib.config.CertificateRequester;
import pl.meldetro.smimelib.crypto.csr.RequestException;
import pl.meldetro.smimelib.crypto.exception.CryptoEngineException;

class CertificateManagerListFragment$FetchingCertsTask extends AsyncTask<Void, List<CertificateModel>, List<CertificateModel>> {
    final CertificatesCustomArrayAdapter adapter;
    final CertificateManagerListFragment fragment;
    CertificateManagerActivity$CertificateListHelper helper;

    public CertificateManagerListFragment$FetchingCertsTask(
            CertificateManagerListFragment fragment, CertificateManagerActivity activity,
            CertificateManagerActivity$CertificateListHelper helper) {
        this.fragment = fragment;
        this.helper = helper;
        // The adapter starts empty and is filled only by showCertificates; the cast assumes the
        // fragment sits in a CertificateManagerActivity.
        this.adapter = this.helper.getAdapter(
                (CertificateManagerActivity) fragment.getActivity(), fragment,
                new ArrayList<CertificateModel>());
    }

    @Override
    protected List<CertificateModel> doInBackground(Void... params) {
        // The list from getItems is sorted in place by CertificateModel.compareTo, that is
        // compareByName order.
        List<CertificateModel> sortedList = helper.getItems();
        if (helper != CertificateManagerActivity$CertificateListHelper.OWN) {
            // own certificates keep the order they were loaded in
            Collections.sort(sortedList);
        }
        // A task cancelled before this point publishes nothing; AsyncTask then calls onCancelled
        // instead of onPostExecute.
        if (!isCancelled()) {
            // update immediately with loaded certs, before the slots are checked
            publishProgress(sortedList);
            for (CertificateModel entry : sortedList) {
                // Checked before each entry so a cancel stops the remaining slot lookups, which
                // are separate requests.
                if (isCancelled()) {
                    return null;
                }
                if (entry instanceof SlotModel) {
                    SlotModel slotModel = (SlotModel) entry;
                    b cert = resolveCertificate(slotModel);
                    // Only slots that already hold a certificate are compared; if the lookup gave
                    // null, cert.l() throws and the catch leaves the match flag unchanged.
                    if (slotModel.getCertificate() != null) {
                        try {
                            slotModel.setCertificateMatch(Arrays.equals(slotModel.getCertificate().l(),
                                    cert.l()));
                        } catch (Exception ex) {
                            // ignored
                        }
                    }
                }
            }
            // Returns the same list instance that was published, now with match flags set, so
            // onPostExecute redraws it.
            return sortedList;
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(List<CertificateModel>... entries) {
        // doInBackground publishes a single list, so only the first argument is used.
        if (entries != null && entries.length > 0) {
            showCertificates(entries[0]);
        }
    }

    @Override
    protected void onPostExecute(List<CertificateModel> certs) {
        updateList(certs);
    }

    protected void updateList(List<CertificateModel> certs) {
        showCertificates(certs);
    }

    private void showCertificates(List<CertificateModel> certs) {
        MLog.debug(MLog.tagFor(this), "Updating list with certs count: "
                + (certs == null ? 0 : certs.size()));
        // The activity cast and the view calls below need a live, attached fragment, so the update
        // is skipped otherwise.
        if (certs != null && !fragment.isDetached() && fragment.getActivity() != null) {
            adapter.setItems(certs);
            Handler handler = new Handler();

            Collection<b> trustAnchors = null;
            // For a disabled store the listed certificates themselves become the trust anchors;
            // for an enabled one null is passed.
            if (!helper.isEnabled()) {
                trustAnchors = collectCertificates(certs);
            }

            ((CertificateManagerActivity) fragment.getActivity()).loadCertificates(adapter,
                    handler, helper, trustAnchors);
            // The adapter is detached first so showDisabledHeader can add its header before the
            // adapter is set again, as ListView requires.
            fragment.setListAdapter(null);
            fragment.showDisabledHeader(helper);
            fragment.setListAdapter(adapter);
            // Advances the switcher only while it is on child 0, so repeated updates do not cycle
            // it further.
            if (fragment.switcher.getDisplayedChild() == 0) {
                fragment.switcher.showNext();
            }
        }
    }

    /**
     * Skips models without a certificate; returns an empty list rather than null when none have
     * one.
     */
    private Collection<b> collectCertificates(
            Collection<CertificateModel> certs) {
        List<b> result = new ArrayList<b>();
        for (CertificateModel cm : certs) {
            if (cm.getCertificate() != null) {
                result.add(cm.getCertificate());
            }
        }
        return result;
    }

    /**
     * Keys the request by the hex SHA-1 of the slot certificate's l() bytes plus the slot
     * description; each caught failure is logged or ignored and yields null.
     */
    private b resolveCertificate(SlotModel slot) {
        try {

            String serialNumber = slot.getSlot().getSlotDescription();
            byte[] thumbprint = MessageDigest.getInstance("SHA-1").digest(
                    slot.getSlot().getCertificate().l());
            b cert = CertificateRequester.requestCertificate(
                    Utils.toHexString(thumbprint), serialNumber);
            return cert;
        } catch (RequestException e) {
            MLog.error(MLog.tagFor(this), "Failed to retrieve cert", e);
        } catch (CryptoEngineException e) {
            MLog.error(MLog.tagFor(this), "Failed to retrieve cert", e);
        } catch (NullPointerException e) {
            MLog.error(MLog.tagFor(this), "Failed to retrieve cert", e);
        } catch (NoSuchAlgorithmException e) {
            // ignored
        } catch (IOException e) {
            // ignored
        }
        return null;
    }
}
