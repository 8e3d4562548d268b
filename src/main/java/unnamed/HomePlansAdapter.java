/*
 * Shows one row per HomePlans entry, sized by the list's length. Each bind reads the entry's plan
 * name and the discounted price of its final plan price. Either text is left empty when that part
 * of the entry is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.R;
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans;
import com.cyvobex.utility.UtilExtsKt;

import java.util.List;

/**
 * The plans of a home (bundle) cart item in the cart summary: one row per plan with its name and
 * final price.
 */
public final class HomePlansAdapter extends RecyclerView.Adapter<HomePlansAdapter.PlanHolder> {
    /**
     * The list is kept as passed, not copied.
     */
    private final List<HomePlans> plans;

    public HomePlansAdapter(List<HomePlans> plans) {
        this.plans = plans;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rom_item_home_plan_service, parent, false);
        return new PlanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        HomePlans item = plans.get(position);
        HomePlans.Plan plan = item.getPlan();
        holder.name.setText(plan != null ? plan.getServicePlanName() : "");
        HomePlans.FinalPlanPrice price = item.getFinalPlanPrice();
        // The discounted price goes through toPreINR; a null final price shows as empty.
        holder.price.setText(price != null ? UtilExtsKt.toPreINR(price.getDiscountedPrice()) : "");
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Finds the two text views once, so binding a row does no lookups.
     */
    static final class PlanHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;

        PlanHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.homePlanNameTv);
            price = itemView.findViewById(R.id.homePlanPriceTv);
        }
    }
}
