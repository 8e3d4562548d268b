/*
 * RecyclerView row that shows a header title and its selected state, coloring the text with
 * redColor when the item's id is "MISSING" and with color_545d7b otherwise.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHComparisonBSHeaderData;
import com.cyvobex.ui_components.AirtelTextView;

public final class DthComparisonViewHolder extends RecyclerView.ViewHolder {
    public final void bind(DTHComparisonBSHeaderData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ((AirtelTextView)this.itemView.findViewById(ViewIds3.bt_header)).setText((CharSequence)data.getTitle());
        ((AirtelTextView)this.itemView.findViewById(ViewIds3.bt_header)).setSelected(data.isSelected());
        // The match is exact and case-sensitive; any other id, including null, gets the second
        // color.
        if (Intrinsics.areEqual((Object)data.getId(), (Object)"MISSING")) {
            ((AirtelTextView)this.itemView.findViewById(ViewIds3.bt_header)).setTextColor(this.itemView.getContext().getResources().getColor(ColorIds.redColor));
        } else {
            ((AirtelTextView)this.itemView.findViewById(ViewIds3.bt_header)).setTextColor(this.itemView.getContext().getResources().getColor(ColorIds.color_545d7b));
        }
    }

    public DthComparisonViewHolder(View itemView) {
        super(itemView);
    }
}
