/*
 * Shows one list of the certificate manager and keeps each row's model in step with its view.
 * getView draws a row from its CertificateModel and hands models without a result to the status
 * controller once, using the queued flag. Selection lives in the models, so it outlasts row
 * recycling; deleteSelected removes selected models from the list's store through the helper and
 * then from the adapter. A new controller resets the queue flags so rows still waiting are handed
 * over again.
 */
package pl.meldetro.securephone.android.activity.certmanager;

import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lib.org.bouncycastle.cert.b;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;

/**
 * Rows of one certificate list: each certificate's name, e-mail address and validation status.
 * The list's status controller checks a row's certificate when the row is first shown. Lists
 * whose certificates can be removed start the delete mode on a long press; while it is on, a tap
 * selects or unselects a row.
 */
public class CertificatesCustomArrayAdapter extends ArrayAdapter<CertificateModel> {
    final CertificateManagerActivity activity;
    final ListFragment fragment;
    final CertificateManagerActivity$CertificateListHelper helper;
    private final boolean removable;
    /**
     * Null until setStatusController runs; while it is null no row is queued for a check.
     */
    private CertificateStatusController statusController;

    public CertificatesCustomArrayAdapter(CertificateManagerActivity activity, ListFragment fragment,
            List<CertificateModel> items, CertificateManagerActivity$CertificateListHelper helper) {
        // Lists built this way allow removal by default.
        this(activity, fragment, items, helper, true);
    }

    public CertificatesCustomArrayAdapter(CertificateManagerActivity activity, ListFragment fragment,
            List<CertificateModel> items, CertificateManagerActivity$CertificateListHelper helper,
            boolean removable) {
        // The items are copied, so later changes to the caller's list don't reach the adapter.
        super(activity, R.layout.sb_certificate_manager_list_item, new ArrayList<CertificateModel>(items));
        this.activity = activity;
        this.fragment = fragment;
        this.helper = helper;
        this.removable = removable;
    }

    public void setItems(List<CertificateModel> items) {
        // Turned off so clear and addAll don't each redraw; the single notifyDataSetChanged below
        // redraws once and turns automatic notifying back on.
        setNotifyOnChange(false);
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Rows queued with an earlier, stopped controller, or taken by it and left without a status,
     * are queued again with this one.
     */
    public void setStatusController(CertificateStatusController statusController) {
        this.statusController = statusController;
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setQueued(false);
            // Only rows still VALIDATING lose their checked flag; rows with a final status keep it
            // and are not checked again.
            if (getItem(i).getValidationStatus() == ValidationStatus.VALIDATING) {
                getItem(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the selected certificates from the list's store and from the list.
     */
    public void deleteSelected() {
        // Walks a copy, since remove changes the adapter's contents during the loop.
        for (CertificateModel model : new ArrayList<CertificateModel>(getItems())) {
            if (model.isSelected()) {
                // The store entry goes first and the row after it; the store-changed notice
                // follows once, after all rows are handled.
                helper.removeCertificate(model.getCertificate());
                remove(model);
            }
        }
        CertificateManagerActivity.notifyStoreChanged();
    }

    private List<CertificateModel> getItems() {
        List<CertificateModel> items = new ArrayList<CertificateModel>();
        for (int i = 0; i < getCount(); i++) {
            items.add(getItem(i));
        }
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every view and listener is set again for this position's
        // model.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.sb_certificate_manager_list_item, parent, false);
        final CertificateModel model = getItem(position);
        b cert = model.getCertificate();
        ((TextView) row.findViewById(R.id.slot_manager_cert_cn)).setText(cert != null ? cert.p() : null);
        ((TextView) row.findViewById(R.id.slot_manager_slot_email)).setText(cert != null ? cert.o() : null);
        ((ImageView) row.findViewById(R.id.slot_manager_cert_image)).setImageResource(
                model.getValidationStatus().getImgResId());
        // Shows the selection through the activated state, which the layout can style.
        row.setActivated(model.isSelected());

        // Rows with a certificate are queued only once: the queued flag keeps later getView calls,
        // e.g. while scrolling, from queueing the same model again.
        if (cert != null && !model.isChecked() && !model.isQueued() && statusController != null) {
            model.setQueued(true);
            statusController.enqueue(model);
        }
        if (removable) {
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The delete mode is started first with this adapter, then the pressed row
                    // becomes its first selected row.
                    activity.startDeleteMode(CertificatesCustomArrayAdapter.this);
                    model.setSelected(true);
                    notifyDataSetChanged();
                    return true;
                }
            });
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps select only while the activity's action mode is open; otherwise they do
                    // nothing.
                    if (activity.actionMode != null) {
                        model.setSelected(!model.isSelected());
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return row;
    }
}
