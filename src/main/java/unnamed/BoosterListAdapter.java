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

/**
 * Shows one of three lists, by priority: boosters, then top-ups, then schemes. Only the first
 * non-empty list is rendered.
 */
public final class BoosterListAdapter extends RecyclerView.Adapter<SummaryViewHolder> {
    private final List<Booster> boosters;
    private final List<SchemeData> schemeDetails;
    private final List<TopUpDetails> topUpDetails;

    public BoosterListAdapter(List<Booster> list, List<TopUpDetails> list2, List<SchemeData> list3) {
        this.boosters = list;
        this.topUpDetails = list2;
        this.schemeDetails = list3;
    }

    // Constructor with default arguments: each bit set in defaultsMask replaces the matching list with null.
    public BoosterListAdapter(List list, List list2, List list3, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : list, (defaultsMask & 2) != 0 ? null : list2, (defaultsMask & 4) != 0 ? null : list3);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SummaryViewHolder summaryViewHolder, int i) {
        boolean isSchemeListEmpty = true;
        String category = null;
        NullChecks.checkNotNullParameter(summaryViewHolder, "holder");
        Collection collection = this.boosters;
        if (!(collection == null || collection.isEmpty())) {
            // Position i indexes whichever list getItemCount measured, so both methods must keep
            // the same list order.
            Booster booster = this.boosters.get(i);
            View view = summaryViewHolder.itemView;
            ((AirtelTextView) view.findViewById(ViewIds3.boosterDescTv)).setText(booster.getDispName());
            View view2 = summaryViewHolder.itemView;
            ((AirtelTextView) view2.findViewById(ViewIds3.boosterRentalTv)).setText(UtilExtsKt.toPreINR(Integer.valueOf(booster.getPricePoint())));
            return;
        }
        Collection collection2 = this.topUpDetails;
        if (!(collection2 == null || collection2.isEmpty())) {
            TopUpDetails topUpDetails = this.topUpDetails.get(i);
            ((AirtelTextView) summaryViewHolder.itemView.findViewById(ViewIds3.boosterDescTv)).setText(topUpDetails.getName());
            TextView textView = (AirtelTextView) summaryViewHolder.itemView.findViewById(ViewIds3.boosterRentalTv);
            Double amount = topUpDetails.getAmount();
            // A null amount leaves the rental text empty rather than showing a price.
            textView.setText(amount != null ? UtilExtsKt.toPreINR(amount) : null);
            return;
        }
        Collection collection3 = this.schemeDetails;
        if (collection3 != null && !collection3.isEmpty()) {
            isSchemeListEmpty = false;
        }
        if (isSchemeListEmpty) {
            return;
        }

        SchemeData schemeData2 = this.schemeDetails.get(i);
        View view3 = summaryViewHolder.itemView;
        TextView descView = (AirtelTextView) view3.findViewById(ViewIds3.boosterDescTv);
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> attributes = schemeData2.getAttributes();
        if (attributes != null) {
            Object categoryValue = attributes.get("Category");
            if (categoryValue != null) {
                String string = categoryValue.toString();
                if (string != null) {
                    String lowerCase = string.toLowerCase();
                    NullChecks.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                    category = StringsKt.capitalize(lowerCase);
                }
            }
        }
        // If there is no Category attribute, no category text is written here.
        sb.append(category != null ? category : "");
        sb.append(" (");
        sb.append(schemeData2.getSelectedCount());
        // The description spans two lines to match the two prices in the rental view: the total
        // rental, then the total offering price.
        sb.append(")\nSecurity Deposit");
        descView.setText(sb.toString());
        TextView textView2 = (AirtelTextView) summaryViewHolder.itemView.findViewById(ViewIds3.boosterRentalTv);
        // The cast to int below truncates the total. For example, 250.75 × 3 = 752.25 is shown as
        // 752.
        double rental = schemeData2.getRental() * schemeData2.getSelectedCount();
        String strValueOf = String.valueOf(UtilExtsKt.toPreINR(Integer.valueOf((int) rental)));
        double offeringPrice = schemeData2.getOfferingPrice() * schemeData2.getSelectedCount();
        textView2.setText(strValueOf + "\n" + UtilExtsKt.toPreINR(Integer.valueOf((int) offeringPrice)));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public SummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NullChecks.checkNotNullParameter(viewGroup, "parent");
        // Passing false lets RecyclerView attach the row itself. The parent only supplies the
        // layout params.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.row_item_boosters, viewGroup, false);
        NullChecks.checkNotNullExpressionValue(viewInflate, "from(parent.context).inf\u2026lse\n                    )");
        return new SummaryViewHolder(viewInflate);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count comes from the first non-empty list, matching the list that binding renders.
        List<?> list = this.boosters;
        if (list == null || list.isEmpty()) {
            list = this.topUpDetails;
            if (list == null || list.isEmpty()) {
                List<SchemeData> schemeList = this.schemeDetails;
                return schemeList != null ? schemeList.size() : 0;
            }
        }
        return list.size();
    }
}
