/*
 * RecyclerView adapter listing SIM-swap inbox CAF records, with pages appended through submitList
 * and an optional trailing progress row. The loading flag adds one position after the items.
 * getItemViewType gives that last position the loading type and every other position item type 1.
 * onCreateViewHolder then inflates the progress layout for any type other than the item type. Item
 * rows copy each text field with empty-string fallbacks and hand the row's record to the listener
 * when the payment view is clicked.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.utility.AndroidExtsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class InboxOrderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<SimSwapInboxResponse.SimSwapInboxResult.SimSwapInboxCaf> items = new ArrayList<>();
    private boolean loading;
    private final int itemViewType = 1;
    /**
     * Never assigned here, so it stays 0, which differs from itemViewType 1 and selects the
     * progress layout.
     */
    private int loadingViewType;
    private EventListener3 listener;

    @Override
    public int getItemCount() {
        // Example: 10 items while loading gives 11 positions, and the 11th is the progress row.
        return this.items.size() + (this.loading ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == this.itemViewType) {
            View view = layoutInflater.inflate(LayoutIds4.layout_simswap_inbox_order_item, parent, false);
            holder = new TransactionViewHolder(view);
        } else {
            View view = layoutInflater.inflate(LayoutIds4.layout_progress, parent, false);
            holder = new SimpleViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With loading on and 10 items, position 10 equals getItemCount() - 1 and gets the loading
        // type, while positions 0 to 9 get the item type.
        return this.loading && position == this.getItemCount() - 1 ? this.loadingViewType : this.itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransactionViewHolder) {
            // Only positions below items.size() carry the item type, so this index is always in
            // range.
            SimSwapInboxResponse.SimSwapInboxResult.SimSwapInboxCaf item = this.items.get(position);
            TransactionViewHolder transactionHolder = (TransactionViewHolder) holder;

            String customerName = item != null ? item.getCustomerName() : null;
            transactionHolder.getLabel().setText(customerName != null ? customerName : "");

            String cafNumber = item != null ? item.getCafNumber() : null;
            transactionHolder.getCafNumber().setText(cafNumber != null ? cafNumber : "");

            String date = item != null ? item.getCafGenerationDatePart() : null;
            transactionHolder.getDate().setText(date != null ? date : "");

            String msisdn = item != null ? item.getMsisdn() : null;
            transactionHolder.getNumber().setText(msisdn != null ? msisdn : "");

            String retailerLoginId = item != null ? item.getRetailerLoginId() : null;
            transactionHolder.getDataEntry().setText(retailerLoginId != null ? retailerLoginId : "");

            // The label is bold HTML, and a missing reason is shown as NA.
            String failureReason = new StringBuilder().append("<b>Failure Reason: </b>")
                    .append(item != null && item.getFailureReasonOrDefault() != null
                            ? item.getFailureReasonOrDefault() : "NA").toString();
            transactionHolder.getDataReason().setText(Html.fromHtml(failureReason == null ? "NA" : failureReason));

            String status = item != null ? item.getStatus() : null;
            transactionHolder.getStatus().setText(status != null ? status : "");

            String productType = item != null ? item.getProductType() : null;
            transactionHolder.getProductType().setText(productType != null ? productType : "");

            String kycType = item != null ? item.getKycType() : null;
            transactionHolder.getType().setText(kycType != null ? kycType : "");

            // The payment view is shown when a performa number is present, otherwise hidden.
            String performaNo = item != null ? item.getPerformaNo() : null;
            if (performaNo == null || StringsKt.trim(performaNo).toString() == null
                    || AndroidExtsKt.visible(transactionHolder.getPayment()) == null) {
                AndroidExtsKt.gone(transactionHolder.getPayment());
            }

            // Each bind installs a new click handler for this position. The handler reads the
            // adapter's listener at click time, so a listener set after binding still receives
            // clicks.
            transactionHolder.getPayment().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EventListener3 currentListener = InboxOrderAdapter2.this.listener;
                    if (currentListener != null) {
                        currentListener.handle(InboxOrderAdapter2.this.items.get(position));
                    }

                }
            });
        } else if (holder instanceof SimpleViewHolder) {
        }

    }

    /**
     * Empties the list but leaves the loading flag as it is, so a progress row can remain.
     */
    public final void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends instead of replacing, so each page adds to the earlier ones; call clearItems first
     * to start over. A null list makes addAll throw.
     */
    public final void submitList(List<SimSwapInboxResponse.SimSwapInboxResult.SimSwapInboxCaf> contentPagedList) {
        this.items.addAll(contentPagedList);
        this.notifyDataSetChanged();
    }

    public final void setListener(EventListener3 listener) {
        this.listener = listener;
    }

    /**
     * Acts only when the flag changes. The progress row sits at index items.size(), so with 5
     * items, turning loading on inserts position 5 and turning it off removes position 5.
     */
    public final void setLoading(boolean loading) {
        if (this.loading != loading) {
            if (this.loading) {
                this.notifyItemRemoved(this.items.size());
            } else {
                this.notifyItemInserted(this.items.size());
            }

            this.loading = loading;
        }

    }


}
