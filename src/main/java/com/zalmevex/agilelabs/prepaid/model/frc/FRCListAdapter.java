/*
 * Shows a flat list of price points in a RecyclerView, where rows with itemType 0 are selectable
 * plans and every other row is a header. It tracks one selected row by position in
 * lastCheckedPosition, and getSelectedPlan reads that position back. The last row carries a toggle
 * that appends the extra plans from expandableList to the list or removes them again. The list
 * passed in is changed in place, so it must be modifiable.
 */
package com.zalmevex.agilelabs.prepaid.model.frc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.R;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class FRCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item type 0 marks a plan row; getItemViewType treats any other value as a header.
     */
    private static final int ITEM_TYPE = 0;
    private static final int HEADER_TYPE = 1;
    private final List<FRPricePoint> list;
    private Context context;
    /**
     * -1 means no plan is selected.
     */
    private int lastCheckedPosition = -1;
    private boolean isExpanded = false;
    /**
     * May be null, and then the toggle is never shown.
     */
    private List<FRPricePoint> expandableList;

    public FRCListAdapter(Context context, List<FRPricePoint> list, List<FRPricePoint> expandableList) {
        this.context = context;
        this.list = list;
        this.expandableList = expandableList;
    }

    /**
     * Appends the extras after the current rows, so a selected position stays valid and the toggle
     * moves to the new last row.
     */
    private void addItems() {
        isExpanded = true;
        list.addAll(expandableList);
        notifyDataSetChanged();
    }

    /**
     * Cuts off the last expandableList.size() rows, which are the ones addItems appended. For 8
     * shown rows plus 3 extras, subList(8, 11) is cleared back to 8. The selection is reset
     * because the selected row may have been among those removed.
     */
    private void removeItems() {
        if (expandableList != null) {
            lastCheckedPosition = -1;
            isExpanded = false;
            list.subList(list.size() - expandableList.size(), list.size()).clear();
            notifyDataSetChanged();
        }
    }

    public FRPricePoint getSelectedPlan() {
        return lastCheckedPosition >= 0 ? list.get(lastCheckedPosition) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder frcViewHolder = (ViewHolder) holder;
            // Set on every bind so a recycled view cannot keep a check from another position.
            frcViewHolder.pricePoint.setChecked(position == lastCheckedPosition);
            frcViewHolder.pricePoint.setText(String.format(context.getString(R.string.frc_price), list.get(position).getPrice()));
            // unescapeJava turns escape sequences stored in the description, such as a literal
            // backslash-n, into the real characters.
            frcViewHolder.description.setText(StringEscapeUtils.unescapeJava(list.get(position).getDesc()));
            // The toggle is shown only on the last row, and only when there are extra plans to expand
            if (position == list.size() - 1 && expandableList != null && expandableList.size() > 0) {
                frcViewHolder.viewMoreLessBtn.setVisibility(View.VISIBLE);
            } else {
                frcViewHolder.viewMoreLessBtn.setVisibility(View.GONE);
            }

            // Relabels on each bind because recycled views may carry the other label.
            frcViewHolder.viewMoreLessBtn.setText(isExpanded ?
                    frcViewHolder.itemView.getContext().getString(R.string.view_less_plans) :
                    frcViewHolder.itemView.getContext().getString(R.string.view_more_plans)
            );

            // Reads isExpanded when clicked, not when bound, so each click switches the current
            // state.
            frcViewHolder.viewMoreLessBtn.setOnClickListener(view -> {
                if (isExpanded) {
                    removeItems();
                    ((TextView) view).setText(view.getContext().getString(R.string.view_more_plans));
                } else {
                    addItems();
                    ((TextView) view).setText(view.getContext().getString(R.string.view_less_plans));
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.title.setText(list.get(position).getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        RecyclerView.ViewHolder holder;
        if (itemType == ITEM_TYPE) {
            // Plan rows use the item layout; anything else gets the header layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frc_list_item, parent, false);
            holder = new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frc_list_header, parent, false);
            holder = new HeaderViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getItemType() == ITEM_TYPE) {
            return ITEM_TYPE;
        } else {
            return HEADER_TYPE;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        TextView viewMoreLessBtn;
        RadioButton pricePoint;

        public ViewHolder(View itemView) {
            super(itemView);
            this.description = itemView.findViewById(R.id.description);
            this.pricePoint = itemView.findViewById(R.id.select);
            this.viewMoreLessBtn = itemView.findViewById(R.id.view_more_less);

            // Set once per holder. getAdapterPosition is read at click time so it reflects the row
            // the holder is bound to now. Both the old and the new rows are notified so the old
            // radio unchecks and the new one checks.
            pricePoint.setOnClickListener(view -> {
                int previous = lastCheckedPosition;
                lastCheckedPosition = getAdapterPosition();
                notifyItemChanged(previous);
                notifyItemChanged(lastCheckedPosition);
            });
        }
    }
}
