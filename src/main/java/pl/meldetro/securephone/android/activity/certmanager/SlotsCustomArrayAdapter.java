package pl.meldetro.securephone.android.activity.certmanager;

import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.meldetro.securephone.R;
import pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus;

/**
 * Rows of the own key slots. A slot without a certificate shows its name and e-mail address. A
 * tap or a long press opens the slot's menu, which reads the row's slot from its tag.
 */
public class SlotsCustomArrayAdapter extends CertificatesCustomArrayAdapter {

    public SlotsCustomArrayAdapter(CertificateManagerActivity activity, ListFragment fragment,
            List<CertificateModel> items, CertificateManagerActivity$CertificateListHelper helper) {
        super(activity, fragment, items, helper, false);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        SlotModel model = (SlotModel) getItem(position);
        if (model.getCertificate() == null) {
            ((TextView) row.findViewById(R.id.slot_manager_cert_cn)).setText(model.getSlot().getSlotName());
            ((TextView) row.findViewById(R.id.slot_manager_slot_email)).setText(model.getSlot().getEmail());
            ((ImageView) row.findViewById(R.id.slot_manager_cert_image)).setImageResource(
                    ValidationStatus.NO_CERT.getImgResId());
        }
        row.setTag(R.id.tag_slot_id, model);
        activity.registerForContextMenu(row);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.showContextMenu();
            }
        });
        return row;
    }
}
