/*
 * Shows a form's filled-in values as title/value rows. The constructor copies each map entry with
 * a non-empty value into list, and each row shows the key in title case beside its value. Row
 * order follows the HashMap's iteration order. The click callbacks are implemented with empty
 * bodies.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Class SummaryAdapter
 */
public class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, VHClickable {

    private ArrayList<CmsSummary> list;
    private HashMap<String, String> formData;

    public SummaryAdapter(Context context, HashMap<String, String> formData) {
        this.formData = formData;
        list = new ArrayList<>();

        for (Map.Entry<String, String> entry : formData.entrySet()) {
            CmsSummary item = new CmsSummary(entry.getKey(), entry.getValue());
            // Entries with an empty value are dropped, so getItemCount counts only filled fields.
            if (!entry.getValue().isEmpty()) list.add(item);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) return;
        ViewHolder vh = (ViewHolder) holder;
        // Since the constructor already dropped empty values, this check holds for every row it
        // built.
        if (!list.get(position).getValue().isEmpty()) {
            vh.title.setText(FormBuilderUtils.toTitleCase(list.get(position).getKey()));
            vh.value.setText(list.get(position).getValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cms_summary, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewHolderClicked(ItemVH holder, View view) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, value;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            value = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }


    /**
     * Key/value pair for one summary row; the key is the map key, shown through
     * FormBuilderUtils.toTitleCase.
     */
    private class CmsSummary {
        String key;
        String value;

        public CmsSummary(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
