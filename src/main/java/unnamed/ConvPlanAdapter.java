/*
 * Shows plan beans as selectable rows, paints the chosen row with an active background and reports
 * clicks to a listener. The one selection lives in selectedPosition. Each change notifies the old
 * and new rows so RecyclerView rebinds them, and onBindViewHolder picks a background by comparing
 * the bound position with it. The adapter keeps the list reference it is given.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eactivation.R;

import java.util.List;

/**
 * Adapter class for My Plan
 */
public class ConvPlanAdapter extends RecyclerView.Adapter<ConvPlanAdapter.PlanViewHolder> {

    private final String tag = "ConvPlanAdapter";
    /**
     * Passed to ExceptionReporter.logDebug with each click message.
     */
    private boolean debug = true;

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private List<MyPlanBean> plans;
    private Activity activity;
    /**
     * Must be set through setListener before any row is clicked, as the click handler calls it
     * directly.
     */
    private OnPlanSelectedListener listener;

    /**
     * Constructor
     */
    public ConvPlanAdapter(Activity activity, List<MyPlanBean> plans) {
        this.activity = activity;
        this.plans = plans;
    }

    /**
     * Unselect last selected position
     */
    public void deselect() {
        // Notifying before clearing lets the old row rebind once selectedPosition is -1, so it
        // gets the plain background.
        notifyItemChanged(selectedPosition);
        selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(ConvPlanAdapter.PlanViewHolder holder, final int position) {

        final MyPlanBean planBean = plans.get(position);

        if (selectedPosition == position)
            holder.itemView.setBackgroundResource(R.drawable.bg_mypack_active);
        else
            holder.itemView.setBackgroundResource(R.drawable.bg_mypack);

        // The handler uses the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ExceptionReporter.logDebug("eCaf", tag + " >> onClick, Postn: " + position, debug);
                if (position != -1) {
                    // Example: row 2 selected and row 5 clicked: row 2 is notified,
                    // selectedPosition becomes 5, row 5 is notified, and both rebind with swapped
                    // backgrounds.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    listener.onPlanSelected(plans.get(position));
                }
            }
        });

        holder.planName.setText(planBean.getPlanName());
        // Bold text of the currency string followed by the price formatted from price point and
        // price.
        holder.planCost.setText(Html.fromHtml("<b>" + activity.getString(com.zalmevex.agilelabs.prepaid.R.string.rs) + PriceUtils.formatPrice(planBean.getPricePoint(), planBean.getPrice()) + "</b>"));
    }

    @Override
    public ConvPlanAdapter.PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dongle_my_plan_box, parent, false);
        return new ConvPlanAdapter.PlanViewHolder(v);
    }

    /**
     * Moves the highlight like a click but does not call the listener.
     */
    public void selectPosition(int pos) {

        notifyItemChanged(selectedPosition);
        notifyItemChanged(pos);
        selectedPosition = pos;
    }

    public void resetAll() {

        // Clears the held list in place, which is the caller's own list unless resetAll(List)
        // replaced it.
        plans.clear();
        notifyDataSetChanged();
    }

    public void resetAll(List<MyPlanBean> plans) {

        // Keeps the new list by reference.
        this.plans = plans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public void setListener(OnPlanSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Listener to monitor selected Plan
     */
    public interface OnPlanSelectedListener {
        void onPlanSelected(MyPlanBean planBean);
    }

    /**
     * View holder class
     */
    static class PlanViewHolder extends RecyclerView.ViewHolder {

        private TextView planName;
        private TextView planCost;

        /**
         * Constructor
         */
        public PlanViewHolder(View view) {
            super(view);
            // Views are looked up once here and reused on every bind of this holder.
            planName = (TextView) view.findViewById(R.id.myplan_name);
            planCost = (TextView) view.findViewById(R.id.myplan_cost);
        }
    }
}
