/*
 * Caches the child views of one list row so later code can reach them through getters instead of
 * searching the view tree again. The constructor finds each child by an id from ViewIds, passes
 * the result with the text of its lookup to Intrinsics.f, then casts it to the field's type and
 * stores it. Fields and getters are final and there are no setters, so each holder keeps the same
 * views for its lifetime.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LobViewHolder extends RecyclerView.ViewHolder {
    private final TextView defPlanDescText;
    /**
     * Stored as a plain View, so the divider may be any view type; every other field except
     * subItemsList needs a TextView.
     */
    private final View verticalDivider;
    private final TextView statusText;
    private final TextView lobNameText;
    private final TextView showMoreLessButton;
    private final TextView lobOrderIdText;
    private final TextView billingPlanDetailsLabel;
    private final TextView lobComOrderItemIdText;
    /**
     * Nested list for the row's sub-items; nothing here sets its adapter or layout manager.
     */
    private final RecyclerView subItemsList;
    private final TextView rentalAmountText;
    private final TextView billingStatusText;

    /**
     * Runs once per holder; itemView must contain each id used below, and a view of the wrong type
     * makes its cast throw ClassCastException.
     */
    public LobViewHolder(View itemView) {
        super(itemView);
        View verticalDivView = itemView.findViewById(ViewIds.verticalDiv);
        Intrinsics.f(verticalDivView, "itemView.findViewById(R.id.verticalDiv)");
        // No cast here because the field is a View.
        this.verticalDivider = verticalDivView;
        View statusView = itemView.findViewById(ViewIds.tvStatus);
        Intrinsics.f(statusView, "itemView.findViewById(R.id.tvStatus)");
        this.statusText = (TextView) statusView;
        View lobNameView = itemView.findViewById(ViewIds.tvLOBName);
        Intrinsics.f(lobNameView, "itemView.findViewById(R.id.tvLOBName)");
        this.lobNameText = (TextView) lobNameView;
        View showMoreLessView = itemView.findViewById(ViewIds.btnShowMoreLess);
        Intrinsics.f(showMoreLessView, "itemView.findViewById(R.id.btnShowMoreLess)");
        this.showMoreLessButton = (TextView) showMoreLessView;
        View lobOrderIdView = itemView.findViewById(ViewIds.lobOrderIdTv);
        Intrinsics.f(lobOrderIdView, "itemView.findViewById(R.id.lobOrderIdTv)");
        this.lobOrderIdText = (TextView) lobOrderIdView;
        View subItemsView = itemView.findViewById(ViewIds.rvLobSubItems);
        Intrinsics.f(subItemsView, "itemView.findViewById(R.id.rvLobSubItems)");
        // Cast to RecyclerView, so the rvLobSubItems view must be one.
        this.subItemsList = (RecyclerView) subItemsView;
        View rentalAmountView = itemView.findViewById(ViewIds.tvRentalAmount);
        Intrinsics.f(rentalAmountView, "itemView.findViewById(R.id.tvRentalAmount)");
        this.rentalAmountText = (TextView) rentalAmountView;
        View billingPlanLabelView = itemView.findViewById(ViewIds.billingPlanDetailsLabelTv);
        // The lookup text in this message is shortened with an ellipsis, unlike the others.
        Intrinsics.f(billingPlanLabelView, "itemView.findViewById(R.…illingPlanDetailsLabelTv)");
        this.billingPlanDetailsLabel = (TextView) billingPlanLabelView;
        View lobComOrderItemIdView = itemView.findViewById(ViewIds.lobComOrderItemIdTv);
        Intrinsics.f(lobComOrderItemIdView, "itemView.findViewById(R.id.lobComOrderItemIdTv)");
        this.lobComOrderItemIdText = (TextView) lobComOrderItemIdView;
        View billingStatusView = itemView.findViewById(ViewIds.tvBillingStatus);
        Intrinsics.f(billingStatusView, "itemView.findViewById(R.id.tvBillingStatus)");
        this.billingStatusText = (TextView) billingStatusView;
        View defPlanDescView = itemView.findViewById(ViewIds.defPlanDescTv);
        Intrinsics.f(defPlanDescView, "itemView.findViewById(R.id.defPlanDescTv)");
        this.defPlanDescText = (TextView) defPlanDescView;
    }

    /**
     * Getters return the stored instances, so text or visibility set through them stays on the
     * view until set again, also after RecyclerView binds this holder to another item.
     */
    public final TextView getShowMoreLessButton() {
        return this.showMoreLessButton;
    }

    public final TextView getLobComOrderItemIdText() {
        return this.lobComOrderItemIdText;
    }

    public final TextView getLobOrderIdText() {
        return this.lobOrderIdText;
    }

    public final RecyclerView getSubItemsList() {
        return this.subItemsList;
    }

    public final TextView getBillingPlanDetailsLabel() {
        return this.billingPlanDetailsLabel;
    }

    public final TextView getBillingStatusText() {
        return this.billingStatusText;
    }

    public final TextView getDefPlanDescText() {
        return this.defPlanDescText;
    }

    public final TextView getLobNameText() {
        return this.lobNameText;
    }

    public final TextView getRentalAmountText() {
        return this.rentalAmountText;
    }

    public final TextView getStatusText() {
        return this.statusText;
    }

    public final View getVerticalDivider() {
        return this.verticalDivider;
    }
}
