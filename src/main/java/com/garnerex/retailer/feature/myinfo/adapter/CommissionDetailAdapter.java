/*
 * Binds commission detail records to list rows, one per record, showing the customer number,
 * transaction time, original amount and commission. The two money fields get a currency symbol
 * prefix. Row views are reused through a ViewHolder kept in each view's tag.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailResponseDTO;

import java.util.ArrayList;

public class CommissionDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference. getCount, getItem and getView all index it, so it must be non-null and
     * hold at least getCount() entries.
     */
    private ArrayList<CommissionDetailResponseDTO.CommissionDetail> commissionDetails;

    public CommissionDetailAdapter(Context context,
                                   ArrayList<CommissionDetailResponseDTO.CommissionDetail> commissionDetails){
        mContext = context;
        this.commissionDetails = commissionDetails;
    }

    /**
     * A new row is inflated and its four text views are cached in the holder. A recycled row
     * returns the holder from its tag, and then the record at this position fills it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_commission_detail,
                    parent, false);

            holder = new ViewHolder();
            holder.tvCustomerNumber = (TypefaceTextView) convertView
                    .findViewById(R.id.tvCustomerNumber);
            holder.tvTime = convertView.findViewById(R.id.tvTime);
            holder.tvAmount = convertView.findViewById(R.id.tvAmount);
            holder.tvCommission = (TypefaceTextView) convertView
                    .findViewById(R.id.tvCommission);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommissionDetailResponseDTO.CommissionDetail commissionDetail
                = commissionDetails.get(position);
        holder.tvCustomerNumber.setText(commissionDetail.getCUSTOMER_NUMBER());
        holder.tvTime.setText(commissionDetail.getTRAN_TIME());
        // Values are appended unformatted after the symbol, so the text shows whatever string the
        // record holds, including "null" if the getter returns null.
        holder.tvAmount.setText("\u20b9" + commissionDetail.getORIG_INPUT_AMT());
        holder.tvCommission.setText("\u20b9" + commissionDetail.getCOMMISSION());
        return convertView;
    }

    @Override
    public int getCount() {
        return commissionDetails.size();
    }

    /**
     * Returns the detail record at i, while getItemId returns only the position.
     */
    @Override
    public Object getItem(int i) {
        return commissionDetails.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        TypefaceTextView tvCustomerNumber;
        TypefaceTextView tvTime;
        TypefaceTextView tvAmount;
        TypefaceTextView tvCommission;
    }

}
