/*
 * Lists PopupResult entries in a RecyclerView, each row numbered from one and showing the popup's
 * name and description.
 */
package com.zalmevex.apblib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.feature.login.response.PopupResult;

import java.util.List;

public class UpgradeConsentAdapter extends RecyclerView.Adapter<UpgradeConsentAdapter.ConsentViewHolder>{

    private Context context;
    private List<PopupResult> dataList;

    public UpgradeConsentAdapter(Context context, List<PopupResult> dataList) {
        this.context = context;
        // Held by reference; the caller's list is read on every bind and count.
        this.dataList = dataList;
    }

    static class ConsentViewHolder extends RecyclerView.ViewHolder{

        /**
         * The three text views are found once per holder, so each bind only sets text.
         */
        private AppCompatTextView tvSr, tvname, tvDesc;

        ConsentViewHolder(View itemView) {
            super(itemView);
            tvSr = itemView.findViewById(R.id.tv_sr);
            tvname = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ConsentViewHolder holder, int position) {

        PopupResult data = dataList.get(position);
        // The serial label is position plus one, so the first row reads 1) and the fifth reads 5).
        holder.tvSr.setText((position+1)+") ");
        holder.tvname.setText(data.getPopupName());
        holder.tvDesc.setText(data.getPopupDescription());
    }

    @NonNull
    @Override
    public ConsentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, since RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upgrade_consent_items, parent, false);

        return new ConsentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
