/*
 * Shows MyPlanBean entries as boxes with name and bold price and highlights one row, tracked by
 * selectedPosition. A tap refreshes the old and new rows, stores the new index and hands the plan
 * to OnPlanSelectedListener; deselect, setSelectedPosition and both resetAll overloads let callers
 * change selection or data.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.postpaid_jk.beans.MyPlanBean;

import java.util.List;

public class PlanButterflyAdapter extends RecyclerView.Adapter<PlanButterflyAdapter.PlanViewHolder>{

    private final String TAG = "ConvPlanButterflyAdapter";

    private List<MyPlanBean> plans;
    private Activity activity;
    private PlanButterflyAdapter.OnPlanSelectedListener listener;

    /**
     * -1 means no row is selected; each bind compares its position with it to pick the active or
     * plain background.
     */
    private int selectedPosition = -1;

    private boolean loggingEnabled = true;

    public PlanButterflyAdapter(Activity activity, List<MyPlanBean> plans){
        this.activity = activity;
        this.plans = plans;
    }

    /**
     * The old row is notified before the index is cleared; its rebind runs later, sees -1 and
     * draws the plain background.
     */
    public void deselect(){
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.dongle_my_plan_box_butterfly, parent, false);

        return new PlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {

        // Keep reference in local variable for click listener
        final int postn = position;

        final MyPlanBean plan = plans.get(position);

        if(selectedPosition == position){
            holder.itemView.setBackgroundResource(DrawableResources.bg_mypack_active);
        } else {
            holder.itemView.setBackgroundResource(DrawableResources.bg_mypack);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DebugLog.log("eCaf", TAG+" >> onClick, Postn: "+postn, loggingEnabled);

                if(postn != -1) {
                    // Both the previous and the new row are refreshed so only one box keeps the
                    // active background.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = postn;
                    notifyItemChanged(selectedPosition);
                    // setOnPlanSelectedListener must be called before any row is tapped, because
                    // the listener is used without a null check.
                    listener.onPlanSelected(plans.get(postn));
                }

            }
        });

        holder.planName.setText(plan.getPlanName());

        // The currency string and the value from UiUtils.valueOrDefault for price point and price
        // are wrapped in bold tags and rendered by Html.fromHtml.
        holder.planCost.setText(Html.fromHtml("<b>" +
                activity.getString(StringResources.btr_rs)+
                UiUtils.valueOrDefault(plan.getPricePoint(), plan.getPrice())
                + "</b>"
        ));

    }

    @Override
    public int getItemCount() { return plans.size(); }

    public void setSelectedPosition(int position){

        notifyItemChanged(position);

        selectedPosition = position;

    }

    public void resetAll(){

        // Clears the list passed in by the caller in place, so their reference sees it emptied
        // too.
        plans.clear();
        notifyDataSetChanged();

    }

    public void resetAll(List<MyPlanBean> plans){

        // Keeps the caller's list reference without copying it.
        this.plans = plans;
        notifyDataSetChanged();

    }

    static class PlanViewHolder extends RecyclerView.ViewHolder {

        private TextView planName;
        private TextView planCost;

        public PlanViewHolder(View itemView){
            super(itemView);

            // --- DEFAULT ITEM DETAILS ---
            planName = (TextView) itemView.findViewById(R.id.myplan_name);
            planCost = (TextView) itemView.findViewById(R.id.myplan_cost);
        }

    }

    public interface OnPlanSelectedListener {

        public void onPlanSelected(MyPlanBean plan);

    }

    public void setOnPlanSelectedListener(PlanButterflyAdapter.OnPlanSelectedListener listener){

        this.listener = listener;

    }

}
