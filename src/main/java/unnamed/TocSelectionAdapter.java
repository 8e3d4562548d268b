/*
 * Single-choice RecyclerView list of PlanItem2 labels in which each item's selected flag decides
 * its look and selectedPosition tracks the flagged index. The constructor and replaceItems point
 * selectedPosition at the first flagged item; a click on another enabled row moves the flag,
 * refreshes both rows and reports the choice to the listener. Disabled items show gray and ignore
 * clicks.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;

import java.util.List;

public final class TocSelectionAdapter extends RecyclerView.Adapter<TocSelectionAdapter.SelectionViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int position,PlanItem2 selectionTypeData);
    }

    /**
     * The reference is final but replaceItems refills this same list, so the caller's list object
     * changes too.
     */
    private final List<PlanItem2> items;
    private final OnItemSelectedListener listener;

    private int selectedPosition;

    public PlanItem2 getSelectedItem() {

        // -1 means nothing is selected and yields null.
        return selectedPosition == -1 ? null : items.get(selectedPosition);

    }

    public TocSelectionAdapter(List<PlanItem2> items,
                               OnItemSelectedListener listener) {

        Intrinsics.checkNotNullParameter(items,"items");
        Intrinsics.checkNotNullParameter(listener,"listener");

        this.items = items;
        this.listener = listener;
        this.selectedPosition = -1;

        int size=items.size();

        // The scan stops at the first flagged item; for flags false, true, true, selectedPosition
        // becomes 1.
        for (int i=0; i<size; i++){
            if(this.items.get(i).isSelected()){
                this.selectedPosition = i;
                break;
            }
        }
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent,"parent");

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_toc_type_selection,
                        parent, false);

        return new SelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder,"holder");

        PlanItem2 item = items.get(position);

        holder.getTextView().setText(item.getLabel());

        // Disabled takes precedence: a disabled item gets the disabled circle even if its flag is
        // set.
        if (item.isDisabled()) {

            holder.getTextView().setTextColor(Color.GRAY);
            holder.getTextView().setBackgroundResource(
                    R.drawable.toc_selection_circle_disable);

        } else {

            // The look follows the item's flag, not selectedPosition, so the two must be kept in
            // step.
            if (item.isSelected()) {

                holder.getTextView().setTextColor(Color.WHITE);
                holder.getTextView().setBackgroundResource(
                        R.drawable.toc_selection_circle_selected);

            } else {

                holder.getTextView().setTextColor(Color.BLACK);
                holder.getTextView().setBackgroundResource(
                        R.drawable.toc_selection_circle_unselected);
            }
        }

        // The lambda captures the bind-time position for the guard, while the handler notifies and
        // stores holder.getAdapterPosition().
        holder.getItemView().setOnClickListener(
                v -> onItemClicked(this, position, item, holder, v)
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void replaceItems(List<PlanItem2> dataFromArray) {

        Intrinsics.checkNotNullParameter(dataFromArray,"dataFromArray");

        // dataFromArray must not be this same list, since clear() would empty it before addAll
        // copies it.
        items.clear();
        items.addAll(dataFromArray);
        notifyDataSetChanged();
        // The new items' selected flags are scanned, and the first flagged item is tracked.
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
    }

    private static final void onItemClicked(TocSelectionAdapter adapter,
                                            int position, PlanItem2 selectionTypeData,
                                            SelectionViewHolder holder, View view
    ) {

        Intrinsics.checkNotNullParameter(adapter,"this$0");
        Intrinsics.checkNotNullParameter(selectionTypeData,"$selectionTypeData");
        Intrinsics.checkNotNullParameter(holder,"$holder");

        // Tapping the already selected row changes nothing, so a selection cannot be cleared by
        // tapping.
        if (adapter.selectedPosition != position) {

            // Disabled items cannot be selected
            if (!selectionTypeData.isDisabled()) {

                // This row, which is not at selectedPosition, becomes selected.
                selectionTypeData.setSelected(true);
                adapter.notifyItemChanged(holder.getAdapterPosition());

                int previousPosition = adapter.selectedPosition;

                // Runs before selectedPosition is overwritten, so it still names the old row whose
                // flag is cleared and which is refreshed.
                if (previousPosition != -1) {
                    adapter.items.get(previousPosition).setSelected(false);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }

                adapter.selectedPosition = holder.getAdapterPosition();

                // Listener fires after both rows are refreshed; moving from row 0 to row 2 unflags
                // item 0, flags item 2, sets selectedPosition to 2 and calls onItemSelected(2,
                // item).
                adapter.listener.onItemSelected(holder.getAdapterPosition(), selectionTypeData);

            }
        }

    }

    /**
     * Holds the row view and its tvSelection TextView, looked up once per inflation.
     */
    public static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        private final View itemView;

        public SelectionViewHolder(View view) {

            super(view);

            Intrinsics.checkNotNullParameter(view,"view");

            this.itemView = view;
            this.textView = view.findViewById(R.id.tvSelection);
        }

        public final TextView getTextView() {
            return this.textView;
        }

        public final View getItemView() {
            return this.itemView;
        }

    }
}
