/*
 * Binds a list of log details to rows and reuses inflated row views through a binding kept in each
 * view's tag.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalmevex.apblib.databinding.ItemLogDetailBinding;
import com.garnerex.retailer.feature.myinfo.dto.AcquisitionLogDetailReponseDTO;

import java.util.ArrayList;

/**
 * One row per acquisition of the day: customer name and mobile number, status, remarks and the
 * expected turnaround.
 */
public class LogDetailAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<AcquisitionLogDetailReponseDTO.LogDetail> mLogDetails;

    public LogDetailAdapter(Context context, ArrayList<AcquisitionLogDetailReponseDTO.LogDetail> logDetails) {
        mContext = context;
        // Keeps the caller's list itself, not a copy: getCount reads that list's current size, and
        // items the caller adds show up after notifyDataSetChanged.
        mLogDetails = logDetails;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLogDetailBinding binding;
        // A new row is inflated only when the list view has none to recycle. The binding stored as
        // the tag saves a lookup of every text view on each bind.
        if (convertView == null) {
            binding = ItemLogDetailBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemLogDetailBinding) convertView.getTag();
        }
        AcquisitionLogDetailReponseDTO.LogDetail logDetail = mLogDetails.get(position);
        binding.tvName.setText(logDetail.getName());
        binding.tvMobile.setText(logDetail.getMobile());
        binding.tvStatus.setText(logDetail.getStatus());
        binding.tvRemarks.setText(logDetail.getRemarks());
        binding.tvExpectedTat.setText(logDetail.getExpectedTat());
        return convertView;
    }

    @Override
    public int getCount() {
        return mLogDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return mLogDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
