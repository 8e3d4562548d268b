/*
 * Shows an order summary list in a RecyclerView with two row kinds: header rows for models flagged
 * as headers and plan rows for the rest. getItemViewType picks the kind and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills the labels and amounts from each model's
 * order summary and colors rejected entries differently.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.dth.OrderSummaryAdapterModel;
import com.cyvobex.ui_components.AirtelTextView;

import java.util.ArrayList;

public final class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.OrderSummaryViewHolder> {
    /**
     * The caller's list is kept by reference, so after changing it the caller must notify the
     * adapter for rows to update.
     */
    private final ArrayList<OrderSummaryAdapterModel> summaryList;

    @Override
    public void onBindViewHolder(OrderSummaryViewHolder holder, int position) {
        OrderSummaryAdapterModel model = summaryList.get(position);
        OrderSummaryAdapterModel summaryModel = model;
        // holder.getItemViewType is the type given when the holder was created, so 0 here always
        // means the header layout with its header view IDs.
        if (holder.getItemViewType() == 0) {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerPlanLabelsTv))
                    .setTextColor(Color.parseColor(summaryModel.isRejected() ? "#ff003e" : "#333333"));
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerPlanAmountTv))
                    .setTextColor(Color.parseColor(summaryModel.isRejected() ? "#ff003e" : "#333333"));
            // With no order summary, the header shows a fixed title chosen by the rejected flag
            // and a blank amount; otherwise it shows the product name and the price with tax.
            if (summaryModel.getOrderSummary() == null) {
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerPlanLabelsTv)).setText(!summaryModel.isRejected() ? "Selected Plan" : "Rejected Plans");
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerPlanAmountTv)).setText("");
            } else {
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerPlanLabelsTv)).setText(summaryModel.getOrderSummary().getProductName());
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.headerPlanAmountTv)).setText(summaryModel.getOrderSummary().getPriceWithTax());
            }
        } else {
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.planLabelsTv))
                    .setTextColor(Color.parseColor(summaryModel.isRejected() ? "#ff003e" : "#333333"));
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.planAmountTv))
                    .setTextColor(Color.parseColor(summaryModel.isRejected() ? "#ff003e" : "#333333"));
            // An offer code is appended after the product name with a separator: a name of Basic
            // and a code of OFF10 give Basic | OFF10. In a plan row with no order summary, both
            // texts are set to null, which TextView shows as empty.
            if ((summaryModel.getOrderSummary() != null ? summaryModel.getOrderSummary().getOfferCode() : null) != null) {
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.planLabelsTv)).setText(
                        new StringBuilder().append(summaryModel.getOrderSummary() != null ? summaryModel.getOrderSummary().getProductName() : null)
                                .append(" | ")
                                .append(summaryModel.getOrderSummary() != null ? summaryModel.getOrderSummary().getOfferCode() : null)
                                .toString()
                );
            } else {
                ((AirtelTextView) holder.itemView.findViewById(ViewIds3.planLabelsTv)).setText(summaryModel.getOrderSummary() != null ? summaryModel.getOrderSummary().getProductName() : null);
            }
            ((AirtelTextView) holder.itemView.findViewById(ViewIds3.planAmountTv)).setText(summaryModel.getOrderSummary() != null ? summaryModel.getOrderSummary().getPriceWithTax() : null);
        }
    }

    @Override
    public OrderSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout; every other type gets the plan row layout.
        if (viewType == 0) {
            return new OrderSummaryViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_dth_order_summary_header, parent, false)
            );
        }
        return new OrderSummaryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_item_dth_order_summary, parent, false)
        );
    }

    public OrderSummaryAdapter(ArrayList<OrderSummaryAdapterModel> summaryList) {
        super();
        this.summaryList = summaryList;
    }

    @Override
    public int getItemCount() {
        return summaryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder and onBindViewHolder, which treat 0 as a header and
        // any other value as a plan row.
        return summaryList.get(position).isHeader() ? 0 : 1;
    }

    public final class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
        public OrderSummaryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
