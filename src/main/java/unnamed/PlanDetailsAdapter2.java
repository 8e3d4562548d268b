/*
 * RecyclerView adapter that shows each PlanDetails as a row with two labels: the name in label1Tv
 * and the value in label2Tv. A null list gives zero items, and a null entry leaves both labels
 * with null text. The list is held by reference, so RecyclerView picks up changes to it only after
 * the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.feasibility.domain.datamodel.response.PlanDetails;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.ArrayList;

public final class PlanDetailsAdapter2 extends RecyclerView.Adapter<PlanDetailsAdapter2.PlanViewHolder> {

    private final ArrayList<PlanDetails> plans;

    public PlanDetailsAdapter2(ArrayList<PlanDetails> plans) {
        this.plans = plans;
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast expects label1Tv to be an AirtelTextView; any other view type throws
        // ClassCastException.
        TextView label1Tv = (AirtelTextView) holder.itemView.findViewById(ViewIds6.label1Tv);
        ArrayList<PlanDetails> arrayList = this.plans;
        // position is bounded by getItemCount, so get(position) stays in range as long as the list
        // has not shrunk since.
        label1Tv.setText((arrayList == null || (arrayList.get(position)) == null) ? null : (arrayList.get(position)).getName());
        TextView label2Tv = (AirtelTextView) holder.itemView.findViewById(ViewIds6.label2Tv);
        ArrayList<PlanDetails> arrayList2 = this.plans;
        label2Tv.setText((arrayList2 == null || arrayList2.get(position) == null) ? null : arrayList2.get(position).getValue());
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // With attachToRoot false, the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds7.row_item_plan_details, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…lse\n                    )");
        return new PlanViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        ArrayList<PlanDetails> arrayList = this.plans;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Plain holder with no cached views, so onBindViewHolder looks up the labels on every bind.
     */
    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public PlanViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
