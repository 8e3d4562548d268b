/*
 * RecyclerView adapter for a mixed recommendation list. String entries become a single
 * not-interested row, and CatalogData entries are sorted by their upper-cased service type into
 * home, postpaid, broadband, prepaid, DTH or unknown rows. getItemViewType picks the type, and
 * onCreateViewHolder inflates one of three layouts and attaches click handlers. onBindViewHolder
 * fills in the count, the plus/minus states and a price of unit price times selected count. The
 * click handlers change selectedCount on the shared list entries in place, call notifyItemChanged
 * to rebind, and report through the two constructor callbacks.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.BroadbandPlans;
import com.cyvobex.cart.domain.model.CatalogData;
import com.cyvobex.cart.domain.model.CatalogHomePlans;
import com.cyvobex.cart.domain.model.DthPlans;
import com.cyvobex.cart.domain.model.PostpaidPlans;
import com.cyvobex.cart.domain.model.PrepaidPlans;
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;
import com.cyvobex.utility.ServiceType;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class RecommendationAdapter extends RecyclerView.Adapter<RecommendationAdapter.RecommendationViewHolder> {

    /**
     * Held by reference, so the click handlers' in-place count changes show up in the caller's
     * list. Each entry must be a String or a CatalogData; any other type makes the casts in
     * getItemViewType and the handlers throw ClassCastException.
     */
    private final ArrayList<Object> recommendations;
    /**
     * Called with true when the not-interested row is tapped, and with false after a home or
     * recommendation count changes.
     */
    private final Function1<Boolean, kotlin.Unit> onItemSelection;
    /**
     * Called with a row's adapter position when plus is tapped on a DTH item that has no pin code;
     * that tap leaves the count unchanged.
     */
    private final Function1<Integer, kotlin.Unit> onDthItemSelected;
    /**
     * View-type codes returned by getItemViewType; an item with a null or unmatched service type
     * gets TYPE_UNKNOWN and is bound by the generic branch of onBindViewHolder.
     */
    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_HOME = 1;
    private static final int TYPE_POSTPAID = 2;
    private static final int TYPE_BROADBAND = 3;
    public static final Companion Companion = new Companion(null);
    /**
     * Bound rows disable plus once the count reaches this value and disable minus at zero or
     * below. So a count of 0 leaves only plus usable, and a count of 1 leaves only minus usable.
     */
    private static final int MIN_SELECTED_COUNT = 1;
    private static final int TYPE_PREPAID = 4;
    private static final int TYPE_DTH = 5;
    private static final int TYPE_NOT_INTERESTED = 10;


    public RecommendationAdapter(ArrayList<Object> recommendationList,
                                 Function1<? super Boolean, kotlin.Unit> onItemSelection,
                                 Function1<? super Integer, kotlin.Unit> onDthItemSelected) {
        // Null arguments fail here, when the adapter is built, rather than later during binding or
        // on a click.
        Intrinsics.checkNotNullParameter(recommendationList, "recommendationList");
        Intrinsics.checkNotNullParameter(onItemSelection, "onItemSelection");
        Intrinsics.checkNotNullParameter(onDthItemSelected, "onDthItemSelected");
        this.recommendations = recommendationList;
        // Unchecked casts that only narrow the static type; nothing is checked at runtime.
        this.onItemSelection = (Function1<Boolean, kotlin.Unit>) onItemSelection;
        this.onDthItemSelected = (Function1<Integer, kotlin.Unit>) onDthItemSelected;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class RecommendationViewHolder extends RecyclerView.ViewHolder {
        public RecommendationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    @Override
    public int getItemCount() {
        return recommendations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // String entries are tested first so they never reach the CatalogData cast below; their
        // text is never read.
        if (recommendations.get(position) instanceof String) {
            return TYPE_NOT_INTERESTED;
        }

        CatalogData catalogData = (CatalogData) recommendations.get(position);
        String serviceType = catalogData.getServiceType();
        if (serviceType != null) {
            // Only the item's value is upper-cased, so an item saying "postpaid" and one saying
            // "POSTPAID" get the same view type.
            serviceType = serviceType.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
        } else {
            serviceType = null;
        }
        // Intrinsics.areEqual accepts null, so a missing service type fails every test and returns
        // TYPE_UNKNOWN; the first matching ServiceType wins.
        return Intrinsics.areEqual(serviceType, ServiceType.HOME.getServiceType()) ? TYPE_HOME :
                Intrinsics.areEqual(serviceType, ServiceType.POSTPAID.getServiceType()) ? TYPE_POSTPAID :
                        Intrinsics.areEqual(serviceType, ServiceType.BROADBAND.getServiceType()) ? TYPE_BROADBAND :
                                Intrinsics.areEqual(serviceType, ServiceType.PREPAID.getServiceType()) ? TYPE_PREPAID :
                                        Intrinsics.areEqual(serviceType, ServiceType.DTH.getServiceType()) ? TYPE_DTH : TYPE_UNKNOWN;
    }

    @Override
    public void onBindViewHolder(RecommendationViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");


        // Home rows go to bindHomeSummary, not-interested rows are left exactly as inflated, and
        // every other type shares the binding below.
        if (holder.getItemViewType() == TYPE_HOME) {
            bindHomeSummary(holder, position);
        } else if (holder.getItemViewType() != TYPE_NOT_INTERESTED) {

            // Read as CatalogData for the count and button states common to all non-home types;
            // each branch below casts the same entry again to its own plan class.
            CatalogData recData = (CatalogData) recommendations.get(position);

            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceCountTv)).setText(String.valueOf(recData.getSelectedCount()));

            // The minus button's enabled state and its background change together, so at zero it
            // is greyed as well as inactive.
            if (recData.getSelectedCount() <= 0) {
                AirtelTextView recMinusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.recMinusTv);
                Intrinsics.checkNotNullExpressionValue(recMinusTv, "holder.itemView.recMinusTv");
                ViewExtensionsKt2.disableView(recMinusTv);
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recMinusTv))
                        .setBackgroundResource(DrawableRes2.bg_round_square_grayish);
            } else {
                AirtelTextView recMinusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.recMinusTv);
                Intrinsics.checkNotNullExpressionValue(recMinusTv, "holder.itemView.recMinusTv");
                ViewExtensionsKt2.enableView(recMinusTv);
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recMinusTv))
                        .setBackgroundResource(DrawableRes2.bg_rounded_square_blue);
            }

            if (recData.getSelectedCount() >= MIN_SELECTED_COUNT) {

                AirtelTextView recPlusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.recPlusTv);
                recPlusTv.setBackgroundResource(DrawableRes2.bg_round_square_grayish);
                Intrinsics.checkNotNullExpressionValue(recPlusTv, "holder.itemView.recPlusTv");
                ViewExtensionsKt2.disableView(recPlusTv);
            } else {
                AirtelTextView recPlusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.recPlusTv);
                Intrinsics.checkNotNullExpressionValue(recPlusTv, "holder.itemView.recPlusTv");
                ViewExtensionsKt2.enableView(recPlusTv);
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recPlusTv))
                        .setBackgroundResource(DrawableRes2.bg_rounded_square_blue);
            }

            // An int price times the count is widened to double, then cast back to int for
            // toPreINR, so only whole units are shown.
            double displayPrice;
            if (holder.getItemViewType() == TYPE_POSTPAID) {
                // getItemViewType checked only the service type string; this cast also needs the
                // entry to be a PostpaidPlans instance, or it throws.
                PostpaidPlans postpaidCatalogObj = (PostpaidPlans) recommendations.get(position);

                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobRecommendationTv)).setText(ServiceType.POSTPAID
                        .getDisplayName().toUpperCase());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productLabelTv)).setText(postpaidCatalogObj.getBrand());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productPlanDetailsTv)).setText("");
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalLabelTv)).setText("Net Rental");

                // The unit price is truncated before multiplying, and a null price counts as 0.
                // For example, 499.99 with a count of 1 gives 499, and with a count of 0 gives 0.
                int unitPriceValue = postpaidCatalogObj.getUnitPrice() != null ?
                        (int) postpaidCatalogObj.getUnitPrice().doubleValue() : 0;

                displayPrice = unitPriceValue * postpaidCatalogObj.getSelectedCount();
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalTv))
                        .setText(UtilExtsKt.toPreINR(Integer.valueOf((int) displayPrice)));
            } else if (holder.getItemViewType() == TYPE_PREPAID) {
                // Prepaid rows set only the heading and price; the label, plan details and price
                // label are set to empty text.
                PrepaidPlans prepaidCatalogObj = (PrepaidPlans) recommendations.get(position);

                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobRecommendationTv))
                        .setText(ServiceType.PREPAID.getDisplayName().toUpperCase());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productLabelTv)).setText("");
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productPlanDetailsTv)).setText("");
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalLabelTv)).setText("");

                int unitPriceValue = prepaidCatalogObj.getUnitPrice() != null ?
                        (int) prepaidCatalogObj.getUnitPrice().doubleValue() : 0;

                displayPrice = unitPriceValue * prepaidCatalogObj.getSelectedCount();
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalTv))
                        .setText(UtilExtsKt.toPreINR(Integer.valueOf((int) displayPrice)));
            } else if (holder.getItemViewType() == TYPE_BROADBAND) {

                // Broadband rows get their plan-details line from buildBroadbandDetails and label
                // the price as net rental, like postpaid rows.
                BroadbandPlans broadbandCatalogObj = (BroadbandPlans) recommendations.get(position);


                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobRecommendationTv))
                        .setText(ServiceType.BROADBAND.getDisplayName().toUpperCase());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productLabelTv)).setText("");
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productPlanDetailsTv))
                        .setText(buildBroadbandDetails(broadbandCatalogObj));
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalLabelTv)).setText("Net Rental");

                int unitPriceValue = broadbandCatalogObj.getUnitPrice() != null ?
                        (int) broadbandCatalogObj.getUnitPrice().doubleValue() : 0;

                displayPrice = unitPriceValue * broadbandCatalogObj.getSelectedCount();
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalTv))
                        .setText(UtilExtsKt.toPreINR(Integer.valueOf((int) displayPrice)));
            } else if (holder.getItemViewType() == TYPE_DTH) {
                // DTH rows show the set-top-box type and "category | description"; string
                // concatenation prints a null field as the word null.
                DthPlans dthObj = (DthPlans) recommendations.get(position);
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobRecommendationTv)).setText(ServiceType.DTH
                        .getDisplayName().toUpperCase());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productLabelTv)).setText(dthObj.getStbType());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productPlanDetailsTv))
                        .setText(dthObj.getStbCategory() + " | " + dthObj.getStbDesc());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalLabelTv)).setText("Price");

                int unitPriceValue = dthObj.getUnitPrice() != null ?
                        (int) dthObj.getUnitPrice().doubleValue() : 0;

                displayPrice = unitPriceValue * dthObj.getSelectedCount();
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalTv))
                        .setText(UtilExtsKt.toPreINR(Integer.valueOf((int) displayPrice)));

            } else {
                // Rows of unknown type get a heading from displayNameByType, with a null service
                // type passed as the empty string, and no other labels.
                CatalogData defaultData = (CatalogData) recommendations.get(position);
                AirtelTextView lobRecommendationTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.lobRecommendationTv);
                ServiceType.Companion companion = ServiceType.Companion;
                String serviceType = defaultData.getServiceType();
                lobRecommendationTv.setText(companion
                        .displayNameByType(serviceType == null ? "" : serviceType));

                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productLabelTv)).setText("");
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.productPlanDetailsTv)).setText("");
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalLabelTv)).setText("");

                int unitPriceValue = defaultData.getUnitPrice() != null ?
                        (int) defaultData.getUnitPrice().doubleValue() : 0;


                displayPrice = unitPriceValue * defaultData.getSelectedCount();
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.recServiceNetRentalTv))
                        .setText(UtilExtsKt.toPreINR(Integer.valueOf((int) displayPrice)));
            }
        }
    }

    /**
     * Binds a home row. It shows the add/remove group and the count, and enables minus and plus
     * with the same 0-or-1 rule as other rows but without changing backgrounds. It then sets the
     * HOME display name and the price, and fills the nested list with the item's plans.
     */
    private void bindHomeSummary(RecommendationViewHolder holder, int position) {
        final CatalogHomePlans homeData = (CatalogHomePlans) recommendations.get(position);

        ConstraintLayout addRemoveCl = (ConstraintLayout) holder.itemView.findViewById(ViewIds3.addRemoveCl);
        Intrinsics.checkNotNullExpressionValue(addRemoveCl, "holder.itemView.addRemoveCl");
        AndroidExtsKt.visible(addRemoveCl);

        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.serviceCountTv))
                .setText(String.valueOf(homeData.getSelectedCount()));

        if (homeData.getSelectedCount() <= 0) {
            AirtelTextView minusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.minusTv);
            Intrinsics.checkNotNullExpressionValue(minusTv, "holder.itemView.minusTv");
            ViewExtensionsKt2.disableView(minusTv);
        } else {
            AirtelTextView minusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.minusTv);
            Intrinsics.checkNotNullExpressionValue(minusTv, "holder.itemView.minusTv");
            ViewExtensionsKt2.enableView(minusTv);
        }

        if (homeData.getSelectedCount() >= MIN_SELECTED_COUNT) {
            AirtelTextView plusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.plusTv);
            Intrinsics.checkNotNullExpressionValue(plusTv, "holder.itemView.plusTv");
            ViewExtensionsKt2.disableView(plusTv);
        } else {
            AirtelTextView plusTv = (AirtelTextView) holder.itemView.findViewById(ViewIds3.plusTv);
            Intrinsics.checkNotNullExpressionValue(plusTv, "holder.itemView.plusTv");
            ViewExtensionsKt2.enableView(plusTv);
        }

        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.lobTypeTv)).setText(ServiceType.HOME.getDisplayName());

        int unitPriceValue = homeData.getUnitPrice() != null ?
                (int) homeData.getUnitPrice().doubleValue() : 0;

        // Same truncated price rule as the other rows: a unit price of 1200.5 with a count of 1
        // shows 1200.
        double displayPrice = unitPriceValue * homeData.getSelectedCount();
        ((AirtelTextView) holder.itemView.findViewById(ViewIds3.serviceNetRentalTv))
                .setText(UtilExtsKt.toPreINR(Integer.valueOf((int) displayPrice)));

        RecyclerView cartSummaryRv = (RecyclerView) holder.itemView.findViewById(ViewIds3.cartSummaryRv);
        ArrayList<HomePlans> plans = homeData.getPlans();
        // A null plan list becomes an empty one, so the nested list still gets an adapter and
        // shows nothing. A new HomePlansAdapter is set on every bind, replacing the one a recycled
        // holder had.
        if (plans == null) {
            plans = new ArrayList<>();
        }
        cartSummaryRv.setAdapter(new HomePlansAdapter(plans));
    }

    /**
     * A rental type of "ARP", compared ignoring case, adds the months part. For example, speed
     * "512", quota 50 and 12 ARP months give "Upto 512 Kbps | 50 GB | 12 months ARP". A null speed
     * puts the word null at the start.
     */
    private String buildBroadbandDetails(BroadbandPlans broadbandCatalogObj) {
        if (StringsKt.equals(broadbandCatalogObj.getRentalType(), "ARP", true)) {
            return formatSpeed(broadbandCatalogObj.getBillPlanSpeed()) + " | "
                    + broadbandCatalogObj.getBillPlanQuota() + " GB | "
                    + broadbandCatalogObj.getArpRentalMonth() + " months ARP";
        } else {
            return formatSpeed(broadbandCatalogObj.getBillPlanSpeed()) + " | "
                    + broadbandCatalogObj.getBillPlanQuota() + " GB";
        }
    }

    /**
     * Reads the value as Kbps. Below 1024 the original string is kept. Otherwise it is divided by
     * 1024 and truncated to Mbps, and if that is still 1024 or more it is divided again to Gbps.
     * For example, "1536" gives "Upto 1 Mbps" and "2097152" gives "Upto 2 Gbps". A non-numeric
     * string makes Double.parseDouble throw NumberFormatException.
     */
    private String formatSpeed(String speed) {
        if (speed != null) {
            return Double.parseDouble(speed) < 1024.0D
                    ? "Upto " + speed + " Kbps"
                    : ((int) (Double.parseDouble(speed) / 1024) < 1024
                    ? "Upto " + (int) (Double.parseDouble(speed) / 1024) + " Mbps"
                    : "Upto " + (int) ((int) (Double.parseDouble(speed) / 1024) / 1024) + " Gbps");
        } else {
            return null;
        }
    }

    @Override
    public RecommendationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecommendationViewHolder holder;

        // Three layouts serve all view types: one for the not-interested row, one for home rows,
        // and a shared layout for postpaid, prepaid, broadband, DTH and unknown rows.
        if (viewType == TYPE_NOT_INTERESTED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_not_interested_recommendation, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026                        )");
            holder = new RecommendationViewHolder(view);
            final RecommendationAdapter adapter1 = this;
            holder.itemView.setOnClickListener(view1 -> onNotInterestedClick(adapter1, view1));
        } else if (viewType == TYPE_HOME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_home_summary, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026                        )");
            holder = new RecommendationViewHolder(view);

            // Listeners are attached once per holder and read the holder's adapter position on
            // each click, so after recycling they act on whatever item the holder currently shows.
            final RecommendationViewHolder holder2 = holder;
            final RecommendationAdapter adapter = this;
            holder.itemView.findViewById(ViewIds3.minusTv).setOnClickListener(v -> onHomeMinusClick(adapter, holder2, v));
            ((AirtelTextView) holder2.itemView.findViewById(ViewIds3.plusTv)).setOnClickListener(v -> onHomePlusClick(adapter, holder2, v));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_recommendation, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026                        )");
            holder = new RecommendationViewHolder(view);

            final RecommendationViewHolder holder2 = holder;
            final RecommendationAdapter adapter = this;
            holder.itemView.findViewById(ViewIds3.recMinusTv).setOnClickListener(v -> onRecMinusClick(adapter, holder2, v));
            ((AirtelTextView) holder2.itemView.findViewById(ViewIds3.recPlusTv)).setOnClickListener(v -> onRecPlusClick(adapter, holder2, v));
        }

        return holder;
    }

    /**
     * Leaves the list unchanged and only reports true to onItemSelection.
     */
    private static void onNotInterestedClick(RecommendationAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        Function1<Boolean, kotlin.Unit> show = adapter.onItemSelection;

        show.invoke(Boolean.TRUE);


    }

    private static void onHomeMinusClick(RecommendationAdapter adapter, RecommendationViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$this_apply");
            CatalogData homeData = (CatalogData) adapter.recommendations.get(holder.getAdapterPosition());
            // Changes the shared item in place with no lower bound here; the count stays at zero
            // or above only because the bound minus button is disabled at zero.
            homeData.setSelectedCount(homeData.getSelectedCount() - 1);
            // Rebinding the row refreshes the count, price and button states from the new value
            // before the caller is told.
            adapter.notifyItemChanged(holder.getAdapterPosition());

            Function1<Boolean, kotlin.Unit> show = adapter.onItemSelection;

            show.invoke(Boolean.FALSE);
        }



    private static void onHomePlusClick(RecommendationAdapter adapter, RecommendationViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        CatalogData homeData = (CatalogData) adapter.recommendations.get(holder.getAdapterPosition());
        // No upper bound here either; the bound plus button is disabled once the count reaches
        // MIN_SELECTED_COUNT.
        homeData.setSelectedCount(homeData.getSelectedCount() + 1);
        adapter.notifyItemChanged(holder.getAdapterPosition());
        Function1<Boolean, kotlin.Unit> show = adapter.onItemSelection;

        show.invoke(Boolean.FALSE);
    }

    /**
     * Same decrement, rebind and report as onHomeMinusClick, applied to a recommendation row.
     */
    private static void onRecMinusClick(RecommendationAdapter adapter, RecommendationViewHolder holder,  View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        CatalogData plansItem = (CatalogData) adapter.recommendations.get(holder.getAdapterPosition());
        plansItem.setSelectedCount(plansItem.getSelectedCount() - 1);
        adapter.notifyItemChanged(holder.getAdapterPosition());
        Function1<Boolean, kotlin.Unit> show = adapter.onItemSelection;

        show.invoke(Boolean.FALSE);
    }

    /**
     * The DTH test compares the service type with DTH's display name, ignoring case, rather than
     * the service-type value that getItemViewType uses. In that branch the count, the rebind and
     * onItemSelection are all skipped. Every other item is incremented like a home row.
     */
    private static void onRecPlusClick(RecommendationAdapter adapter, RecommendationViewHolder holder,  View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        CatalogData plansItem = (CatalogData) adapter.recommendations.get(holder.getAdapterPosition());
        // A DTH item without a pin code is handed to the caller instead of being counted
        if (StringsKt.equals(plansItem.getServiceType(), ServiceType.DTH.getDisplayName(), true) && plansItem.getPinCode() == null) {
            Function1<Integer, kotlin.Unit> show = adapter.onDthItemSelected;

            show.invoke(holder.getAdapterPosition());

        } else {
            CatalogData plansItem2 = (CatalogData) adapter.recommendations.get(holder.getAdapterPosition());
            plansItem2.setSelectedCount(plansItem2.getSelectedCount() + 1);
            adapter.notifyItemChanged(holder.getAdapterPosition());
            Function1<Boolean, kotlin.Unit> show = adapter.onItemSelection;

            show.invoke(Boolean.FALSE);
        }
    }
}
