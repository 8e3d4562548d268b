/*
 * Shows insurance history rows in a RecyclerView and narrows them by mobile number. It keeps two
 * list fields: the complete list, which addItems grows, and the displayed list, which getItemCount
 * and onBindViewHolder read. Until a filter publishes, both fields refer to the same list object.
 * updateListQuery runs the lazily created filter. Matching runs on Android's filter worker thread,
 * and the results are published back on the main thread, where they replace the displayed list.
 */
package com.zalmevex.apblib.pmjjby.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.pmjjby.dto.InsuranceHistoryListDto;
import com.zalmevex.apblib.pmjjby.viewholder.InsuranceHistoryItemViewHolder;
import com.zalmevex.apblib.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuranceHistoryAdapter extends RecyclerView.Adapter<InsuranceHistoryItemViewHolder> implements Filterable {
    private List<InsuranceHistoryListDto.InsuranceHistoryItem> mInsuranceHistoryList;
    private List<InsuranceHistoryListDto.InsuranceHistoryItem> mInsuranceHistoryCompleteList;
    private Filter filter;
    private InsuranceHistoryCallback historyCallback;

    /**
     * Stores the caller's list itself in both fields, so later addItems calls append into that
     * same list object.
     */
    public InsuranceHistoryAdapter(List<InsuranceHistoryListDto.InsuranceHistoryItem> insuranceHistoryItems, InsuranceHistoryCallback insuranceHistoryCallback) {
        this.historyCallback = insuranceHistoryCallback;
        mInsuranceHistoryList = insuranceHistoryItems;
        mInsuranceHistoryCompleteList = insuranceHistoryItems;
    }

    /**
     * A null argument is ignored. The method locks the adapter so it cannot interleave with the
     * filter's copy of the complete list. No notify call is made here, so new rows show only after
     * a later notify or filter run.
     */
    public void addItems(List<InsuranceHistoryListDto.InsuranceHistoryItem> insuranceHistoryItems) {
        if (insuranceHistoryItems != null) {
            synchronized (this) {
                // With no list yet, the new list is adopted by both fields, as in the constructor.
                if (mInsuranceHistoryList == null) {
                    mInsuranceHistoryList = insuranceHistoryItems;
                    mInsuranceHistoryCompleteList = insuranceHistoryItems;
                } else {
                    mInsuranceHistoryCompleteList.addAll(insuranceHistoryItems);
                    // both fields may point to the same list until a filter runs
                    if (mInsuranceHistoryList != mInsuranceHistoryCompleteList) {
                        mInsuranceHistoryList.addAll(insuranceHistoryItems);
                    }
                }
            }
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String filterString = null;
                    if (charSequence != null) {
                        filterString = charSequence.toString().trim().toLowerCase();
                    }
                    FilterResults filterResults = new FilterResults();
                    List<InsuranceHistoryListDto.InsuranceHistoryItem> filteredList = new ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem>();
                    List<InsuranceHistoryListDto.InsuranceHistoryItem> completeList;
                    synchronized (InsuranceHistoryAdapter.this) {
                        // Copies under the lock so the loop reads a snapshot that addItems on
                        // another thread cannot change mid-iteration.
                        completeList = new ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem>(mInsuranceHistoryCompleteList);
                    }
                    // A null, empty or all-whitespace query keeps every item. Otherwise an item
                    // matches when its mobile number contains the trimmed, lower-cased query; for
                    // example, " 987 " matches "9876543210". Items with an empty or null number
                    // never match a non-empty query.
                    if (filterString != null && !filterString.equalsIgnoreCase("")) {
                        for (int i = 0; i < completeList.size(); i++) {
                            if (!StringUtils.isEmptyOrNull(completeList.get(i).getMobileNo())) {
                                if (completeList.get(i).getMobileNo().contains(filterString)) {
                                    filteredList.add(completeList.get(i));
                                }
                            }
                        }
                    } else {
                        filteredList.addAll(completeList);
                    }
                    filterResults.values = filteredList;
                    filterResults.count = filteredList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Replaces the displayed list with the new filtered list, so the two fields
                    // stop sharing one list and addItems then appends to both.
                    mInsuranceHistoryList = (ArrayList<InsuranceHistoryListDto.InsuranceHistoryItem>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        if (mInsuranceHistoryList != null)
            return mInsuranceHistoryList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(InsuranceHistoryItemViewHolder holder, int position) {
        holder.setData(mInsuranceHistoryList.get(position), historyCallback);
    }

    @Override
    public InsuranceHistoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insurance_history_item, parent, false);
        return new InsuranceHistoryItemViewHolder(view);
    }

    public interface InsuranceHistoryCallback {
        void onHistoryClickListener(String identifierType, InsuranceHistoryListDto.InsuranceHistoryItem insuranceHistoryItem);
    }

    public void updateListQuery(String query) {
        getFilter().filter(query);
    }
}
