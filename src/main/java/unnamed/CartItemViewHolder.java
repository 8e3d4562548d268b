/*
 * Holds the views of one cart row, looked up once in the constructor. Binding code can then reach
 * the label, description, divider, arrow and nested sub-item list without repeating the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    private final ImageView arrow;

    private final View divider;
    private final TextView label;
    private final TextView description;
    private final RecyclerView subCartItems;
    /**
     * Stays -1 until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    public CartItemViewHolder(View view) {
        super(view);
        // Throws if the row view is null, before any lookup runs.
        Intrinsics.checkNotNullParameter(view, "custView");
        View labelView = view.findViewById(CartIds.labelCartItem);
        // Only the label is checked. The other lookups yield null when the layout lacks those ids,
        // so their getters can return null.
        Intrinsics.checkNotNullExpressionValue(labelView, "custView.findViewById(R.id.labelCartItem)");
        this.label = (TextView) labelView;
        this.description = (TextView) view.findViewById(CartIds.tvDescription);
        this.divider = view.findViewById(CartIds.divider1);
        this.arrow = (ImageView) view.findViewById(CartIds.btnArrow);
        this.subCartItems = (RecyclerView) view.findViewById(CartIds.rvSubCartItems);
    }

    public final ImageView getArrow() {
        return this.arrow;
    }

    public final View getDivider() {
        return this.divider;
    }

    public final TextView getTvDescription() {
        return this.description;
    }

    public final TextView getLabel() {
        return this.label;
    }

    public final RecyclerView getSubCartItems() {
        return this.subCartItems;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
