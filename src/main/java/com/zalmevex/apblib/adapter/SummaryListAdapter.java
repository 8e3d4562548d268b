/*
 * Binds a list of SummaryItemModel label and value pairs to two-text rows in a RecyclerView, with
 * a single view type.
 */
package com.zalmevex.apblib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.model.SummaryItemModel;

import java.util.List;

public class SummaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SummaryItemModel> summaryItemModelList;

    public SummaryListAdapter(Context context, List<SummaryItemModel> summaryItemModelList) {
        this.context = context;
        // The list is held by reference, so edits the caller makes show up once the adapter is
        // notified.
        this.summaryItemModelList = summaryItemModelList;
    }

    static class SummaryItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLabel;
        private TextView tvValue;

        SummaryItemViewHolder(View view) {
            super(view);
            tvLabel = view.findViewById(R.id.tvLabel);
            tvValue = view.findViewById(R.id.tvValue);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SummaryItemModel data = summaryItemModelList.get(position);
        // The cast holds because onCreateViewHolder only returns SummaryItemViewHolder.
        SummaryItemViewHolder viewHolder = (SummaryItemViewHolder) holder;

        // A null or empty label shows a dash so the row is never blank; the value below follows
        // the same rule.
        if (!TextUtils.isEmpty(data.getLabel()))
            viewHolder.tvLabel.setText(data.getLabel());
        else
            viewHolder.tvLabel.setText("-");

        if (!TextUtils.isEmpty(data.getValue()))
            viewHolder.tvValue.setText(data.getValue());
        else
            viewHolder.tvValue.setText("-");

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_summary_view, parent, false);

        return new SummaryItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return summaryItemModelList.size();
    }
}
