/*
 * Adapts a list of split-transaction entries to a list view, each row showing one entry's amount
 * and its charge, both formatted through string resources. Rows are recycled through a ViewHolder
 * kept as the row's tag, so view lookups happen only when a row is first inflated.
 */
package com.zalmevex.apblib.sendmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SummaryChargesAdapter extends BaseAdapter {

    private Context mContext;
    private List<SplitTxnResponseDTO.Txns> mItems;

    public SummaryChargesAdapter(Context context, ArrayList<SplitTxnResponseDTO.Txns> items) {
        mContext = context;
        // The list is stored as given, not copied, and must not be null because getCount calls
        // size on it.
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A new row is inflated only when no recycled view is passed in; its holder is stored with
        // setTag so later binds skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_send_money_txns, viewGroup, false);
            holder = new ViewHolder();
            holder.mTitle = view.findViewById(R.id.tv_item_send_money_txn);
            holder.mValue = view.findViewById(R.id.tv_item_send_money_txn_value);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Typefaces are set on every bind, for recycled rows as well as new ones.
        holder.mTitle.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.mValue.setTypeface(Util.getTondoRegularTypeFace(mContext));

        // For example, an entry with amount 500 and charge 5 shows 500 through rupee_edit as the
        // title and 5 through summary_charge as the value.
        holder.mTitle.setText(mContext.getString(R.string.rupee_edit, mItems.get(i).getTxnAmount()));
        holder.mValue.setText(mContext.getString(R.string.summary_charge, mItems.get(i).getTxnCharge()));

        return view;
    }

    public class ViewHolder {
        TextView mTitle;
        TextView mValue;
    }
}
