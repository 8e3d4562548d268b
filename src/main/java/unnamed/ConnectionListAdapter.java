/*
 * RecyclerView adapter for Profile.SiData rows with single-row selection. A click on a row calls
 * selectPosition, which clears the previously clicked item and works out whether the clicked row
 * counts as accepted. It then stores that result in the item, refreshes both rows and passes the
 * item and the result to clickHandler. selectedPosition is the shared state and starts at -1,
 * meaning no row has been clicked.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart_common.domain.sharedmodels.Profile;

import java.util.List;

import kotlin.text.StringsKt;

public final class ConnectionListAdapter extends RecyclerView.Adapter<SecondarySiViewHolder> {
    private final List<Profile.SiData> connections;
    private final boolean showHomesMatch;
    private final String homesId;
    private final Function2<Profile.SiData, Boolean, Unit> clickHandler;
    /**
     * Index of the last clicked row, or -1 before any click. It is used to clear and redraw the
     * previous row on the next click.
     */
    private int selectedPosition;

    /**
     * Clicking the same position twice does nothing. Example: previous row 1, click row 2 whose
     * eligibility is "accepted": row 1 is set false and redrawn, row 2 is set true, and the
     * handler gets (row 2, true).
     */
    private final void selectPosition(int position) {
        if (position != selectedPosition) {
            boolean isGcpAccepted;
            if (selectedPosition != -1) {
                ((Profile.SiData)connections.get(selectedPosition)).setSelected(false);
                notifyItemChanged(selectedPosition);
            }

            // The "ACCEPTED" compare ignores case. Otherwise the row counts only when homes
            // matching is on and a non-null homesId equals the row's homesId.
            if (!StringsKt.equals(((Profile.SiData)connections.get(position)).getGcpBundlingELigibility(), "ACCEPTED", true)) {
                if (showHomesMatch) {
                    String currentHomesId = homesId;
                    isGcpAccepted = currentHomesId != null && Intrinsics.areEqual(currentHomesId, ((Profile.SiData)connections.get(position)).getHomesId());
                } else {
                    isGcpAccepted = false;
                }
            } else {
                isGcpAccepted = true;
            }

            // The position moves even when the computed flag is false, so the new row can be
            // stored as not selected while selectedPosition points at it.
            selectedPosition = position;
            ((Profile.SiData)connections.get(position)).setSelected(isGcpAccepted);
            notifyItemChanged(selectedPosition);
            clickHandler.invoke(connections.get(position), isGcpAccepted);
        }

    }

    public SecondarySiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds4.row_add_existing_connection, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…      false\n            )");
        SecondarySiViewHolder holder = new SecondarySiViewHolder(view);
        ConnectionListAdapter adapter = this;
        SecondarySiViewHolder viewHolder = holder;
        View.OnClickListener clickListener = (new View.OnClickListener() {
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$this_apply");
                adapter.selectPosition(viewHolder.getAdapterPosition());
            }

        });
        viewHolder.itemView.setOnClickListener(clickListener);
        return viewHolder;
    }

    public void onBindViewHolder(SecondarySiViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Profile.SiData connection = (Profile.SiData)connections.get(position);
        boolean homesMatch = showHomesMatch;
        // Rows are drawn with the same showHomesMatch and homesId settings that the click logic
        // uses.
        holder.bind(connection, homesMatch, homesId);
    }

    public int getItemCount() {
        return connections.size();
    }

    /**
     * Keeps the caller's list itself, so the setSelected calls made on its items are visible
     * outside the adapter.
     */
    public ConnectionListAdapter(List<Profile.SiData> connectionsList, boolean showHomesMatch, String homesId, Function2<? super Profile.SiData, ? super Boolean, Unit> clickHandler) {
        super();
        Intrinsics.checkNotNullParameter(connectionsList, "connectionsList");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        connections = connectionsList;
        this.showHomesMatch = showHomesMatch;
        this.homesId = homesId;
        this.clickHandler = (Function2<Profile.SiData, Boolean, Unit>) clickHandler;
        selectedPosition = -1;
    }
}
