/*
 * RecyclerView adapter that shows one filter name per row and tracks a single selected row.
 * Binding marks a filter selected when its row position equals selectedPosition, then picks the
 * selected or grey-border background from that flag. Tapping a name stores its position, passes
 * the name to the listener and rebinds all rows. The static accessors let the nested holder read
 * and write the adapter's private state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.cocp.data.model.FilterList;

import java.util.List;

public final class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterViewHolder> {
    private Context context;
    private List<FilterList> filters;
    private final Function1<String, Unit> onSelectListener;
    /**
     * -1 matches no row position, so until a tap every filter binds as unselected.
     */
    private int selectedPosition = -1;

    public FilterListAdapter(Context context, List<FilterList> filters, Function1<? super String, Unit> onSelectListner) {
        Intrinsics.g(context, "context");
        Intrinsics.g(onSelectListner, "onSelectListner");
        this.context = context;
        this.filters = filters;
        this.onSelectListener = (Function1<String, Unit>) onSelectListner;
    }

    public FilterListAdapter.FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.g(viewGroup, "viewGroup");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.adapter_reserve_number_filter, viewGroup, false);
        Intrinsics.f(itemView, "from(viewGroup.context)\n…filter, viewGroup, false)");
        return new FilterViewHolder(itemView);
    }

    public void onBindViewHolder(FilterListAdapter.FilterViewHolder vh, int position) {
        Intrinsics.g(vh, "vh");
        List<FilterList> filters = this.filters;
        vh.bind(filters != null ? filters.get(position) : null);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * The list must be non-null here, because a null count cannot be unboxed to int.
     */
    public int getItemCount() {
        Integer count;
        if (this.filters != null) {
            count = this.filters.size();
        } else {
            count = null;
        }
        Intrinsics.e(count);
        return count;
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;

        public final void bind(FilterList filter) {
            ((TextView) this.itemView.findViewById(ViewIds.filter_name)).setText(filter != null ? filter.getFilterName() : null);
            if (filter != null) {
                filter.setSelected(this.getAdapterPosition() == getSelectedPosition(FilterListAdapter.this));
            }

            // A null filter gives a null flag, which cannot be unboxed by the if below.
            Boolean selected = filter != null ? filter.isSelected() : null;
            Intrinsics.e(selected);
            if (selected) {
                ((LinearLayout) this.itemView.findViewById(ViewIds.lay)).setBackground(FilterListAdapter.this.getContext().getResources().getDrawable(Drawables.btn_cornor_selected));
            } else {
                ((LinearLayout) this.itemView.findViewById(ViewIds.lay)).setBackground(FilterListAdapter.this.getContext().getResources().getDrawable(Drawables.gry_border));
            }

            ((TextView) this.itemView.findViewById(ViewIds.filter_name)).setOnClickListener((view) -> {
                // The filter captured at bind time supplies the name, while the position is read
                // from the holder at click time.
                itemOnclick(FilterListAdapter.this, this, filter, view);
            });
        }

        private static final void itemOnclick(FilterListAdapter adapter, FilterViewHolder holder, FilterList filter, View view) {
            Intrinsics.g(adapter, "this$0");
            Intrinsics.g(holder, "this$1");
            // The position is stored before notifyDataSetChanged so the rebind sees the new
            // selection. A null filter or name reaches the listener as the text "null".
            FilterListAdapter.setSelectedPosition(adapter, holder.getAdapterPosition());
            FilterListAdapter.getOnSelectListener(adapter).invoke(String.valueOf(filter != null ? filter.getFilterName() : null));
            // Rebinds every row, since the previously selected position is not kept for a targeted
            // update.
            adapter.notifyDataSetChanged();

        }

        public FilterViewHolder(View v) {
            super(v);
            Intrinsics.g(v, "v");
            this.itemView = v;
        }
    }

    public static final int getSelectedPosition(FilterListAdapter adapter) {
        return adapter.selectedPosition;
    }

    public static final Function1 getOnSelectListener(FilterListAdapter adapter) {
        return adapter.onSelectListener;
    }

    public static final void setSelectedPosition(FilterListAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }
}
