/*
 * RecyclerView adapter that shows filter groups as text rows, with a green status icon on groups
 * marked selected. Each holder records the position it was last bound to. A click uses that index
 * to fetch the group, moves the background highlight from the previously clicked holder to the
 * clicked one, and passes the group to the callback. The previously clicked holder is kept in
 * `selected` for the next click.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ui_components.AirtelTextView;

import java.util.List;

public final class FilterTypeAdapter extends RecyclerView.Adapter<FilterTypeAdapter.FilterViewHolder> {

    private final List<FilterGroup> items;
    /**
     * Last clicked holder, null until the first click. It is read only to reset its row
     * background.
     */
    private FilterTypeAdapter.FilterViewHolder selected;
    private final Function1<FilterGroup, Unit> onSelected;

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Index of the bound item; -1 until onBindViewHolder runs.
         */
        private int position = -1;

        public FilterViewHolder(View itemview) {
            super(itemview);
            Intrinsics.g(itemview, "itemview");
        }

        public final int getItemIndex() {
            return this.position;
        }

        public final void setItemIndex(int index) {
            this.position = index;
        }
    }

    public FilterTypeAdapter(List<FilterGroup> filterTypeList, Function1<? super FilterGroup, Unit> filterTypeSelected) {
        Intrinsics.g(filterTypeList, "filterTypeList");
        Intrinsics.g(filterTypeSelected, "filterTypeSelected");
        // The list is kept by reference, so getItemCount and clicks see the caller's current
        // contents.
        this.items = filterTypeList;
        // A callback that accepts any supertype of FilterGroup also accepts FilterGroup, so the
        // narrowing cast holds.
        this.onSelected = (Function1<FilterGroup, Unit>) filterTypeSelected;
    }

    // Highlights the clicked row, resets the previously selected one and reports the choice.
    private void onItemClick(View view, FilterViewHolder filterViewHolder, View clicked) {
        Intrinsics.g(filterViewHolder, "$holder");

        // The view parameter is the clicked holder's own row, captured when the listener was
        // attached.
        view.setBackgroundResource(ColorIds.white_xlabs);
        FilterViewHolder previous = this.selected;
        // Skipping the same holder keeps a repeated click from clearing its own highlight. The
        // parameter `view` is reused here for the previous row.
        if (previous != null && previous != filterViewHolder && (view = previous.itemView) != null) {
            view.setBackgroundResource(ColorIds.color_f8f8f8);
        }
        this.selected = filterViewHolder;
        // Looks the group up by the index stored at the last bind, so the callback gets the item
        // currently shown in that row.
        this.onSelected.invoke(this.items.get(filterViewHolder.getItemIndex()));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder filterViewHolder, int position) {
        Intrinsics.g(filterViewHolder, "holder");
        FilterGroup filterType = this.items.get(position);
        ((AirtelTextView) filterViewHolder.itemView.findViewById(ViewIds3.item_filter_type)).setText(filterType.getTitle());
        // Stored so the click handler, attached once at creation, can find the item bound later.
        filterViewHolder.setItemIndex(position);
        // Both branches set the drawable, so a recycled row never keeps the icon of an item it
        // showed before.
        if (filterType.isSelected()) {
            ((AirtelTextView) filterViewHolder.itemView.findViewById(ViewIds3.item_filter_type)).setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.ic_status_circle_green, 0, 0, 0);
        } else {
            ((AirtelTextView) filterViewHolder.itemView.findViewById(ViewIds3.item_filter_type)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.g(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.item_filter_type, viewGroup, false);
        Intrinsics.f(inflate, "itemview");
        FilterViewHolder filterViewHolder = new FilterViewHolder(inflate);
        // The listener is attached once per holder rather than per bind. It reads the holder's
        // index at click time.
        inflate.setOnClickListener((view) -> {
            this.onItemClick(inflate, filterViewHolder, view);
        });
        return filterViewHolder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
