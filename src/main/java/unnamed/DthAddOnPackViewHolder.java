package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksBundle;
import com.cyvobex.cart.data.models.dth_models_new.TariffPack;
import com.cyvobex.utility.UtilExtsKt;

/**
 * A pack row of DthAddOnPacksAdapter2 (row_dth_add_on_pack_sub_view): the pack's name and
 * price with tax, its HD/SD channel counts, and its selection on the check box.
 */
public final class DthAddOnPackViewHolder extends RecyclerView.ViewHolder {

    public DthAddOnPackViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(DTHAddOnPacksBundle pack) {
        TariffPack tariff = pack.getTariff();
        ((TextView) itemView.findViewById(ViewIds3.tv_pack_name)).setText(
                (pack.getOfferDesc() != null ? pack.getOfferDesc() : pack.getOfferID())
                        + " - " + UtilExtsKt.toPreINR(Double.valueOf(tariff.getPriceWithTax())));
        ((TextView) itemView.findViewById(ViewIds3.tv_pack_desc)).setText(
                tariff.getHdChannelCount() + " HD + " + tariff.getSdChannelCount() + " SD Channels");
        ((CheckBox) itemView.findViewById(ViewIds3.cb_pack)).setChecked(pack.isSelected());
    }
}
