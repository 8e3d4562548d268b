/*
 * RecyclerView adapter for parent orders in which at most one row is expanded at a time. Each row
 * shows the order id, customer email and name, and holds a nested RecyclerView whose
 * SubOrderAdapter gets that order's sub-orders. Tapping a sub-order passes its SubOrderBean to the
 * OnSubOrderClickListener. selectedPosition is the shared state: the arrow's click handler toggles
 * it and redraws the rows involved, and onBindViewHolder reads it to turn the arrow and show or
 * hide the nested list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.inbox.beans.IInboxDetailsClickListner;
import com.android.postpaid_jk.homes.model.ParentOrderBean;
import com.android.postpaid_jk.homes.model.SubOrderBean;

import java.util.List;

public class ParentOrderAdapter extends RecyclerView.Adapter<ParentOrderAdapter.HeaderViewHolder> implements View.OnClickListener, DataClearable<ParentOrderBean> {

    private Context context;
    private List<ParentOrderBean> items;
    /**
     * -1 means no row is expanded. Otherwise it holds the adapter position of the one expanded
     * row.
     */
    private int selectedPosition = -1;

    private final OnSubOrderClickListener listener;

    public interface OnSubOrderClickListener {
        void onSubOrderClick(SubOrderBean subOrderBean);
    }

    public ParentOrderAdapter(Context context, List<ParentOrderBean> items, OnSubOrderClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_homes_inbox_header, parent, false);
        return new HeaderViewHolder(itemView, listener);
    }


    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        ParentOrderBean item = items.get(position);
        // A new listener is set on every bind. It reads holder.getAdapterPosition() when clicked
        // rather than the bound position, so it uses the row's current place after items shift.
        holder.arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 expanded, tapping row 2 redraws row 2 and sets -1. Tapping
                // row 5 instead sets 5, then redraws rows 2 and 5.
                if (selectedPosition != -1 && selectedPosition == holder.getAdapterPosition()) {
                    // If the clicked item is already selected, deselect it and collapse the expandable layout
                    if (selectedPosition != -1) {
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = -1;
                } else {
                    // Otherwise select the clicked item and expand it
                    int previousPosition = selectedPosition;
                    selectedPosition = holder.getAdapterPosition();
                    // Redraw the previously expanded row so it shows collapsed.
                    if (previousPosition != -1) {
                        notifyItemChanged(previousPosition);
                    }
                    notifyItemChanged(selectedPosition);
                }
            }
        });

        holder.titleView.setText("ORDER ID : " + item.getParentOrderId());
        holder.emailView.setText(item.getCustomerEmail());
        holder.nameView.setText(item.getCustomerName());
        // Sub-orders are set on every bind because a recycled holder still carries the previous
        // order's list.
        holder.subOrderAdapter.setData(item.getSubOrders());

        // Update the expandable layout visibility
        holder.arrowView.setRotation(selectedPosition == position ? 180f : 0f);
        // This compares against the bound position, while the click handler uses the adapter
        // position at click time.
        holder.recyclerView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

    }

    /**
     * Each holder creates one SubOrderAdapter and keeps it for its whole life; onBindViewHolder
     * only swaps its data.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView nameView;
        private TextView emailView;
        private ImageView arrowView;
        private RecyclerView recyclerView;
        private SubOrderAdapter subOrderAdapter;

        public HeaderViewHolder(View itemView, OnSubOrderClickListener listener) {
            super(itemView);


            titleView = itemView.findViewById(com.zalmevex.agilelabs.simswap.R.id.tvHeader);
            nameView = itemView.findViewById(com.zalmevex.agilelabs.simswap.R.id.tvCustomerName);
            emailView = itemView.findViewById(com.zalmevex.agilelabs.prepaid.R.id.tvEmailId);
            arrowView = itemView.findViewById(R.id.arrowDown);
            recyclerView = itemView.findViewById(R.id.recycler_view);

            // Only inbox clicks are forwarded, after mapping the position through
            // subOrderAdapter.getItem; the other two callbacks do nothing.
            subOrderAdapter = new SubOrderAdapter(itemView.getContext(), new IInboxDetailsClickListner() {
                @Override
                public void onInboxClick(int position) {
                    listener.onSubOrderClick(subOrderAdapter.getItem(position));
                }

                @Override
                public void onCafNUmberClick(int position) {
                }

                @Override
                public void onCancelBulk(int position) {
                }

            });

            recyclerView.setAdapter(subOrderAdapter);
        }
    }


    public void setData(List<ParentOrderBean> items) {
        // With items [A] and argument [B, C], the same list object becomes [A, B, C]. With an
        // empty or null current list, the argument list itself is kept by reference.
        // selectedPosition is not changed in either case.
        if (this.items != null && this.items.size() > 0) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Empties the same list object that setData appends to. Throws if items is null.
        this.items.clear();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
