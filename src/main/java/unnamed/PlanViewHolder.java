package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.utility.AndroidExtsKt;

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

    /** Same slot as itemPosition: RecommendedPlanAdapter records the bound position here. */
    public final void setPosition(int position) {
        this.itemPosition = position;
    }

    /** Rows of layout_recommended_plan_item: the expanded row shows the plan's details list. */
    public final void setExpanded(boolean expanded) {
        if (expanded) {
            AndroidExtsKt.visible(getPlanRecycler());
        } else {
            AndroidExtsKt.gone(getPlanRecycler());
        }
    }

    public final RecyclerView getPlanRecycler() {
        return (RecyclerView) itemView.findViewById(R.id.rvRecommendedPlanDetails);
    }

    public final TextView getRentalLabel() {
        return (TextView) itemView.findViewById(R.id.tvRentalLabel);
    }

    public final TextView getAmountView() {
        return (TextView) itemView.findViewById(R.id.tvRentalAmount);
    }

    public final TextView getSummaryView() {
        return (TextView) itemView.findViewById(R.id.tvPlanSummary);
    }

    /** The row's badge; null in a layout without one. */
    public final TextView getBadgeView() {
        return (TextView) itemView.findViewById(R.id.tvPlanBadge);
    }

    public final View getSelectButton() {
        return itemView.findViewById(R.id.selectPlanBt);
    }
}
