/*
 * Shows bank records by bank name in an AdapterView and narrows them with a case-insensitive
 * substring filter. Two references are kept: mNamesAll holds the full list given at construction
 * and mNames holds what is currently shown, and both start as the same list object. ItemFilter
 * builds a fresh match list from mNamesAll, and publishResults swaps it into mNames. getCount,
 * getItem and getView therefore see only the filtered list. A null or empty query restores the
 * full list.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class IFSCListAdapter extends BaseAdapter implements Filterable {

    /**
     * Kept in the row's tag for reuse; bankData holds the record last bound to this row, so it can
     * be read back from the row view.
     */
    public class ViewHolderDefault {
        public TextView textView;
        public FetchIFSCResponse.BankData bankData;

        public ViewHolderDefault(View v) {
            textView = (TextView) v.findViewById(R.id.tv_item_name);
        }
        /**
         * Stores the record only; the visible text is set in bindViewHolder.
         */
        public void setText(FetchIFSCResponse.BankData data) {
            bankData = data;
        }
    }

    private Context mContext;
    private List<FetchIFSCResponse.BankData> mNames;
    private List<FetchIFSCResponse.BankData> mNamesAll;
    private ItemFilter mFilter = new ItemFilter();

    public IFSCListAdapter(Context context, List<FetchIFSCResponse.BankData> operatorList) {
        mContext = context;
        mNames = operatorList;
        mNamesAll = operatorList;
    }


    @Override
    public int getCount() {
        // A null list is reported as empty instead of throwing.
        if (mNames == null) {
            return 0;
        }
        return mNames.size();
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    @Override
    public Object getItem(int position) {

        // Returns null for a null or empty list; a non-empty list with an out-of-range position
        // still throws from List.get.
        if (mNames == null || mNames.size() == 0) {
            return null;
        }

        return mNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void bindViewHolder(ViewHolderDefault holder, int position) {
        holder.textView.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.textView.setText(mNames.get(position).getBankName());
        holder.setText(mNames.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderDefault holder;
        // Inflates only when no recycled view is offered, and stores the holder in the view's tag
        // so recycled views skip the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_ifsc_generic_list, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderDefault) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return convertView;
    }

    private ViewHolderDefault createViewHolder(View v) {
        return new ViewHolderDefault(v);
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Matching is a substring test on both sides upper-cased, e.g. the query "xis b"
            // becomes "XIS B", which is contained in "AXIS BANK" from the bank name "Axis Bank".
            if (constraint != null && constraint.length() != 0) {

                // Always filters from the full list, so shortening a query widens the results
                // again instead of searching the previous matches.
                List<FetchIFSCResponse.BankData> allNames = mNamesAll;

                List<FetchIFSCResponse.BankData> nameMatchList = new ArrayList<>();

                for (FetchIFSCResponse.BankData data : allNames) {

                    String prefixName = data.getBankName().toUpperCase();

                    String searchFragment = constraint.toString().toUpperCase();

                    if (prefixName.contains(searchFragment)) {
                        nameMatchList.add(data);
                    }
                }

                results.values = nameMatchList;
                results.count = nameMatchList.size();

            } else {
                // An empty query returns the full list reference itself, not a copy.
                results.values = mNamesAll;
                results.count = mNamesAll.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Both branches assign the results; zero matches leaves an empty list shown and
            // invalidates the data set instead of only marking it changed.
            if (results.count == 0) {
                mNames = (List<FetchIFSCResponse.BankData>) results.values;
                notifyDataSetInvalidated();
            } else {
                mNames = (List<FetchIFSCResponse.BankData>) results.values;
                notifyDataSetChanged();
            }
        }
    }

}
