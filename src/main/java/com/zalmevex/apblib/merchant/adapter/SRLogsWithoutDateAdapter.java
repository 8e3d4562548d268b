/*
 * Shows service request records as a flat list with no day headers, each row giving the SR number,
 * the raw entry timestamp and a status coloured green for "open" and red otherwise. addItems
 * appends to the list handed to the constructor and redraws, so the caller and adapter share one
 * list.
 */
package com.zalmevex.apblib.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.merchant.dto.SRListResponseDTO;
import com.zalmevex.apblib.util.TextUtils;

import java.util.List;

public class SRLogsWithoutDateAdapter extends BaseAdapter {

    private Context mContext;
    private List<SRListResponseDTO.SRData> mHomeItems;

    public SRLogsWithoutDateAdapter(Context context, List<SRListResponseDTO.SRData> homeItems) {
        mHomeItems = homeItems;
        mContext = context;
    }

    /**
     * Appends to the caller's own list, then redraws.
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

        // Inflates the header-less row layout once and caches its three views in the tag for
        // recycled rows.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sr_list_without_date, parent, false);

            holder = new ViewHolder();
            holder.status = convertView.findViewById(R.id.tv_item_sr_status);
            holder.date = convertView.findViewById(R.id.tv_item_sr_time);
            holder.srNumber = convertView.findViewById(R.id.tv_item_sr_number);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String date = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "hh:mm a", mHomeItems.get(position).getName_value_list().getDate_entered().getValue());
        String dateTransaction = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mHomeItems.get(position).getName_value_list().getDate_entered().getValue());
        if (position > 0) {
            String previousData = TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mHomeItems.get(position).getName_value_list().getDate_entered().getValue());
        }

        // The time view shows date_entered exactly as received.
        holder.date.setText(mHomeItems.get(position).getName_value_list().getDate_entered().getValue());
        holder.srNumber.setText("SR #: " + mHomeItems.get(position).getName_value_list().getCase_number().getValue());
        String status = mHomeItems.get(position).getName_value_list().getState().getValue();
        // "open" in any letter case is green; every other state is red, set on each bind so
        // recycled rows take the right colour.
        if (status.equalsIgnoreCase("open")) {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_green));
        } else {
            holder.status.setTextColor(mContext.getResources().getColor(R.color.text_sr_red));
        }

        holder.status.setText(status);


        return convertView;
    }

    public class ViewHolder {
        TextView status;
        TextView date;
        TextView srNumber;

    }
}
