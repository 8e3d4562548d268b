/*
 * RecyclerView adapter for single-choice slot rows. Each row's radio button shows either a fixed
 * book-anyway label or a formatted start-to-end time range. Its checked state follows the slot's
 * selected flag. A row click moves the selection by updating the old and new SlotsData flags and
 * redrawing only those two rows, while selectedPosition tracks the current choice.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.domain.model.slot_booking.SlotsData;
import com.cyvobex.ui_components.AirtelRadioButton;
import com.cyvobex.utility.Utility;

import java.util.ArrayList;

public final class SlotSelectionAdapter extends RecyclerView.Adapter<SlotSelectionAdapter.SlotViewHolder> {

    private final ArrayList<SlotsData> slots;
    private final Utility utility;

    /**
     * Index of the selected slot, or -1 when none is selected; it is given by the caller and is
     * expected to match the slots' selected flags.
     */
    private int selectedPosition;

    public SlotSelectionAdapter(ArrayList<SlotsData> slotsData,
                                Utility utility,
                                int selectedPosition) {
        super();
        slots = slotsData;
        this.utility = utility;
        this.selectedPosition = selectedPosition;
    }

    private void setSelectedPosition(int position) {
        // Clicking the row that is already selected does nothing, so a row cannot be deselected by
        // tapping it again.
        if (selectedPosition == position) {
            return;
        }

        // A value of -1 means there was no earlier selection, so there is no old row to clear or
        // redraw.
        if (selectedPosition != -1) {
            slots.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        this.selectedPosition = position;
        slots.get(position).setSelected(true);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.row_item_slot_selection, parent, false);

        final SlotViewHolder holder = new SlotViewHolder(view);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens rather than captured at bind time, so it
            // stays correct after rows move.
            setSelectedPosition(holder.getAdapterPosition());
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SlotViewHolder holder, int position) {
        Object slot = slots.get(position);

        SlotsData data = (SlotsData)slot;
        if (data.isBookAnyWay()) {
            AirtelRadioButton rb = (AirtelRadioButton)holder.itemView
                    .findViewById(ViewIds3.slotRb);
            rb.setText("Book anyways without time slot");
        }
        else {
            // A null start or end becomes an empty string before formatting. Both times are parsed
            // with the yyyy-MM-dd'T'HH:mm:ss pattern. The start keeps the date and opens a bracket
            // before its time, and the end gives only its time and the closing bracket, so the
            // label reads date [ start - end ].
            String startDate = formatDate(data.getStart() == null ? "" : data.getStart(),
                    "yyyy-MM-dd [ HH:mm");

            String endDate = formatDate(data.getEnd() == null ? "" : data.getEnd(),
                    "HH:mm ]");

            AirtelRadioButton rb = (AirtelRadioButton)holder.itemView
                    .findViewById(ViewIds3.slotRb);
            rb.setText(startDate + " - " + endDate);
        }
        ((AirtelRadioButton)holder.itemView.findViewById(ViewIds3.slotRb))
                .setChecked(data.isSelected());
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    /**
     * Converts a value from the fixed ISO-like input pattern to the given output pattern through
     * Utility.changeDateFormat.
     */
    private String formatDate(String start, String endFormat) {
        return utility
                .changeDateFormat(start, "yyyy-MM-dd'T'HH:mm:ss", endFormat);
    }

    /**
     * A plain holder: binding looks up the radio button through itemView on each call.
     */
    public final class SlotViewHolder extends RecyclerView.ViewHolder {

    public SlotViewHolder(View itemView) {
        super(itemView);
    }
}

}
