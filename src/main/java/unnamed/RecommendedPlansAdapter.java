/*
 * Shows plan beans as rows of the butterfly plan item layout and tracks one highlighted row by its
 * position. A row click rebinds the old and new highlighted rows, stores the new position and
 * passes the clicked bean to the listener. setSelectedPosition and deselect change the highlight
 * from outside without calling the listener. updateList swaps the whole list and rebinds every
 * row, leaving selectedPosition unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;

import java.util.List;

/**
 * The recommended-plans grid of RecommendedPlansFragment2 (there named PlansAdapter, a name the cart
 * uses for another adapter): one row per eCafCore plan, at most one row highlighted;
 * selectedPosition is -1 when no row is highlighted. Rows as in MyPlansButterflyAdapter.
 */
public class RecommendedPlansAdapter extends RecyclerView.Adapter<RecommendedPlansAdapter.PlanViewHolder> {

    private final String tag = "RecommendedPlansAdapter";
    private boolean loggable = true;

    private Context context;
    private List<MyPlanBean> plans;
    /**
     * Position in plans of the highlighted row, or -1 for none. onBindViewHolder compares each
     * row's position with it to choose the colours.
     */
    private int selectedPosition = -1;
    private OnPlanClickListener planClickListener;

    public RecommendedPlansAdapter(Context context, List<MyPlanBean> plans) {
        this.context = context;
        this.plans = plans;
    }

    /**
     * Rebinds the highlighted row before the field is cleared, so that row is redrawn in plain
     * colours. Notifying after the reset would target -1 instead.
     */
    public void deselect() {
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.item_myplan_butterfly, parent, false);
        return new PlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        final MyPlanBean myPlan = plans.get(position);

        // Both branches set every colour because holders are recycled between highlighted and
        // plain rows.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, ColorIds2.valencia_red));
            holder.rupeeSymbol.setTextColor(ContextCompat.getColor(context, ColorIds2.white));
            holder.planPrice.setTextColor(ContextCompat.getColor(context, ColorIds2.white));
            holder.freebieCount.setTextColor(ContextCompat.getColor(context, ColorIds2.white));
            holder.packName.setTextColor(ContextCompat.getColor(context, ColorIds2.white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, ColorIds2.white));
            holder.rupeeSymbol.setTextColor(ContextCompat.getColor(context, ColorIds2.black));
            holder.planPrice.setTextColor(ContextCompat.getColor(context, ColorIds2.black));
            holder.freebieCount.setTextColor(ContextCompat.getColor(context, ColorIds2.boulder_gray));
            holder.packName.setTextColor(ContextCompat.getColor(context, ColorIds2.airtel_red));
        }

        // Each bind sets a new listener that captures this bind's position, so a rebound holder
        // reports its current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.log("eCaf", tag + " >> onClick, Postn: " + position, loggable);

                // The old row is notified first and the new one after, so clicking a second row
                // moves the highlight off the first. Clicking the selected row only rebinds it.
                notifyItemChanged(selectedPosition);

                selectedPosition = position;
                notifyItemChanged(selectedPosition);

                // The listener must be set before any row is clicked, because it is called without
                // a null check.
                planClickListener.onPlanClick(plans.get(selectedPosition));
            }
        });

        holder.planPrice.setText(UiUtils.valueOrDefault(myPlan.getPricePoint(), myPlan.getPrice()));
        holder.packName.setText(String.valueOf(myPlan.getPlanName()));
        // For a plan with 3 freebies this reads "3 myPACKS". With 0 freebies the text is made
        // INVISIBLE, which keeps its space so every row has the same layout.
        holder.freebieCount.setText(String.format("%s myPACKS", myPlan.getNoOfFreebies()));
        holder.freebieCount.setVisibility(myPlan.getNoOfFreebies() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public void updateList(List<MyPlanBean> plans) {
        this.plans = plans;
        notifyDataSetChanged();
    }

    /**
     * Schedules a rebind of the previously selected row and the row at the new position, then
     * stores it as the selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        notifyItemChanged(this.selectedPosition);
        notifyItemChanged(selectedPosition);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public void setOnPlanClickListener(OnPlanClickListener listener) {
        planClickListener = listener;
    }

    /**
     * Looks up the four text views once per holder, so each bind only sets text and colours.
     */
    static class PlanViewHolder extends RecyclerView.ViewHolder {
        private TextView rupeeSymbol;
        private TextView planPrice;
        private TextView freebieCount;
        private TextView packName;

        public PlanViewHolder(View itemView) {
            super(itemView);
            rupeeSymbol = (TextView) itemView.findViewById(ContainerIds.tv_rupee_symbol);
            planPrice = (TextView) itemView.findViewById(ContainerIds.tv_plan_price);
            freebieCount = (TextView) itemView.findViewById(ContainerIds.tv_freebie_count);
            packName = (TextView) itemView.findViewById(ContainerIds.tv_pack_name);
        }
    }

    public interface OnPlanClickListener {
        void onPlanClick(MyPlanBean bean);
    }
}
