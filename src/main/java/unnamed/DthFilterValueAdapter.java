/*
 * RecyclerView adapter that lists the filter values of one selected filter type, read from a map
 * of type to value list. Counting and binding look up the current type's list on each call, so
 * setFilterType switches the shown list and redraws every row. A tap on a row's parent layout or
 * on its checkbox reports the current type and the row's adapter position through the
 * onValueSelected callback.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.data.models.dth_models_new.DTHFilterTypeData;
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterValueData;
import com.cyvobex.ui_components.AirtelCheckBox;

import java.util.ArrayList;
import java.util.HashMap;

public final class DthFilterValueAdapter extends RecyclerView.Adapter<FilterValueViewHolder> {

    /**
     * Not copied; read on every count and bind, so changes to these lists show after the next
     * notify.
     */
    private final HashMap<DTHFilterTypeData, ArrayList<DTHFilterValueData>> filterMap;
    /**
     * Key into filterMap; lookup follows the equals and hashCode of DTHFilterTypeData.
     */
    private DTHFilterTypeData selectedFilterType;
    private final Function2<DTHFilterTypeData, Integer, Unit> onValueSelected;

    public DthFilterValueAdapter(
            HashMap<DTHFilterTypeData, ArrayList<DTHFilterValueData>> filterMap,
            DTHFilterTypeData selectedFilterType,
            Function2<? super DTHFilterTypeData, ? super Integer, Unit> onValueSelected) {
        super();
        Intrinsics.checkNotNullParameter(filterMap, "filterMap");
        Intrinsics.checkNotNullParameter(selectedFilterType, "selectedFilterType");
        Intrinsics.checkNotNullParameter(onValueSelected, "onValueSelected");
        this.filterMap = filterMap;
        this.selectedFilterType = selectedFilterType;
        this.onValueSelected = (Function2<DTHFilterTypeData, Integer, Unit>) onValueSelected;
    }

    public FilterValueViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                LayoutIds4.row_dth_filter_value,
                viewGroup,
                false
        );
        Intrinsics.checkNotNullExpressionValue(
                itemView,
                "from(parent.context).inf\u2026      false\n            )"
        );
        // Listeners are set once per holder, not in bind, so they read the type and position at
        // tap time instead of values captured when the row was bound.
        FilterValueViewHolder viewHolder = new FilterValueViewHolder(itemView);
        DthFilterValueAdapter adapter = this;
        ((LinearLayout) viewHolder.itemView.findViewById(ViewIds3.ll_parent))
                .setOnClickListener(v -> onItemClick(adapter, viewHolder, v));
        ((AirtelCheckBox) viewHolder.itemView.findViewById(ViewIds3.cb_value))
                .setOnClickListener(v -> onCheckBoxClick(adapter, viewHolder, v));
        return viewHolder;
    }

    /**
     * The whole list changes with the type, so there are no item ranges to notify.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setFilterType(DTHFilterTypeData dTHFilterTypeData) {
        Intrinsics.checkNotNullParameter(dTHFilterTypeData, "filterType");
        this.selectedFilterType = dTHFilterTypeData;
        notifyDataSetChanged();
    }

    private static final void onItemClick(DthFilterValueAdapter adapter, FilterValueViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        // getAdapterPosition can return NO_POSITION (-1) while a layout is pending; that value is
        // passed to the callback unchanged.
        adapter.onValueSelected.invoke(adapter.selectedFilterType, holder.getAdapterPosition());
    }

    private static final void onCheckBoxClick(DthFilterValueAdapter adapter, FilterValueViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_apply");
        adapter.onValueSelected.invoke(adapter.selectedFilterType, holder.getAdapterPosition());
    }

    public void onBindViewHolder(FilterValueViewHolder filterValueViewHolder, int position) {
        Intrinsics.checkNotNullParameter(filterValueViewHolder, "holder");
        // With no list for the type, getItemCount is 0, and this would bind null instead of
        // failing. Example: type A maps to [v0, v1, v2]; the count is 3 and position 1 binds v1.
        ArrayList dTHFilterValueDataArrayList = this.filterMap.get(this.selectedFilterType);
        filterValueViewHolder.bind(
                dTHFilterValueDataArrayList != null ? (DTHFilterValueData) dTHFilterValueDataArrayList.get(position) : null
        );
    }

    public int getItemCount() {
        ArrayList<DTHFilterValueData> arrayList = this.filterMap.get(this.selectedFilterType);
        return arrayList != null ? arrayList.size() : 0;
    }
}
