/*
 * Lists the split transactions of a send-money result, one row each, showing the transaction id,
 * the sum of amount and charge, and a status text and colour chosen from a numeric status code.
 * Rows reuse recycled views through a holder kept in each view's tag. The list passed in is held
 * by reference and read on every call.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ResultTxnDetailAdapter extends BaseAdapter {


    private Context mContext;
    private List<SplitTxnResponseDTO.Txns> mItems;

    /**
     * Keeps the caller's list reference; getCount and getView read it directly, so later changes
     * to it need notifyDataSetChanged.
     */
    public ResultTxnDetailAdapter(Context context, ArrayList<SplitTxnResponseDTO.Txns> items) {
        mContext = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_send_money_resdel,parent,false);
            holder = new ViewHolder();
            holder.mTxnId =(TextView)convertView.findViewById(R.id.tv_item_send_money_tnxid);
            holder.mAmount=(TextView) convertView.findViewById(R.id.tv_item_send_money_amount);
            holder.mStatus =(TextView)convertView.findViewById(R.id.tv_item_send_money_status);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTxnId.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.mAmount.setTypeface(Util.getTondoRegularTypeFace(mContext));
        holder.mStatus.setTypeface(Util.getTondoRegularTypeFace(mContext));

        holder.mTxnId.setText(mItems.get(position).getTxnID());
        // Amount and charge are trimmed, parsed as BigDecimal and summed, then shown through a
        // double, e.g. "100.50" plus "5" displays 105.5 and "100" plus "5" displays 105.0.
        try {
            String txnAmount = mItems.get(position).getTxnAmount();
            String txnCharge = mItems.get(position).getTxnCharge();
            BigDecimal amount = new BigDecimal(txnAmount.trim());
            BigDecimal charge = new BigDecimal(txnCharge.trim());
            double totalAmount = amount.add(charge).doubleValue();
            holder.mAmount.setText(mContext.getString(R.string.rupee_edit, "" + totalAmount));


        }catch (NumberFormatException | NullPointerException ex){
            holder.mAmount.setText("Error");
        }

        // Code 0 shows success, 2 shows a timeout and 3 shows not initiated; every other code
        // falls through to the failure text.
        if(mItems.get(position).getTxnStatus()==0){
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.normal_dialog_textcolor));
            holder.mStatus.setText("Successful");
        }else if(mItems.get(position).getTxnStatus()==2){
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.error_dialog_textcolor));
            holder.mStatus.setText("Time Out!");
        }else if(mItems.get(position).getTxnStatus()==3){
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.error_dialog_textcolor));
            holder.mStatus.setText("Not Initiated");
        }else{
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.error_dialog_textcolor));
            holder.mStatus.setText("Failure*");
        }
        return convertView;
    }
    /**
     * Holds a row's three text views so recycled rows skip findViewById.
     */
    public class ViewHolder{
        TextView mTxnId;
        TextView mAmount;
        TextView mStatus;

    }
}
