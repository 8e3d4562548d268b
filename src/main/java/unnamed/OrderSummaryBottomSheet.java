/*
 * Bottom sheet that lists a DTH plan order summary. showSummary inflates the layout, installs it
 * as the content view, expands it and calls bindSummary. bindSummary fills the labels and builds
 * one adapter list from the summary map. The proceed button runs the onProceed callback and then
 * dismisses the sheet.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models.DthPlanSummaryData;
import com.cyvobex.cart.data.models.dth_models.OrderSummary;
import com.cyvobex.cart.domain.model.dth.OrderSummaryAdapterModel;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.UtilExtsKt;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class OrderSummaryBottomSheet
extends BaseBottomSheetDialog {
    /**
     * Callback run when proceed is tapped; its result is ignored.
     */
    private final ResultProvider<Unit> onProceed;

    private final void bindSummary(DthPlanSummaryData dthSummaryData, String dthType) {
        // The click listener and the box-type label are set on every bind; dthType "Y" gives the
        // primary label, and any other value, including empty, gives the secondary label.
        this.findViewById(ViewIds4.proceedBt).setOnClickListener(view -> OrderSummaryBottomSheet.onProceedClicked(this, view));
        ((AirtelTextView)this.findViewById(ViewIds4.boxTypeTv)).setText(Intrinsics.areEqual(dthType, "Y") ? "Primary DTH" : "Secondary DTH");
        ArrayList<OrderSummaryAdapterModel> items = new ArrayList<>();
        ArrayList<OrderSummaryAdapterModel> feeItems = new ArrayList<>();
        ArrayList<OrderSummaryAdapterModel> rejectedItems = new ArrayList<>();
        // A null map leaves all three lists empty, so the adapter gets an empty list. Keys other
        // than the two handled ones are skipped.
        Map orderSummaryDetails = dthSummaryData.getOrderSummaryDetails();
        if (orderSummaryDetails != null) {
            for (Map.Entry entry : (Set<Map.Entry>)orderSummaryDetails.entrySet()) {
                String key = (String)entry.getKey();
                if (Intrinsics.areEqual(key, "Order Summary")) {
                    // A single row with a null summary, flagged as header, opens the section; the
                    // empty check keeps it to one row.
                    if (items.isEmpty()) {
                        OrderSummaryAdapterModel model = new OrderSummaryAdapterModel(null);
                        model.setHeader(true);
                        items.add(model);
                    }
                    for (OrderSummary summary : (Iterable<OrderSummary>)entry.getValue()) {
                        String productName = summary.getProductName();
                        // Only the exact names "Activation fee" and "Installation fee" are split
                        // out; all other products stay in place as plain rows.
                        if (!Intrinsics.areEqual(productName, "Activation fee") && !Intrinsics.areEqual(productName, "Installation fee")) {
                            items.add(new OrderSummaryAdapterModel(summary));
                            continue;
                        }
                        // Fees are listed after the regular order items
                        OrderSummaryAdapterModel model = new OrderSummaryAdapterModel(summary);
                        // Fee rows carry the header flag, unlike regular product rows.
                        model.setHeader(true);
                        feeItems.add(model);
                    }
                    continue;
                }
                if (!Intrinsics.areEqual(key, "Rejected And Remove Topups")) continue;
                // The rejected section gets its own opening row, flagged both header and rejected,
                // and every row in it is flagged rejected.
                if (rejectedItems.isEmpty()) {
                    OrderSummaryAdapterModel model = new OrderSummaryAdapterModel(null);
                    model.setHeader(true);
                    model.setRejected(true);
                    rejectedItems.add(model);
                }
                for (OrderSummary summary : (Iterable<OrderSummary>)entry.getValue()) {
                    OrderSummaryAdapterModel model = new OrderSummaryAdapterModel(summary);
                    model.setRejected(true);
                    rejectedItems.add(model);
                }
            }
        }
        ((AirtelTextView)this.findViewById(ViewIds4.netAmountTv)).setText(UtilExtsKt.toPreINR(Integer.valueOf(dthSummaryData.getTotalPrice())));
        // The final order does not depend on map iteration. For example, Order Summary [PlanA,
        // Activation fee] plus one rejected top-up gives header, PlanA, Activation fee, rejected
        // header, top-up.
        items.addAll(feeItems);
        items.addAll(rejectedItems);
        ((RecyclerView)this.findViewById(ViewIds4.orderSummaryRv)).setAdapter(new OrderSummaryAdapter(items));
    }

    private static final void onProceedClicked(OrderSummaryBottomSheet sheet, View view) {
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // The callback runs before dismiss, so it executes while the sheet is still showing.
        sheet.onProceed.invoke();
        sheet.dismiss();
    }

    public final void showSummary(DthPlanSummaryData dthSummaryData, String dthType) {
        Intrinsics.checkNotNullParameter(dthSummaryData, "dthSummaryData");
        Intrinsics.checkNotNullParameter(dthType, "dthType");
        // A fresh view is inflated on each call and replaces any previous content.
        View view = this.getLayoutInflater().inflate(LayoutIds4.bottom_sheet_dth_order_summary, null);
        this.setCancelable(true);
        this.setContentView(view);
        this.expandFullHeight();
        // bindSummary must follow setContentView, because its findViewById calls search the
        // content view just set.
        this.bindSummary(dthSummaryData, dthType);
        this.show();
    }

    public OrderSummaryBottomSheet(Context context, ResultProvider<Unit> onProceed) {
        super(context, StyleIds2.XBottomSheetTheme_FullScreen);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onProceed, "onProceed");
        this.onProceed = onProceed;
    }
}
