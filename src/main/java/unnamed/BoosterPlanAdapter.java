/*
 * RecyclerView adapter that lists booster plans with their prices and then adds one summary row
 * holding the sum of all prices. The total is computed once in the constructor, so later changes
 * to the list do not update it. Every row inflates the same layout. Booster rows use a regular
 * font and the summary row uses a bold font.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.Booster;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.UtilExtsKt;

import java.util.Iterator;
import java.util.List;

public final class BoosterPlanAdapter extends RecyclerView.Adapter<BoosterViewHolder> {
    private final List<Booster> boosters;
    private final int totalPrice;

    public BoosterPlanAdapter(List<Booster> planDetailsList) {
        Intrinsics.checkNotNullParameter(planDetailsList, "planDetailsList");
        this.boosters = planDetailsList;
        // The total is the sum of each booster's price point: prices 49 and 99 give 148.
        int totalCost = 0;
        Iterator<Booster> boosterIterator = planDetailsList.iterator();
        while (boosterIterator.hasNext()) {
            totalCost += boosterIterator.next().getPricePoint();
        }
        this.totalPrice = totalCost;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BoosterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Positions 0 to size-1 map to boosters, and position size is the summary row. With two
        // boosters, position 2 shows the total.
        if (position < this.boosters.size()) {
            Booster booster = this.boosters.get(position);
            holder.getTitleView().setText(booster.getDispName());
            holder.getPriceView().setText(UtilExtsKt.toPreINR(Integer.valueOf(booster.getPricePoint())));
            // The casts require the holder's views to be AirtelTextView instances. Any other view
            // type throws ClassCastException here.
            TextViewFontsKt.setFont((AirtelTextView) holder.getTitleView(), "nunito_regular.ttf");
            TextViewFontsKt.setFont((AirtelTextView) holder.getPriceView(), "nunito_regular.ttf");
            // This early return stops the summary-row code below from overwriting a booster row.
            return;
        }
        holder.getTitleView().setText("Total Booster Rental");
        TextViewFontsKt.setFont((AirtelTextView) holder.getTitleView(), "nunito_bold.ttf");
        holder.getPriceView().setText(UtilExtsKt.toPreINR(Integer.valueOf(this.totalPrice)));
        TextViewFontsKt.setFont((AirtelTextView) holder.getPriceView(), "nunito_bold.ttf");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BoosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_plan_details,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(
                itemView, "from(parent.context).inf\u2026lse\n                    )"
        );
        return new BoosterViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The extra row is the summary row, so an empty list still shows one row with a total of
        // 0.
        return this.boosters.size() + 1;
    }
}
