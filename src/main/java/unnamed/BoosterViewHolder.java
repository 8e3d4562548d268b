package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A two-column row of row_item_plan_details: a title (label1Tv) and its price (label2Tv), as
 * BoosterPlanAdapter fills it.
 */
public final class BoosterViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final TextView priceView;

    public BoosterViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(ViewIds3.label1Tv);
        this.priceView = (TextView) itemView.findViewById(ViewIds3.label2Tv);
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getPriceView() {
        return priceView;
    }
}
