/*
 * Shows each add-on entry of a list in a RecyclerView row, with its price times the selected count
 * and a label for the kind of add-on. onCreateViewHolder inflates the booster row layout, and
 * onBindViewHolder fills the row's two text views from the entry at the bound position. The list
 * is kept by reference, so the adapter reads its current contents on every count and bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.CartRequestBody;
import com.cyvobex.cart.domain.model.CatalogData;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;

public final class BoosterAdapter2
        extends RecyclerView.Adapter<BoosterAdapter2.BoosterViewHolder> {
    /**
     * Entries are held as Object and cast to CartRequestBody when bound, so every element must be
     * of that type or binding throws ClassCastException.
     */
    private final ArrayList<Object> addOnList;

    public final class BoosterViewHolder
            extends RecyclerView.ViewHolder {
        public BoosterViewHolder(View itemView) {
            super(itemView);
            Intrinsics.g(itemView, "itemView");
        }
    }

    public BoosterAdapter2(ArrayList<Object> addOnList) {
        Intrinsics.g(addOnList, "addOnList");
        this.addOnList = addOnList;
    }

    @Override
    public int getItemCount() {
        return this.addOnList.size();
    }

    @Override
    public void onBindViewHolder(BoosterAdapter2.BoosterViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        CatalogData data = (CartRequestBody) this.addOnList.get(position);
        TextView rentalView = (AirtelTextView) holder.itemView.findViewById(ViewIds3.boosterRentalTv);
        Double unitPrice = data.getUnitPrice();
        int price;
        // A missing unit price counts as 0, and the price is truncated toward zero before it is
        // multiplied: a unit price of 199.9 with 3 selected shows 597.
        if (unitPrice != null) {
            price = (int) unitPrice.doubleValue();
        } else {
            price = 0;
        }

        rentalView.setText(UtilExtsKt.toPreINR(Integer.valueOf(price * data.getSelectedCount())));
        String serviceSubType = data.getServiceSubType();
        // A missing sub-type is treated as ADDON, so it gets the "New Add-on(n)" label.
        if (serviceSubType == null) {
            serviceSubType = "ADDON";
        }

        // Each case rechecks with equals because different strings can share a hash code; a
        // sub-type matching no case falls through to the postpaid label after the switch.
        switch (serviceSubType.hashCode()) {
            case 62122528:
                if (serviceSubType.equals("ADDON")) {
                    ((AirtelTextView) holder.itemView.findViewById(ViewIds3.boosterDescTv)).setText("New Add-on(" + data.getSelectedCount() + ')');
                    return;
                }
                break;
            case 2074259:
                if (serviceSubType.equals("COIP")) {
                    ((AirtelTextView) holder.itemView.findViewById(ViewIds3.boosterDescTv)).setText("New COIP(" + data.getSelectedCount() + ')');
                    return;
                }
                break;
            case 2102360436:
                if (serviceSubType.equals("COIP_ADDON")) {
                    ((AirtelTextView) holder.itemView.findViewById(ViewIds3.boosterDescTv)).setText("New COIP Add-on(" + data.getSelectedCount() + ')');
                    return;
                }
        }

        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.boosterDescTv)).setText("New " + ServiceType.POSTPAID.getDisplayName() + '(' + data.getSelectedCount() + ')');
    }

    @Override
    public BoosterAdapter2.BoosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_boosters, parent, false);
        Intrinsics.f(view, "from(parent.context).inf\u2026      false\n            )");
        return new BoosterAdapter2.BoosterViewHolder(view);
    }
}
