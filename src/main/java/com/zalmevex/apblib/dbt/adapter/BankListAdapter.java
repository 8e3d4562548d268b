/*
 * Shows bank names in a RecyclerView and narrows them by a case-insensitive substring search. The
 * full list passed to the constructor is only read, while mFilteredList, which the rows show and
 * count, is replaced on each filter run. A row tap reports the item at that position in
 * mFilteredList to the listener.
 */
package com.zalmevex.apblib.dbt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> implements Filterable {

    SearchItemClickListener mListener;
    /**
     * mBankItemList keeps the caller's list by reference. mFilteredList starts as a copy of it, so
     * every item shows before any search.
     */
    List<GetBankListDBTResponseDTO.BankItem> mBankItemList, mFilteredList;


    public BankListAdapter(List<GetBankListDBTResponseDTO.BankItem> mBankItemList, SearchItemClickListener listener) {
        mFilteredList = new ArrayList<>();
        this.mListener = listener;
        this.mBankItemList = mBankItemList;
        mFilteredList.addAll(mBankItemList);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mHeaderText.setText(mFilteredList.get(position).getBankName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.option_list_header_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a fresh Filter. Under android.widget.Filter, performFiltering runs on
        // a worker thread and publishResults on the main thread, so the list swap and refresh
        // happen on the main thread.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                // A new list is built and returned as results.values.
                // publishResults swaps it in and refreshes.
                List<GetBankListDBTResponseDTO.BankItem> lFiltered = new ArrayList<>();
                final Filter.FilterResults oReturn = new Filter.FilterResults();
                // A null constraint becomes "", and since every name contains "", an empty or
                // cleared search matches all banks. For example, "Sta" becomes "sta" and keeps
                // "State Bank", whose lowercased name "state bank" contains it.
                String lConstraint = constraint == null ? "" : constraint.toString().toLowerCase();
                if (mBankItemList != null) {
                    // Case-insensitive match on the bank name
                    for (int i = 0; i < mBankItemList.size(); i++) {
                        if (mBankItemList.get(i).getBankName().toLowerCase().contains(lConstraint)) {
                            lFiltered.add(mBankItemList.get(i));
                        }
                    }
                }

                oReturn.values = lFiltered;
                oReturn.count = lFiltered.size();
                return oReturn;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mFilteredList = (List<GetBankListDBTResponseDTO.BankItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    public interface SearchItemClickListener {
        void onSearchItemClickListener(GetBankListDBTResponseDTO.BankItem s);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mHeaderText;

        public ViewHolder(View itemView) {
            super(itemView);
            mHeaderText = itemView.findViewById(R.id.option_header_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION while the row is being removed or right
                    // after a data change, so such taps are dropped. The item is read from
                    // mFilteredList, so it matches the row the user saw after filtering.
                    int lPosition = ViewHolder.this.getAdapterPosition();
                    if (BankListAdapter.this.mListener != null && lPosition != RecyclerView.NO_POSITION) {
                        BankListAdapter.this.mListener.onSearchItemClickListener(
                                mFilteredList.get(lPosition));
                    }
                }
            });
        }
    }

}
