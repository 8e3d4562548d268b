/*
 * Feeds a RecyclerView with pension history items, inflating one row per item, and narrows the
 * shown rows to those whose mobile number contains a typed pattern. Two list fields are kept: the
 * complete list of everything loaded and the list currently shown, and both start out as the same
 * object. updateListQuery runs the Filter, which builds a new list from the complete list under
 * the adapter's lock, then swaps it in as the shown list and remembers the pattern. addItems
 * appends to the complete list and, once a filter has made the two lists separate objects, also
 * appends the items that match the remembered pattern to the shown list.
 */
package com.zalmevex.apblib.apy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.apy.viewholder.PensionHistoryItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PensionHistoryAdapter extends RecyclerView.Adapter<PensionHistoryItemViewHolder> implements Filterable {

    /**
     * The first list is what the rows show and the second holds every loaded item; both reference
     * the caller's list until a filter runs, because the constructor makes no copy.
     */
    private List<PensionHistoryResponseDto.PensionHistoryItem> mPensionHistoryList,mPensionHistoryCompleteList;
    private Filter filter;
    /**
     * Trimmed, lower-cased pattern from the last published filter; it is null before any filter
     * runs or when the query was null, and addItems reuses it for later batches.
     */
    private String mFilterPattern;

    public PensionHistoryAdapter(List<PensionHistoryResponseDto.PensionHistoryItem> mPensionHistoryList) {
        this.mPensionHistoryList = mPensionHistoryList;
        this.mPensionHistoryCompleteList = mPensionHistoryList;

    }

    @Override
    public void onBindViewHolder(@NonNull PensionHistoryItemViewHolder holder, int position) {
        // position indexes the shown list, not the complete one.
        holder.setData(mPensionHistoryList.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list, for example from a null constructor argument, reports zero rows, and
        // addItems then adopts the first non-null list it receives.
        if (mPensionHistoryList != null)
            return mPensionHistoryList.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public PensionHistoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.apb_pension_history_item, parent, false);
        return new PensionHistoryItemViewHolder(v);

    }

    public synchronized void addItems(List<PensionHistoryResponseDto.PensionHistoryItem> list){
        if (list!=null){
            if (mPensionHistoryList==null){
                mPensionHistoryList = list;
                mPensionHistoryCompleteList = list;
            }else{
                // When both fields point to the same list, this one call also grows the shown
                // list, so the loop below is skipped in that case.
                mPensionHistoryCompleteList.addAll(list);
                // both fields may point to the same list when no filter has been applied
                if (mPensionHistoryList != mPensionHistoryCompleteList) {
                    for (PensionHistoryResponseDto.PensionHistoryItem item : list) {
                        // This is the same test performFiltering uses: a null or empty pattern
                        // lets every item through.
                        if (mFilterPattern == null || mFilterPattern.equalsIgnoreCase("") || item.getMobileNo().contains(mFilterPattern))
                            mPensionHistoryList.add(item);
                    }
                }
            }
        }

    }

    @Override
    public Filter getFilter() {

        if(filter == null){
            filter = new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    String filterPattern = null;
                    // Example: the query " 981 " becomes "981", which keeps an item whose mobile
                    // number is "9812345".
                    if (constraint!=null)
                        filterPattern = constraint.toString().trim().toLowerCase();

                    FilterResults results = new FilterResults();

                    ArrayList<PensionHistoryResponseDto.PensionHistoryItem> tempList = new ArrayList();

                    // This locks the same monitor as the synchronized addItems, so the complete
                    // list is not appended to while it is copied or scanned here; Filter runs this
                    // method off the UI thread.
                    synchronized (PensionHistoryAdapter.this) {
                        if(filterPattern==null || filterPattern.equalsIgnoreCase("")){
                            // An empty pattern yields a fresh copy, and after it is published the
                            // two fields are different objects.
                            tempList.addAll(mPensionHistoryCompleteList);
                        }else{
                            for (int i = 0; i < mPensionHistoryCompleteList.size(); i++) {
                                if (mPensionHistoryCompleteList.get(i).getMobileNo().contains(filterPattern)) {
                                    tempList.add(mPensionHistoryCompleteList.get(i));
                                }
                            }
                        }
                    }

                    results.values = tempList;
                    results.count = tempList.size();
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the UI thread, and the pattern stored here is what
                    // addItems applies to later batches.
                    mFilterPattern = constraint != null ? constraint.toString().trim().toLowerCase() : null;
                    mPensionHistoryList = (ArrayList<PensionHistoryResponseDto.PensionHistoryItem>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    public void updateListQuery(String query){
        // Filtering is asynchronous, so the shown list changes only when publishResults runs.
        getFilter().filter(query);
    }
}
