package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.inbox.beans.MsisdnList;

import java.util.ArrayList;
import java.util.List;

public final class MsisdnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class MsisdnViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reads the given position from the adapter's current list, which must still hold that
         * index at bind time.
         */
        public final void bind(final int position) {
            View itemView = this.itemView;
            ((AppCompatTextView) itemView.findViewById(R.id.TvMobileNumber)).setText(
                    MsisdnListAdapter.this.getItems().get(position).getMsisdn());
            ((AppCompatTextView) itemView.findViewById(R.id.tvStatus)).setText(
                    MsisdnListAdapter.this.getItems().get(position).getStatus());
        }

        public MsisdnViewHolder(View itemView) {
            super(itemView);
        }
    }

    private List<? extends MsisdnList> items;

    public MsisdnListAdapter() {
        items = new ArrayList<MsisdnList>();
    }

    public final void updateItems(List<? extends MsisdnList> list, boolean append) {
        // A null list is ignored and triggers no refresh.
        if (list != null) {
            if (append) {
                // Appending adds to the current list in place. A list of another List type is
                // first copied into a new ArrayList.
                List<? extends MsisdnList> currentItems = this.items;
                if (!(currentItems instanceof ArrayList)) {
                    currentItems = new ArrayList<MsisdnList>(currentItems);
                    this.items = currentItems;
                }
                ((ArrayList<MsisdnList>) currentItems).addAll(list);
            } else {
                // Replace mode keeps the caller's list reference, so later changes the caller
                // makes show up here. A later append would also write into that list if it is an
                // ArrayList.
                this.items = list;
            }
            // Refreshes every row because no range is reported.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.status_update_item_layout, parent, false);
        return new MsisdnViewHolder(v);
    }

    public final List<MsisdnList> getItems() {
        // Returns the live list, not a copy.
        return (List<MsisdnList>) this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((MsisdnViewHolder) holder).bind(position);
    }
}
