/*
 * Binds one DTHOttData item to a list row. The checkbox is ticked when the offer is already taken
 * or selected, and disabled when it is taken, so a taken offer stays ticked. The existing_ott
 * label shows only for taken offers. The description line reads "<minCommitment> days | <amount>".
 * Views are looked up by id again on each bind.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHOttData;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.UtilExtsKt;

/**
 * Class represent DTH {@link DTHOttData}
 */
public final class DthOttViewHolder extends RecyclerView.ViewHolder {
    /**
     * Primary constructor of the class
     * @param itemView: root view of adapter item
     */
    public DthOttViewHolder(View itemView) {
        super(itemView);
        // This check comes after super because Java requires the super call to come first.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    @SuppressLint("SetTextI18n")
    public final void bindOttData(DTHOttData dthOttData) {
        Intrinsics.checkNotNullParameter(dthOttData, "dthOttData");
        ((CheckBox) itemView.findViewById(ViewIds3.cb_ott)).setChecked(dthOttData.isAlreadyTaken() || dthOttData.isSelected());
        ((CheckBox) itemView.findViewById(ViewIds3.cb_ott)).setEnabled(!dthOttData.isAlreadyTaken());
        // The label is hidden explicitly when the offer is not taken, because a recycled row may
        // still show it from an earlier item.
        if (dthOttData.isAlreadyTaken()) {
            TextView existing_ott = (TextView) itemView.findViewById(ViewIds3.existing_ott);
            Intrinsics.checkNotNullExpressionValue(existing_ott, "itemView.existing_ott");
            AndroidExtsKt.visible(existing_ott);
        } else {
            TextView existing_ott2 = (TextView) itemView.findViewById(ViewIds3.existing_ott);
            Intrinsics.checkNotNullExpressionValue(existing_ott2, "itemView.existing_ott");
            AndroidExtsKt.gone(existing_ott2);
        }
        ((AirtelTextView) itemView.findViewById(ViewIds3.tv_name)).setText(dthOttData.getOfferDesc());
        AirtelTextView tv_desc = (AirtelTextView) itemView.findViewById(ViewIds3.tv_desc);
        // For example, a commitment of 30 with an upfrontNRC of 49900 produces "30 days | "
        // followed by the formatted 499.0.
        StringBuilder sb = new StringBuilder();
        sb.append(dthOttData.getMinCommitment());
        sb.append(" days | ");
        Double upfrontNRC = dthOttData.getUpfrontNRC();
        // The amount is divided by 100 before formatting; for example, 49900 is formatted as
        // 499.0. A null amount appends nothing.
        sb.append(upfrontNRC != null ? UtilExtsKt.toPreINR(Double.valueOf(upfrontNRC.doubleValue() / ((double) 100))) : "");
        tv_desc.setText(sb.toString());
    }
}
