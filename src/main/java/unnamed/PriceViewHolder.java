/*
 * Row holder that looks up the price text and the btnMore image button once, at construction.
 * Binding code then reaches them through the getters without searching the view again. The row
 * layout must contain both ids.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class PriceViewHolder extends RadioItemViewHolder {

    private final TextView tvPrice;

    private final ImageButton btnMore;

    public PriceViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Each lookup is checked right away, so a missing view is caught when the holder is built,
        // not later during binding.
        View findViewById = itemView.findViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvPrice)");
        this.tvPrice = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.btnMore);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.btnMore)");
        this.btnMore = (ImageButton) findViewById2;
    }

    public final ImageButton getMoreButton() {
        return this.btnMore;
    }


    public final TextView getPriceView() {
        return this.tvPrice;
    }
}
