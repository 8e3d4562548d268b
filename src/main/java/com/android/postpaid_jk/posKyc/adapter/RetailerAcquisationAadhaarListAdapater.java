/*
 * Shows a list of AadhaarListVO entries in a spinner. Each row shows the entry's Aadhaar name, or
 * its user identifier when that name is null or empty. The closed view and the drop-down rows both
 * come from getCustomView. The row count is read from the same list that was given to the
 * constructor.
 */
package com.android.postpaid_jk.posKyc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.posKyc.model.bean.AadhaarListVO;

import java.util.ArrayList;

import unnamed.LayoutIds12;
import unnamed.ViewIds9;

public class RetailerAcquisationAadhaarListAdapater extends ArrayAdapter<AadhaarListVO> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<AadhaarListVO> mData;

    public RetailerAcquisationAadhaarListAdapater(Context activity, ArrayList<AadhaarListVO> itemsArrayList) {
        // The layout passed to the base class is never used for rows, because getView and
        // getDropDownView are overridden to inflate their own layout.
        super(activity, LayoutIds12.fragment_pos_kyc_jk_butterfly, itemsArrayList);
        mContext = activity;
        mData = itemsArrayList;
        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Inflates a new row on every call and ignores convertView, so no row is recycled. For
     * example, an entry with aadhaarName "" and userIdentifier "U1" shows "U1".
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = mInflater.inflate(
                LayoutIds12.aadhar_custom_spinner_item_butterfly, parent, false);
        if(mData!=null&&mData.get(position)!=null&&mData.get(position).getAadhaarName()!=null&&!mData.get(position).getAadhaarName().equalsIgnoreCase("")){
            ((TextView) row.findViewById(ViewIds9.tvSpinnerItem)).setText(mData
                    .get(position).getAadhaarName());
        }
        else {
            ((TextView) row.findViewById(ViewIds9.tvSpinnerItem)).setText(mData.get(position).getUserIdentifier()
                );

        }

        return row;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }



}
