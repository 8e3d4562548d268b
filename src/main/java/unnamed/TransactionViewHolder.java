/*
 * View holder for one transaction row: the constructor looks up ten AirtelTextViews once, and
 * getters hand them to whatever fills them, so binding code never searches the view tree. The
 * holder sets no text itself.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ui_components.AirtelTextView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Starts at -1, the value RecyclerView uses for NO_POSITION.
     */
    private int position = -1;
    /**
     * Views are final, so each holder keeps the same ten views for its whole life, which is what
     * lets RecyclerView reuse it across rows.
     */
    private final AirtelTextView label;
    private final AirtelTextView date;
    private final AirtelTextView number;
    private final AirtelTextView status;
    private final AirtelTextView cafNumber;
    private final AirtelTextView dataEntry;
    private final AirtelTextView dataReason;
    private final AirtelTextView productType;
    private final AirtelTextView type;
    private final AirtelTextView payment;

    /**
     * itemView goes to the ViewHolder constructor first and is stored there; this class keeps only
     * the child views.
     */
    public TransactionViewHolder(View itemView)
    {
        super(itemView);
        // Fails fast on a null itemView, before any lookup.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Every lookup below is checked non-null and then cast, so a layout missing any of the ten
        // ids throws at construction, and a view of another type under one of the ids throws
        // ClassCastException.
        View findViewById = itemView.findViewById(ViewIds3.lable_name);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.lable_name)");
        this.label = (AirtelTextView)findViewById;
        View findViewById2 = itemView.findViewById(ViewIds3.tv_date);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_date)");
        this.date = (AirtelTextView)findViewById2;
        View findViewById3 = itemView.findViewById(ViewIds3.tvNumber);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvNumber)");
        this.number = (AirtelTextView)findViewById3;
        View findViewById4 = itemView.findViewById(ViewIds3.tvStatus);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tvStatus)");
        this.status = (AirtelTextView)findViewById4;
        View findViewById5 = itemView.findViewById(ViewIds3.tv_caf_no);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tv_caf_no)");
        this.cafNumber = (AirtelTextView)findViewById5;
        View findViewById6 = itemView.findViewById(ViewIds3.tv_data_entry);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.tv_data_entry)");
        this.dataEntry = (AirtelTextView)findViewById6;
        View findViewById7 = itemView.findViewById(ViewIds3.tv_data_reason);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.tv_data_reason)");
        this.dataReason = (AirtelTextView)findViewById7;
        View findViewById8 = itemView.findViewById(ViewIds3.tvProductType);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.tvProductType)");
        this.productType = (AirtelTextView)findViewById8;
        View findViewById9 = itemView.findViewById(ViewIds3.tv_type);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.tv_type)");
        this.type = (AirtelTextView)findViewById9;
        View findViewById10 = itemView.findViewById(ViewIds3.tv_payment);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.tv_payment)");
        this.payment = (AirtelTextView)findViewById10;
    }

    /**
     * Getters return the cached views, so text set on them stays when the holder is recycled for
     * another row unless the binding code sets every field again.
     */
    public final AirtelTextView getLabel()
    {
        return this.label;
    }

    public final AirtelTextView getPayment()
    {
        return this.payment;
    }

    public final AirtelTextView getCafNumber()
    {
        return this.cafNumber;
    }

    public final AirtelTextView getDataEntry()
    {
        return this.dataEntry;
    }

    public final AirtelTextView getDataReason()
    {
        return this.dataReason;
    }

    public final AirtelTextView getDate()
    {
        return this.date;
    }

    public final AirtelTextView getNumber()
    {
        return this.number;
    }

    public final AirtelTextView getProductType()
    {
        return this.productType;
    }

    public final AirtelTextView getStatus()
    {
        return this.status;
    }

    public final AirtelTextView getType()
    {
        return this.type;
    }
}
