/*
 * Shows number beans as rows in a RecyclerView, with at most one row highlighted. onBindViewHolder
 * fills each row's text and picks its background from mSelectedPosition. A click moves that
 * selection, rebinds the old and new rows, and passes the bean to the listener set through
 * setOnItemClickListener. The two resetAll methods either empty the current list in place or swap
 * in a new one, then refresh every row.
 */
package com.zalmevex.agilelabs.prepaid.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelab.eactivation.number.beans.CYNNumberBean;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.List;

public class CYNNumberAdapter extends RecyclerView.Adapter<CYNNumberAdapter.ViewHolder> {

    /**
     * -1 means no row is selected. It is the only selection state, and it is shared by every bound
     * row.
     */
    private int mSelectedPosition = -1;
    private Activity mContext;
    private List<CYNNumberBean> mNumberList;
    private OnItemClickListener listener;

    /**
     * The list is stored as passed, so resetAll() empties the caller's list as well.
     */
    public CYNNumberAdapter(Activity mContext, List mNumberList) {
        this.mContext = mContext;
        this.mNumberList = mNumberList;
    }

    /**
     * Rebinds the previously selected row. The rebind runs after the index is cleared, so that row
     * comes back white.
     */
    public void deselect() {
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = -1;
    }

    public void resetAll() {
        mNumberList.clear();
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        CYNNumberBean numberBean = mNumberList.get(position);

        // Both branches set a colour because holders are recycled, and a holder reused from the
        // selected row would otherwise keep its highlight.
        if (mSelectedPosition == position) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.numberSelected));
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old row is rebound before the index changes, so its highlight is removed.
                // The new row is then rebound with the highlight. The listener must already be set
                // through setOnItemClickListener, since it is called without a check.
                if (position != -1) {
                    // Updating old as well as new positions
                    notifyItemChanged(mSelectedPosition);
                    mSelectedPosition = position;
                    notifyItemChanged(mSelectedPosition);
                    listener.onItemClick(mNumberList.get(position));
                }
            }
        });
        // tv_expiry shows the HLR location and tv_hlr shows the due date.
        holder.tv_number.setText(numberBean.getResourceId());
        holder.tv_expiry.setText(numberBean.getHlrLocation());

        // An empty due date removes the view with GONE, which also frees its space in the row.
        if (!Utils.isStringEmpty(numberBean.getDueDate())) {
            holder.tv_hlr.setVisibility(View.VISIBLE);
            holder.tv_hlr.setText(numberBean.getDueDate());
        } else {
            holder.tv_hlr.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cyn_number_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Swaps the list reference rather than clearing it. mSelectedPosition is left as it was, so
     * the same index stays highlighted in the new data.
     */
    public void resetAll(List<CYNNumberBean> mData) {
        this.mNumberList = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mNumberList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the three text views once for each inflated row, so binding does not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_number;
        private TextView tv_expiry;
        private TextView tv_hlr;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_expiry = itemView.findViewById(R.id.tv_expiry_date);
            tv_hlr = itemView.findViewById(R.id.tv_hlr);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CYNNumberBean number);
    }
}
