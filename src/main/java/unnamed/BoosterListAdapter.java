/*
 * Shows one row per item of exactly one of three lists (boosters, top-ups or schemes) in a
 * two-text row layout for a RecyclerView. The lists are checked in that fixed order, and the first
 * one that is non-null and non-empty supplies both the item count and the data bound at each
 * position. Later lists are ignored even when they hold items. Each row puts a description into
 * one text view and a price formatted by toPreINR into the other. Scheme rows build two lines from
 * the Category attribute, the selected count, and the rental and offering price each multiplied by
 * that count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.Booster;
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData;
import com.cyvobex.cart_common.domain.sharedmodels.TopUpDetails;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.UtilExtsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

public final class BoosterListAdapter extends RecyclerView.Adapter<SummaryViewHolder> {
    private final List<Booster> boosters;
    private final List<SchemeData> schemeDetails;
    private final List<TopUpDetails> topUpDetails;

    /**
     * Keeps the given list references as they are, and any of them may be null; a null list is
     * treated the same as an empty one in both binding and counting.
     */
    public BoosterListAdapter(List<Booster> list, List<TopUpDetails> list2, List<SchemeData> list3) {
        this.boosters = list;
        this.topUpDetails = list2;
        this.schemeDetails = list3;
    }

    // Constructor with default arguments: each bit set in defaultsMask replaces the matching list with null.
    public BoosterListAdapter(List list, List list2, List list3, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) passes null for boosters and schemes, so only the
        // top-up list is kept.
        this((defaultsMask & 1) != 0 ? null : list, (defaultsMask & 2) != 0 ? null : list2, (defaultsMask & 4) != 0 ? null : list3);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SummaryViewHolder summaryViewHolder, int position) {
        boolean isSchemeListEmpty = true;
        String category = null;
        NullChecks.checkNotNullParameter(summaryViewHolder, "holder");
        Collection boosterItems = this.boosters;
        if (!(boosterItems == null || boosterItems.isEmpty())) {
            // The position indexes whichever list getItemCount measured, so both methods must keep
            // the same list order.
            Booster booster = this.boosters.get(position);
            View descItemView = summaryViewHolder.itemView;
            ((AirtelTextView) descItemView.findViewById(ViewIds3.boosterDescTv)).setText(booster.getDispName());
            View rentalItemView = summaryViewHolder.itemView;
            ((AirtelTextView) rentalItemView.findViewById(ViewIds3.boosterRentalTv)).setText(UtilExtsKt.toPreINR(Integer.valueOf(booster.getPricePoint())));
            return;
        }
        Collection topUpItems = this.topUpDetails;
        if (!(topUpItems == null || topUpItems.isEmpty())) {
            TopUpDetails topUpDetails = this.topUpDetails.get(position);
            ((AirtelTextView) summaryViewHolder.itemView.findViewById(ViewIds3.boosterDescTv)).setText(topUpDetails.getName());
            TextView rentalView = (AirtelTextView) summaryViewHolder.itemView.findViewById(ViewIds3.boosterRentalTv);
            Double amount = topUpDetails.getAmount();
            // A missing amount sets null text, which leaves the price view blank instead of
            // formatting a value.
            rentalView.setText(amount != null ? UtilExtsKt.toPreINR(amount) : null);
            return;
        }
        Collection schemeItems = this.schemeDetails;
        if (schemeItems != null && !schemeItems.isEmpty()) {
            isSchemeListEmpty = false;
        }
        if (isSchemeListEmpty) {
            return;
        }

        SchemeData schemeData = this.schemeDetails.get(position);
        View itemView = summaryViewHolder.itemView;
        TextView descView = (AirtelTextView) itemView.findViewById(ViewIds3.boosterDescTv);
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> attributes = schemeData.getAttributes();
        if (attributes != null) {
            // The key lookup is case-sensitive, and a value of any type is accepted because it is
            // turned into text with toString.
            Object categoryValue = attributes.get("Category");
            if (categoryValue != null) {
                String categoryText = categoryValue.toString();
                if (categoryText != null) {
                    String lowerCase = categoryText.toLowerCase();
                    NullChecks.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                    // For example, a Category of "PREMIUM" becomes "premium" and then "Premium",
                    // so with two selected the description reads "Premium (2)" followed by the
                    // deposit line.
                    category = StringsKt.capitalize(lowerCase);
                }
            }
        }
        // If there is no Category attribute, no category text is written here.
        sb.append(category != null ? category : "");
        sb.append(" (");
        sb.append(schemeData.getSelectedCount());
        // The description spans two lines to match the two prices in the rental descItemView: the total
        // rental, then the total offering price.
        sb.append(")\nSecurity Deposit");
        descView.setText(sb.toString());
        TextView rentalView = (AirtelTextView) summaryViewHolder.itemView.findViewById(ViewIds3.boosterRentalTv);
        // Both totals are truncated by the int cast before formatting, so a product of 299.25 (a
        // rental of 99.75 with 3 selected) is shown as 299.
        double rental = schemeData.getRental() * schemeData.getSelectedCount();
        String rentalText = String.valueOf(UtilExtsKt.toPreINR(Integer.valueOf((int) rental)));
        double offeringPrice = schemeData.getOfferingPrice() * schemeData.getSelectedCount();
        rentalView.setText(rentalText + "\n" + UtilExtsKt.toPreINR(Integer.valueOf((int) offeringPrice)));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public SummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the list itself, while
        // passing the parent still gives the row its layout params.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_boosters, viewGroup, false);
        NullChecks.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026lse\n                    )");
        return new SummaryViewHolder(itemView);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count comes from the first non-empty list, matching the list that binding renders.
        List<?> list = this.boosters;
        if (list == null || list.isEmpty()) {
            list = this.topUpDetails;
            if (list == null || list.isEmpty()) {
                List<SchemeData> schemeList = this.schemeDetails;
                // When all three lists are null or empty the count is 0, so onBindViewHolder is
                // never called.
                return schemeList != null ? schemeList.size() : 0;
            }
        }
        return list.size();
    }
}
