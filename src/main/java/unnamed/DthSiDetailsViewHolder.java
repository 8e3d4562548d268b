/*
 * Binds one DTHRemovePlanSiData item into a RecyclerView row. bind fills the SI header text, then
 * either shows a nested list of the item's details through DthSiDetailsAdapter or hides it. It
 * then sets the unbundling description and the replica-plan link. The click callback passed to the
 * constructor is kept for the holder's life and is called with the bound item when that link is
 * tapped. Each bind sets text and visibility in both branches, so a recycled row shows no text or
 * visibility left over from its previous item.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiData;
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanSiDetails;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.List;

/**
 * ViewHolder class for DTH box detail view.
 */
public final class DthSiDetailsViewHolder extends RecyclerView.ViewHolder {

    private final Function1<DTHRemovePlanSiData, Unit> viewReplicaPlanClick;

    public DthSiDetailsViewHolder(
            View itemView,
            Function1<? super DTHRemovePlanSiData, Unit> viewReplicaPlanClick
    ) {
        super(itemView);
        // The cast only narrows the wildcard. The callback is only ever invoked with a
        // DTHRemovePlanSiData, which any Function1 taking a supertype accepts.
        this.viewReplicaPlanClick = (Function1<DTHRemovePlanSiData, Unit>) viewReplicaPlanClick;
    }

    public void bind(DTHRemovePlanSiData dthRemovePlanSiData) {
        bindSiHeader(dthRemovePlanSiData);
        bindDetailList(dthRemovePlanSiData.getDetailList());
        bindUnbundlingState(dthRemovePlanSiData);
    }

    /**
     * The name line is the SI number followed by DETAILS, so an SI number of 2 reads "2 DETAILS".
     */
    @SuppressLint("SetTextI18n")
    private void bindSiHeader(DTHRemovePlanSiData dthRemovePlanSiData) {
        ((AirtelTextView) itemView.findViewById(ViewIds3.tv_si_name))
                .setText(dthRemovePlanSiData.getSiNo() + " DETAILS");

        ((AirtelTextView) itemView.findViewById(ViewIds3.tv_si_type))
                .setText(dthRemovePlanSiData.isPrimary() ? "Primary Box Details" : "Secondary Box Details");
    }

    private void bindDetailList(List<DTHRemovePlanSiDetails> detailList) {
        // A null list counts as empty, so the nested list is hidden instead of being given an
        // adapter over null.
        boolean isListEmpty = detailList == null || detailList.isEmpty();
        if (!isListEmpty) {
            itemView.findViewById(ViewIds3.rv_si_details).setVisibility(View.VISIBLE);
            ((RecyclerView) itemView.findViewById(ViewIds3.rv_si_details)).setAdapter(new DthSiDetailsAdapter(detailList));
        } else {
            itemView.findViewById(ViewIds3.rv_si_details).setVisibility(View.GONE);
        }
    }

    private void bindUnbundlingState(DTHRemovePlanSiData dthRemovePlanSiData) {
        // Only state 1 shows the replica-plan link; any other value, including 0, shows the
        // same-plan text and hides the link.
        if (dthRemovePlanSiData.getUnBundlingState() == 1) {
            ((AirtelTextView) itemView.findViewById(R.id.tv_desc)).setText(itemView.getContext().getString(R.string.unbundling_will_migrate_to_replica_plan));
            // Each bind replaces the listener, so the lambda always forwards the item most
            // recently bound to this row.
            itemView.findViewById(ViewIds3.tv_view_replica_plan).setOnClickListener(v -> onReplicaPlanClicked(dthRemovePlanSiData, v));
            itemView.findViewById(ViewIds3.tv_view_replica_plan).setVisibility(View.VISIBLE);
        } else {
            ((AirtelTextView) itemView.findViewById(R.id.tv_desc)).setText(itemView.getContext().getString(R.string.unbundling_will_migrate_to_same_plan));
            itemView.findViewById(ViewIds3.tv_view_replica_plan).setVisibility(View.GONE);
        }
    }

    private void onReplicaPlanClicked(DTHRemovePlanSiData dthRemovePlanSiData,  View view) {
        viewReplicaPlanClick.invoke(dthRemovePlanSiData);
    }
}
