/*
 * Drives a RecyclerView of checkbox rows for one filter group at a time, taken from a map of group
 * to options. getItemCount and onBindViewHolder both read the list for selectedFilterType.
 * Toggling a box writes the new state into that FilterOption and moves the group's selected count
 * up or down by one. setFilterType swaps the group and redraws every row, so the options and their
 * checked flags persist in the shared map between group switches.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.ui_components.AirtelCheckBox;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.List;
import java.util.Map;

public final class FilterAdapter
        extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    /**
     * Keeps the caller's map object, not a copy, so option state written here is visible to
     * whoever built the map.
     */
    private final Map<FilterGroup, List<FilterOption>> filterMap;
    private FilterGroup selectedFilterType;

    public FilterAdapter(
            Map<FilterGroup, ? extends List<FilterOption>> map,
            FilterGroup filterGroup) {
        super();
        Intrinsics.checkNotNullParameter(map, "filterMap");
        Intrinsics.checkNotNullParameter(filterGroup, "filterType");
        // The wildcard type is narrowed by an unchecked cast so the map can be read as lists of
        // FilterOption.
        this.filterMap = (Map<FilterGroup, List<FilterOption>>) (Map) map;
        this.selectedFilterType = filterGroup;
    }

    @Override
    public FilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each inflated row hides its description view, so only the checkbox label shows.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds4.checkable_item, viewGroup, false);
        AirtelTextView airtelTextView = (AirtelTextView) view.findViewById(CheckableItemViewIds.tvDescription);
        Intrinsics.checkNotNullExpressionValue(airtelTextView, "itemview.tvDescription");
        AndroidExtsKt.gone(airtelTextView);
        Intrinsics.checkNotNullExpressionValue(view, "itemview");
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterAdapter.FilterViewHolder filterViewHolder, int n) {
        Intrinsics.checkNotNullParameter(filterViewHolder, "holder");
        // getItemCount returns 0 for a group with no list, so binding normally runs only with a
        // list present. n is within that list's size.
        List<FilterOption> list = this.filterMap.get(this.selectedFilterType);
        FilterOption filterOption = list != null ? list.get(n) : null;
        filterViewHolder.setPosition(n);
        // The old listener is removed before setChecked because a recycled holder still carries
        // the previous option's listener. Without this, the programmatic check would flip that
        // other option and skew the selected count. The listener is reattached afterwards for real
        // user taps.
        if (filterOption != null) {
            ((AirtelCheckBox) filterViewHolder.itemView.findViewById(CheckableItemViewIds.rbCheckBox)).setText(filterOption.getLabel());
            ((AirtelCheckBox) filterViewHolder.itemView.findViewById(CheckableItemViewIds.rbCheckBox)).setOnCheckedChangeListener(null);
            ((AirtelCheckBox) filterViewHolder.itemView.findViewById(CheckableItemViewIds.rbCheckBox)).setChecked(filterOption.isChecked());
            ((AirtelCheckBox) filterViewHolder.itemView.findViewById(CheckableItemViewIds.rbCheckBox))
                    .setOnCheckedChangeListener((compoundButton, isChecked) -> onItemCheckChanged(filterOption, this, compoundButton, isChecked));
        }
    }

    /**
     * Stores the new state on the option, then adjusts the current group's count from it. For
     * example, a count of 2 becomes 3 when a box is checked and returns to 2 when it is unchecked.
     * The count is tied to selectedFilterType at tap time, not to the group the option came from.
     */
    private static final void onItemCheckChanged(FilterOption filterOption, FilterAdapter filterAdapter, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
        filterOption.setChecked(isChecked);
        if (filterOption.isChecked()) {
            filterAdapter.selectedFilterType.setSelectedCount(filterAdapter.selectedFilterType.getSelectedCount() + 1);
        } else {
            filterAdapter.selectedFilterType.setSelectedCount(filterAdapter.selectedFilterType.getSelectedCount() - 1);
        }
    }

    /**
     * A full data-set refresh is used because both the row count and every row's content can
     * change with the group.
     */
    public final void setFilterType(FilterGroup filterGroup) {
        Intrinsics.checkNotNullParameter(filterGroup, "filterType");
        this.selectedFilterType = filterGroup;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<FilterOption> list = this.filterMap.get(this.selectedFilterType);
        // A group missing from the map shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    public final class FilterViewHolder
            extends RecyclerView.ViewHolder {
        private int position;

        public FilterViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemview");
            // The position stays -1 until onBindViewHolder sets it.
            this.position = -1;
        }

        public final void setPosition(int n) {
            this.position = n;
        }
    }

}
