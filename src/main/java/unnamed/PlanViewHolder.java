package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An accordion row of a plan list (row_item_postpaid_plans): the label is coloured by state and
 * the select button shows only while the row is expanded. The bound position is kept for the
 * label's click, as DthBoxPricesAdapter reads it.
 */
public final class PlanViewHolder extends RecyclerView.ViewHolder {
    private int itemPosition = -1;

    public PlanViewHolder(View itemView) {
        super(itemView);
    }

    public final int getItemPosition() {
        return itemPosition;
    }

    public final void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public final void expand(int labelColor) {
        ((TextView) itemView.findViewById(ViewIds3.planLabelTv)).setTextColor(labelColor);
        itemView.findViewById(ViewIds3.selectPlanBt).setVisibility(View.VISIBLE);
    }

    public final void collapse(int labelColor) {
        ((TextView) itemView.findViewById(ViewIds3.planLabelTv)).setTextColor(labelColor);
        itemView.findViewById(ViewIds3.selectPlanBt).setVisibility(View.GONE);
    }
}
