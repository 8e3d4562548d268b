/*
 * Row holder for a filter-type list item; it looks up its text view once at construction and
 * exposes it for binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterTypeViewHolder extends RecyclerView.ViewHolder {

    private final TextView filterTypeText;

    public FilterTypeViewHolder(View itemView) {
        super(itemView);
        Intrinsics.g(itemView, "itemView");
        // The cast assumes the view with this id in the row layout is a TextView.
        View filterTypeView = itemView.findViewById(ViewIds3.item_filter_type);
        Intrinsics.f(filterTypeView, "itemView.findViewById(R.id.item_filter_type)");
        this.filterTypeText = (TextView) filterTypeView;
    }

    public final TextView getFilterTypeText() {
        return this.filterTypeText;
    }

}
