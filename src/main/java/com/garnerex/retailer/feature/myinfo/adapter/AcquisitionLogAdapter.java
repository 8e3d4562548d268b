/*
 * Binds acquisition log entries to list rows, one per entry, showing the date, the pending,
 * success and failure counts, and a total request count computed from them. Row views are reused
 * through a ViewHolder kept in each view's tag, and all data is read from the list passed to the
 * constructor.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.feature.myinfo.dto.FetchAcquisitionResponseDTO;

import java.util.ArrayList;

public class AcquisitionLogAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the reference passed in, not a copy. getCount and getView index it directly, so it
     * must not be null.
     */
    ArrayList<FetchAcquisitionResponseDTO.AcquisitionLogObject> arraylist;

    public AcquisitionLogAdapter(Context context,ArrayList<FetchAcquisitionResponseDTO.AcquisitionLogObject> acquisitionLogObjectsArray) {
        mContext = context;
        arraylist = acquisitionLogObjectsArray;
    }

    /**
     * Builds or reuses a row: a new row is inflated and its views are cached in a ViewHolder set
     * as the tag, and a recycled row returns its cached holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Restarts at zero on every call. Counts that are empty or whitespace-only add nothing,
        // and any other count must parse as an int. For example, pending "2", success "5" and
        // failure "" give 7.
        int totalRequest=0;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.item_acquisition,
                    parent, false);

            holder = new ViewHolder();
            holder.tvDate = convertView.findViewById(R.id.tvDate);
            holder.tvRequest = convertView.findViewById(R.id.tvAcqRequest);
            holder.tvPending = convertView.findViewById(R.id.tvPending);
            holder.tvSuccess = convertView.findViewById(R.id.tvSuccess);
            holder.tvFailure = convertView.findViewById(R.id.tvFailure);
            holder.llMain= (LinearLayout) convertView.findViewById(R.id.llMain);
            convertView.setTag(holder);
        }
        else{
            holder = (AcquisitionLogAdapter.ViewHolder) convertView.getTag();
        }

        // Set the results into TextViews
            if(arraylist.get(position).getPendingCount().trim().length()>0){
                totalRequest+=Integer.parseInt(arraylist.get(position).getPendingCount());
            }
        if(arraylist.get(position).getSuccessCount().trim().length()>0){
            totalRequest+=Integer.parseInt(arraylist.get(position).getSuccessCount());
        }
        if(arraylist.get(position).getFailureCount().trim().length()>0){
            totalRequest+=Integer.parseInt(arraylist.get(position).getFailureCount());
        }
        holder.tvDate.setText(arraylist.get(position).getDate());
        // The total is turned into text by concatenation. The three counts below are shown exactly
        // as received, so a blank count shows blank while adding 0 to the total.
        holder.tvRequest.setText(totalRequest+"");
        holder.tvPending.setText(arraylist.get(position).getPendingCount());
        holder.tvSuccess.setText(arraylist.get(position).getSuccessCount());
        holder.tvFailure.setText(arraylist.get(position).getFailureCount());

        return convertView;
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    /**
     * Returns the position, boxed as an Integer, not the log entry. Callers that need the entry
     * must index the list themselves.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches one row's views and is stored as that row's tag, so recycled rows skip the
     * findViewById lookups.
     */
    public class ViewHolder {
        LinearLayout llMain;
        TypefaceTextView tvDate;
        TypefaceTextView tvRequest;
        TypefaceTextView tvPending;
        TypefaceTextView tvSuccess;
        TypefaceTextView tvFailure;
    }
}
