/*
 * Shows a RecyclerView of plans, each row giving the first tariff's label, price, validity and
 * channel counts, plus a foldable channel grid. Expansion state lives in the AbpPlansData items
 * themselves. selectPlan keeps one row open by collapsing selectedPosition first. Tapping the
 * label goes through togglePlan. If a row has no channels, the fetch callback is invoked, and
 * setPlanChannels completes that path by storing the list and expanding the row. The bundle flag
 * switches pricing between the summed bundle and network-fee prices and the single price, and
 * shows or hides the extra price views.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.dth.AbpPlansData;
import com.cyvobex.cart.domain.model.dth.Channels;
import com.cyvobex.cart.domain.model.dth.TariffPack;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.UtilExtsKt;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Collection;

public final class PlanListAdapter3 extends RecyclerView.Adapter<PlanListAdapter3.PlanViewHolder> {
    /**
     * Shared list whose items are mutated in place: expanded flag and channel lists.
     */
    private final ArrayList<AbpPlansData> plansList;
    private final Context context;
    /**
     * Receives the row position whose channels must be loaded.
     */
    private final Function1<Integer, Unit> onFetchChannelRequested;
    private final Function1<Channels, Unit> onChannelDetailsSelected;
    private final Function1<Integer, Unit> onPlanSelected;
    /**
     * Starts at 0, so the first selection also collapses row 0.
     */
    private int selectedPosition;
    /**
     * True selects bundle pricing: label price is the sum of the two tariff prices, and the
     * separate price rows are shown.
     */
    private final boolean useBundlePrice;

    public PlanListAdapter3(
            Context context,
            ArrayList<AbpPlansData> plansList,
            boolean useBundlePrice,
            Function1<? super Integer, Unit> onPlanSelected,
            Function1<? super Integer, Unit> onFetchChannelRequested,
            Function1<? super Channels, Unit> onChannelDetailsSelected
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(plansList, "plansList");
        Intrinsics.checkNotNullParameter(onPlanSelected, "onPlanSelected");
        Intrinsics.checkNotNullParameter(onFetchChannelRequested, "onFetchChannelRequested");
        Intrinsics.checkNotNullParameter(onChannelDetailsSelected, "onChannelDetailsSelected");
        this.context = context;
        this.plansList = plansList;
        this.useBundlePrice = useBundlePrice;
        this.onPlanSelected = (Function1<Integer, Unit>) onPlanSelected;
        this.onFetchChannelRequested = (Function1<Integer, Unit>) onFetchChannelRequested;
        this.onChannelDetailsSelected = (Function1<Channels, Unit>) onChannelDetailsSelected;
    }

    private final void togglePlan(int position) {
        Object value = this.plansList.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "plansList[position]");
        AbpPlansData abpPlansData = (AbpPlansData) value;
        // An expanded row just collapses; only this row is redrawn.
        if (abpPlansData.isExpanded()) {
            abpPlansData.setExpanded(false);
            notifyItemChanged(position);
        } else {
            Collection<Channels> channels = abpPlansData.getChannels();
            if (channels != null && !channels.isEmpty()) {
                this.selectPlan(position);
            } else {
                // channels are not loaded yet, ask for them first
                this.onFetchChannelRequested.invoke(position);
            }
        }
    }

    /**
     * Collapses the previously selected row and expands the row at position. When position equals
     * selectedPosition, the row is set false then true, so it ends expanded.
     */
    private final void selectPlan(int position) {
        this.plansList.get(this.selectedPosition).setExpanded(false);
        this.plansList.get(position).setExpanded(true);
        // Both rows are notified so the old one redraws collapsed and the new one expanded.
        this.notifyItemChanged(position);
        this.notifyItemChanged(this.selectedPosition);
        this.selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(PlanViewHolder planViewHolder, int position) {
        Intrinsics.checkNotNullParameter(planViewHolder, "holder");
        Object value = this.plansList.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "plansList[position]");
        AbpPlansData abpPlansData = (AbpPlansData) value;
        // Only the first tariff pack of a plan is shown.
        Object value2 = abpPlansData.getTariffs().get(0);
        Intrinsics.checkNotNullExpressionValue(value2, "item.tariffs[0]");
        TariffPack tariffPack = (TariffPack) value2;

        AirtelTextView airtelTextView = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.planLabelTv);
        StringBuilder sb = new StringBuilder();
        sb.append(abpPlansData.getOfferDesc());
        sb.append(" - ");
        // Bundle mode adds the two prices with null as 0.0, e.g. 200.0 and null give 200.0.
        // Otherwise the single price is cast to int, dropping any fraction.
        Object preINR = this.useBundlePrice ?
                UtilExtsKt.toPreINR(Double.valueOf((tariffPack.getOePriceWithTax() != null ? tariffPack.getOePriceWithTax() : 0.0) + (tariffPack.getNcfPriceWithTax() != null ? tariffPack.getNcfPriceWithTax() : 0.0))) :
                UtilExtsKt.toPreINR(Integer.valueOf((int) tariffPack.getPriceWithTax()));
        sb.append(preINR);
        airtelTextView.setText(sb.toString());
        ((AirtelTextView) planViewHolder.itemView.findViewById(R.id.validityTv)).setText(tariffPack.getValidity() + " Days");
        ((AirtelTextView) planViewHolder.itemView.findViewById(R.id.noOfChannelsTv)).setText(tariffPack.getHdChannelCount() + " HD + " + tariffPack.getSdChannelCount() + " SD");

        // Holders are recycled, so both states are set explicitly on every bind.
        if (abpPlansData.isExpanded()) {
            planViewHolder.expand();

            Collection<Channels> channels = abpPlansData.getChannels();
            // With no channels loaded the grid is hidden even in an expanded row.
            if (channels == null || channels.isEmpty()) {
                RecyclerView recyclerView = (RecyclerView) planViewHolder.itemView.findViewById(R.id.planDetailsRv);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "holder.itemView.planDetailsRv");
                AndroidExtsKt.gone(recyclerView);
            } else {
                RecyclerView recyclerView = (RecyclerView) planViewHolder.itemView.findViewById(R.id.planDetailsRv);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "holder.itemView.planDetailsRv");
                AndroidExtsKt.visible(recyclerView);
                // A new layout manager and PlanChannelAdapter are attached on every bind of an
                // expanded row.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, 0, 1);
                int i2 = R.id.planDetailsRv;
                ((RecyclerView) planViewHolder.itemView.findViewById(i2)).setLayoutManager(layoutManager);
                RecyclerView recyclerView1 = (RecyclerView) planViewHolder.itemView.findViewById(i2);
                ArrayList<Channels> channels2 = abpPlansData.getChannels();
                Intrinsics.checkNotNull(channels2);
                recyclerView1.setAdapter(new PlanChannelAdapter(channels2, onChannelDetailsSelected));
            }
        } else {
            planViewHolder.collapse();
        }

        // Bundle mode shows the four price views and returns early. The tail of the method hides
        // them, since a recycled row may carry them visible.
        if (this.useBundlePrice) {
            AirtelTextView bundlePriceLabelTv = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.bundlePriceLabelTv);
            Intrinsics.checkNotNullExpressionValue(bundlePriceLabelTv, "holder.itemView.bundlePriceLabelTv");
            AndroidExtsKt.visible(bundlePriceLabelTv);

            AirtelTextView bundlePriceTv = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.bundlePriceTv);
            Intrinsics.checkNotNullExpressionValue(bundlePriceTv, "holder.itemView.bundlePriceTv");
            Double oePriceWithTax = tariffPack.getOePriceWithTax();
            // A missing price sets null text, leaving the view empty but visible.
            bundlePriceTv.setText(oePriceWithTax != null ? UtilExtsKt.toPreINR(oePriceWithTax) : null);
            AndroidExtsKt.visible(bundlePriceTv);

            AirtelTextView ncfPriceLabelTv = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.ncfPriceLabelTv);
            Intrinsics.checkNotNullExpressionValue(ncfPriceLabelTv, "holder.itemView.ncfPriceLabelTv");
            AndroidExtsKt.visible(ncfPriceLabelTv);

            AirtelTextView ncfPriceTv = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.ncfPriceTv);
            Intrinsics.checkNotNullExpressionValue(ncfPriceTv, "holder.itemView.ncfPriceTv");
            Double ncfPriceWithTax = tariffPack.getNcfPriceWithTax();
            ncfPriceTv.setText(ncfPriceWithTax != null ? UtilExtsKt.toPreINR(ncfPriceWithTax) : null);
            AndroidExtsKt.visible(ncfPriceTv);

            return;
        }

        AirtelTextView airtelTextView1 = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.bundlePriceLabelTv);
        Intrinsics.checkNotNullExpressionValue(airtelTextView1, "holder.itemView.bundlePriceLabelTv");
        AndroidExtsKt.gone(airtelTextView1);

        AirtelTextView airtelTextView2 = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.bundlePriceTv);
        Intrinsics.checkNotNullExpressionValue(airtelTextView2, "holder.itemView.bundlePriceTv");
        AndroidExtsKt.gone(airtelTextView2);

        AirtelTextView airtelTextView3 = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.ncfPriceLabelTv);
        Intrinsics.checkNotNullExpressionValue(airtelTextView3, "holder.itemView.ncfPriceLabelTv");
        AndroidExtsKt.gone(airtelTextView3);

        AirtelTextView airtelTextView4 = (AirtelTextView) planViewHolder.itemView.findViewById(R.id.ncfPriceTv);
        Intrinsics.checkNotNullExpressionValue(airtelTextView4, "holder.itemView.ncfPriceTv");
        AndroidExtsKt.gone(airtelTextView4);
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        PlanViewHolder ret = new PlanViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.row_item_dth_abp,
                        viewGroup,
                        false
                )
        );
        // The position is read when the click happens, not when the holder is created, so the
        // listener follows the holder through rebinding.
        ret.itemView.findViewById(R.id.planLabelTv).setOnClickListener(view -> this.togglePlan(ret.getAdapterPosition()));

        // The select button passes the position straight to the caller without changing expansion.
        ret.itemView.findViewById(R.id.selectPlanBt).setOnClickListener(view -> this.onPlanSelected.invoke(ret.getAdapterPosition()));
        return ret;
    }

    /**
     * Fills row i's channels and expands it. An existing list is cleared and refilled in place, so
     * 3 old channels replaced by 5 new ones leaves exactly the 5.
     */
    public final void setPlanChannels(int i, ArrayList<Channels> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "channels");
        if (this.plansList.get(i).getChannels() == null) {
            this.plansList.get(i).setChannels(new ArrayList<Channels>());
        } else {
            ArrayList arrayList2 = this.plansList.get(i).getChannels();
            if (arrayList2 != null) {
                arrayList2.clear();
            }
        }
        ArrayList<Channels> channels = this.plansList.get(i).getChannels();
        if (channels != null) {
            channels.addAll(arrayList);
        }
        // Expands the row even when the new list is empty; onBindViewHolder then hides the grid.
        this.selectPlan(i);
    }

    @Override
    public int getItemCount() {
        return this.plansList.size();
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public PlanViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Expanded rows show the up arrow and the details layout; collapse reverses both.
         */
        public final void expand() {
            ((AirtelTextView) itemView.findViewById(R.id.planLabelTv)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_dark, 0);
            ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.planDetailsCl);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.planDetailsCl");
            AndroidExtsKt.visible(constraintLayout);
        }

        public final void collapse() {
            ((AirtelTextView) itemView.findViewById(R.id.planLabelTv)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_dark, 0);
            ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.planDetailsCl);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.planDetailsCl");
            AndroidExtsKt.gone(constraintLayout);
        }
    }
}
