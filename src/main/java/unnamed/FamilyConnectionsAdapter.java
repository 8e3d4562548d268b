/*
 * RecyclerView adapter that shows family connections as rows with numbered headers. Tapping a
 * header expands or collapses that row's details and edit button. The expanded flag is stored on
 * each KycFamily, so onBindViewHolder reads it to choose expand or collapse, while toggleExpanded
 * and setExpandedPosition change it and request rebinds. expandedPosition tracks the last row
 * expanded, so that row can be cleared when another one opens. A row with a missing name, mobile
 * number or operator opens the editor through onEditDetailsClicked instead of expanding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.kyc.domain.models.KycFamily;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.AndroidExtsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FamilyConnectionsAdapter extends RecyclerView.Adapter<FamilyConnectionsAdapter.FamilyViewHolder> {
    /**
     * Caller's list, kept without copying and mutated in place through each item's expanded flag.
     * Any change the caller makes to it needs a matching notify call.
     */
    private final ArrayList<KycFamily> connectionsList;
    /**
     * Called with the adapter position of a row whose edit button was tapped, or whose details are
     * incomplete when its header is tapped.
     */
    private final Function1<Integer, Unit> onEditDetailsClicked;
    /**
     * Index of the row last opened through setExpandedPosition. It starts at 0 and is not adjusted
     * when the list changes size; setExpandedPosition falls back to 0 when it is out of range.
     */
    private int expandedPosition = 0;

    public FamilyConnectionsAdapter(ArrayList<KycFamily> connectionsList, Function1<? super Integer, Unit> onEditDetailsClicked) {
        Intrinsics.checkNotNullParameter(connectionsList, "connectionsList");
        Intrinsics.checkNotNullParameter(onEditDetailsClicked, "onEditDetailsClicked");
        this.connectionsList = connectionsList;
        this.onEditDetailsClicked = (Function1<Integer, Unit>) onEditDetailsClicked;
    }

    /**
     * An expanded row collapses, only that row is redrawn, and expandedPosition is left as it is.
     * A collapsed row counts as incomplete if its name, mobile number or operator is null or
     * empty; otherwise it goes through setExpandedPosition so the previously tracked row is
     * cleared.
     */
    private final void toggleExpanded(int position) {
        KycFamily connection = connectionsList.get(position);
        Intrinsics.checkNotNullExpressionValue(connection, "connectionsList[position]");
        KycFamily item = connection;

        if (item.isExpanded()) {
            item.setExpanded(false);
            notifyItemChanged(position);
        } else if (item.getName() == null || item.getName().length() == 0 ||
                item.getMobileNumber() == null || item.getMobileNumber().length() == 0 ||
                item.getOperator() == null || item.getOperator().length() == 0) {
            // Incomplete details open the editor instead of expanding the row
            onEditDetailsClicked.invoke(position);
        } else {
            setExpandedPosition(position);
        }
    }

    @Override
    public void onBindViewHolder(FamilyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        KycFamily connection = connectionsList.get(position);
        Intrinsics.checkNotNullExpressionValue(connection, "connectionsList[position]");
        KycFamily familyInfo = connection;
        ((AirtelTextView) holder.itemView.findViewById(ViewIds7.headerLabelTv)).setText("Connection - " + (position + 1));

        String mobileNumber = familyInfo.getMobileNumber();

        // Only the first row masks its number. A null number becomes "" first, so maskPhoneNumber
        // always receives a string. In other rows a null field prints as "null" in the
        // concatenation below.
        if (position == 0) {
            AadhaarDataMapper.Companion companion = AadhaarDataMapper.Companion;
            String rawMobileNumber = familyInfo.getMobileNumber();
            if (rawMobileNumber == null) {
                rawMobileNumber = "";
            }
            mobileNumber = companion.maskPhoneNumber(rawMobileNumber);
        }

        ((AirtelTextView) holder.itemView.findViewById(ViewIds7.detailsTv)).setText(
                familyInfo.getName() + " | " +
                        mobileNumber + " | " +
                        familyInfo.getRelation() + " | " +
                        familyInfo.getOperator()
        );

        // Holders are reused, so each bind must apply one state or the other. Otherwise a recycled
        // view could keep another row's expanded look.
        if (familyInfo.isExpanded()) {
            holder.expand();
        } else {
            holder.collapse();
        }
    }

    @Override
    public FamilyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds8.row_item_other_connection_details, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf\u2026lse\n                    )");
        FamilyViewHolder holder = new FamilyViewHolder(itemView);
        // Listeners are set once per holder and read the adapter position at click time, so they
        // stay correct after rows move. Clicks while the position is NO_POSITION are ignored.
        holder.itemView.findViewById(ViewIds7.headerLabelTv).setOnClickListener(view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) this.toggleExpanded(holder.getAdapterPosition()); });
        holder.itemView.findViewById(ViewIds7.editBt).setOnClickListener(view -> { if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) this.onEditDetailsClicked.invoke(holder.getAdapterPosition()); });

        return holder;
    }

    /**
     * Clears the flag on the previous row, sets it on the given row and redraws both; the same row is
     * redrawn only once. Example: with row 2 expanded, expanding row 0 redraws rows 0 and 2.
     */
    public final void setExpandedPosition(int row) {
        // Example: if the list shrank from 4 rows to 2 while expandedPosition was 3, row 0 is
        // cleared instead. The list must not be empty and row must be a valid index.
        if (expandedPosition >= connectionsList.size()) {
            expandedPosition = 0;
        }
        KycFamily expandedFamily = connectionsList.get(expandedPosition);
        Intrinsics.checkNotNullExpressionValue(expandedFamily, "connectionsList[currentExpanded]");
        expandedFamily.setExpanded(false);
        connectionsList.get(row).setExpanded(true);
        notifyItemChanged(row);
        if (row != expandedPosition) {
            notifyItemChanged(expandedPosition);
        }
        expandedPosition = row;
    }

    @Override
    public int getItemCount() {
        return connectionsList.size();
    }

    /**
     * Resets only the index; the expanded flags on the items stay as they are. The next
     * setExpandedPosition then clears row 0's flag.
     */
    public final void resetExpanded() {
        expandedPosition = 0;
    }

    /**
     * Holds no fields. expand and collapse look their views up by id on each call, and switch the
     * header's end arrow icon and the visibility of the details text and edit button.
     */
    public final class FamilyViewHolder extends RecyclerView.ViewHolder {

        public final void collapse() {
            ((AirtelTextView) itemView.findViewById(ViewIds7.headerLabelTv)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_blackish, 0);

            AirtelTextView airtelTextView = (AirtelTextView) itemView.findViewById(ViewIds7.detailsTv);
            Intrinsics.checkNotNullExpressionValue(airtelTextView, "itemView.detailsTv");
            AndroidExtsKt.gone(airtelTextView);

            AirtelButton airtelButton = (AirtelButton) itemView.findViewById(ViewIds7.editBt);
            Intrinsics.checkNotNullExpressionValue(airtelButton, "itemView.editBt");
            AndroidExtsKt.gone(airtelButton);
        }

        public final void expand() {
            ((AirtelTextView) itemView.findViewById(ViewIds7.headerLabelTv)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less_blackish, 0);

            AirtelTextView airtelTextView = (AirtelTextView) itemView.findViewById(ViewIds7.detailsTv);
            Intrinsics.checkNotNullExpressionValue(airtelTextView, "itemView.detailsTv");
            AndroidExtsKt.visible(airtelTextView);

            AirtelButton airtelButton = (AirtelButton) itemView.findViewById(ViewIds7.editBt);
            Intrinsics.checkNotNullExpressionValue(airtelButton, "itemView.editBt");
            AndroidExtsKt.visible(airtelButton);
        }

        public FamilyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
