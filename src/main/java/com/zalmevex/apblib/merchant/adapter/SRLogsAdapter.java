/*
 * Shows service request records in a list, each with an SR number, a raw entry timestamp and a
 * status coloured green for "open" and red otherwise. Rows are grouped under day headers: getView
 * compares each row's entry day with the previous row's and shows the header only on the first row
 * of a day. addItems appends to the list handed to the constructor and redraws, so the caller and
 * adapter share one list.
 */
package com.zalmevex.apblib.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.dto.SRListResponseDTO;
import com.zalmevex.apblib.util.TextUtils;

import java.util.List;

public class SRLogsAdapter extends BaseAdapter {

    private Context mContext;
    private List<SRListResponseDTO.SRData> mHomeItems;

    public SRLogsAdapter(Context context, List<SRListResponseDTO.SRData> homeItems) {
        mHomeItems = homeItems;
        mContext = context;
    }

    /**
     * Appends to the list passed in at construction, which the caller also holds, then redraws.
     */
    public void addItems(List<SRListResponseDTO.SRData> items) {
        mHomeItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mHomeItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mHomeItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Child views are looked up once per inflated row and cached in the tag; recycled rows
        // reuse them.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sr_log, parent, false);

            holder = new ViewHolder();
            holder.status = convertView.findViewById(R.id.tv_item_sr_status);
            holder.date = convertView.findViewById(R.id.tv_item_sr_time);
            holder.srNumber = convertView.findViewById(R.id.tv_item_sr_number);
            holder.tvTransactionDate = convertView.findViewById(R.id.tv_transaction_date);
            holder.llTransactionDate = convertView.findViewById(R.id.ll_transaction_date);
            holder.viewTopLine = convertView.findViewById(R.id.line_top);
            holder.tvTypeTrans = convertView.findViewById(R.id.tv_card_item_tranx_indicator);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String previousData = null;
        // Timestamps are read in "yyyy-MM-dd HH:mm:ss" form, without the fraction used for
        // transactions.
        String date = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "hh:mm a", mHomeItems.get(position).getName_value_list().getDate_entered().getValue());
        String dateTransaction = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mHomeItems.get(position).getName_value_list().getDate_entered().getValue());
        if (position > 0) {
            previousData = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mHomeItems.get(position - 1).getName_value_list().getDate_entered().getValue());
        }

        // The header shows on the first row and wherever the day differs from the row above; the
        // top line is hidden only on the first row. Both views are set in every branch because a
        // recycled row keeps earlier visibility.
        if (position > 0) {
            holder.viewTopLine.setVisibility(View.VISIBLE);
            if (dateTransaction.equals(previousData)) {
                holder.llTransactionDate.setVisibility(View.GONE);

            } else {
                holder.llTransactionDate.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llTransactionDate.setVisibility(View.VISIBLE);
            holder.viewTopLine.setVisibility(View.GONE);
        }

        // The time view shows date_entered exactly as received, not the hh:mm a form.
        holder.date.setText(mHomeItems.get(position).getName_value_list().getDate_entered().getValue());
        holder.srNumber.setText("SR #: " + mHomeItems.get(position).getName_value_list().getCase_number().getValue());
        String status = mHomeItems.get(position).getName_value_list().getState().getValue();
        // "open" in any letter case is green; every other state, including an empty one, is red.
        if (status.equalsIgnoreCase("open")) {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_green));
        } else {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
        }
        holder.status.setText(status);
        holder.tvTransactionDate.setText(dateTransaction);

        return convertView;
    }

    public class ViewHolder {
        TextView status;
        TextView date;
        TextView srNumber;
        TextView tvTransactionDate;
        TextView tvTypeTrans;
        LinearLayout llTransactionDate;
        View viewTopLine;

    }
}
