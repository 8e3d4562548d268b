/*
 * Row holder for DTH add-on pack data. Binding enables or disables both the whole row and its
 * "customer not interested" label.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksData;
import com.cyvobex.ui_components.AirtelTextView;

public final class DthAddOnViewHolder extends RecyclerView.ViewHolder {
    public DthAddOnViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(DTHAddOnPacksData dthAddOnPacksData) {
        // The row and the label read the same flag, so they always toggle together.
        this.itemView.setEnabled(dthAddOnPacksData.isCustomerNotInterestedEnabled());
        ((AirtelTextView)this.itemView.findViewById(ViewIds3.tv_cus_not_interested))
                .setEnabled(dthAddOnPacksData.isCustomerNotInterestedEnabled());
    }
}
