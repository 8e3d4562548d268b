/*
 * Binds one DTHRemovePlanSiData item into a list row. bind is the entry point: it shows the
 * combined SI text, greying it when the holder was built dimmed, and then picks the plan-state
 * message from the unbundling state. Only state 1 shows the replica-plan link. Tapping that link
 * passes the item to the callback supplied at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData;
import com.cyvobex.ui_components.AirtelTextView;

public final class DthRemovePlanSiViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fixed for the life of the holder, so every item bound through it gets the same treatment.
     */
    private final boolean dimmed;
    private final Function1<DTHRemovePlanSiData, Unit> viewReplicaPlanClick;

    public DthRemovePlanSiViewHolder(View itemView, Function1<? super DTHRemovePlanSiData, Unit> viewReplicaPlanClick, boolean dimmed) {
        super(itemView);
        Intrinsics.g(itemView, "itemView");
        Intrinsics.g(viewReplicaPlanClick, "viewReplicaPlanClick");
        // Narrows the wildcard type so the item can be passed to invoke; a function that accepts a
        // supertype also accepts DTHRemovePlanSiData.
        this.viewReplicaPlanClick = (Function1<DTHRemovePlanSiData, Unit>) viewReplicaPlanClick;
        this.dimmed = dimmed;
    }

    private final void bindSiData(String siData) {
        ((AirtelTextView) this.itemView.findViewById(DthViewIds.tv_si_data)).setText(siData);
        // The colour is set only when dimmed; otherwise the text keeps the colour from the layout.
        if (this.dimmed) {
            View view = this.itemView;
            int siDataId = DthViewIds.tv_si_data;
            ((AirtelTextView) view.findViewById(siDataId)).setTextColor(this.itemView.getContext().getResources().getColor(ColorResIds.color_cdcdcd));
        }
    }

    private final void bindPlanState(DTHRemovePlanSiData dthRemovePlanSiData) {
        // State 1 gives the replica message and makes the link VISIBLE (0); any other value gives
        // the same-plan message and makes the link GONE (8), so it takes no space.
        if (dthRemovePlanSiData.getUnBundlingState() == 1) {
            ((AirtelTextView) this.itemView.findViewById(DthViewIds.tv_plan_state)).setText(this.itemView.getContext().getString(DthStringResIds.unbundling_will_migrate_to_replica_plan));
            ((AirtelTextView) this.itemView.findViewById(DthViewIds.tv_view_replica_plan)).setVisibility(0);
            ((AirtelTextView) this.itemView.findViewById(DthViewIds.tv_view_replica_plan)).setOnClickListener(view -> onViewReplicaPlanClick(this, dthRemovePlanSiData, view));
            // Returning here keeps the same-plan lines below from overwriting the replica text.
            return;
        }
        ((AirtelTextView) this.itemView.findViewById(DthViewIds.tv_plan_state)).setText(this.itemView.getContext().getString(DthStringResIds.unbundling_will_migrate_to_same_plan));
        ((AirtelTextView) this.itemView.findViewById(DthViewIds.tv_view_replica_plan)).setVisibility(8);
    }

    /**
     * Static target of the link's click lambda, which passes in the item captured when bind ran.
     */
    private static final void onViewReplicaPlanClick(DthRemovePlanSiViewHolder holder, DTHRemovePlanSiData dthRemovePlanSiData, View view) {
        Intrinsics.g(holder, "this$0");
        Intrinsics.g(dthRemovePlanSiData, "$dthRemovePlanSiData");
        holder.viewReplicaPlanClick.invoke(dthRemovePlanSiData);
    }

    /**
     * The SI text is set first, then the plan state.
     */
    public final void bind(DTHRemovePlanSiData dthRemovePlanSiData) {
        Intrinsics.g(dthRemovePlanSiData, "dthRemovePlanSiData");
        bindSiData(dthRemovePlanSiData.getCombinedSiData());
        bindPlanState(dthRemovePlanSiData);
    }
}
