/*
 * ListView adapter that shows each choice as a bold name line, filled from getTextId(), and a
 * description line, filled from getText(). It follows the view-holder pattern. A row is inflated
 * and its two TextViews looked up only when no recycled view is supplied. The holder is then
 * stored on the row's tag so later reuse skips the lookups.
 */
package com.garnerex.retailer.feature.helpsupport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioResponseDTO;

import java.util.List;

public class ScenarioAdapter extends BaseAdapter {

    private Context mContext;
    private List<ScenarioResponseDTO.ChoiceList> mHomeItems;

    public ScenarioAdapter(Context context, List<ScenarioResponseDTO.ChoiceList> list) {
        this.mHomeItems = list;
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // convertView is null only for a new row; a recycled row already carries its holder as its
        // tag, so the setTag here and the getTag below must stay paired.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_dt_layout, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.tv_item_search_dt_Name);
            holder.description = convertView.findViewById(R.id.tv_item_search_dt_Description);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setTypeface(Util.getTondoBoldTypeFace(mContext));
        holder.description.setTypeface(Util.getTondoRegularTypeFace(mContext));


        holder.name.setText(mHomeItems.get(position).getTextId());
        holder.description.setText(mHomeItems.get(position).getText());
        return convertView;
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
        // Item ids are simply positions, so they do not follow an entry when the list is
        // reordered.
        return position;
    }

    public class ViewHolder {
        TextView name;
        TextView description;
    }

}
