/*
 * Fills a ListView with rows that pair each string from a string-array resource with the icon at
 * the same index, reusing row views through a holder kept as the view's tag.
 */
package com.zalmevex.apblib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

import java.util.Arrays;
import java.util.List;

/**
 * Home list adapter.
 */

public class APBChildListAdapter extends BaseAdapter {

    private List<String> mHomeItems;
    private int[] mIcons;
    private Context mContext;

    /**
     * @param context  Context
     * @param res_txt item list resource which will be presented in list.
     * @param homeIcons list icons
     */
    public APBChildListAdapter(Context context, int res_txt,int[] homeIcons) {
        // The strings are read once, at construction; homeIcons needs at least as many entries as
        // this array, because getView indexes both with the same position.
        mHomeItems = Arrays.asList(context.getResources().getStringArray(res_txt));
        mContext = context;
        mIcons = homeIcons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its three child views cached in a holder set as the tag; a
        // recycled row reads the holder back instead of searching again.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_list_item, viewGroup, false);
            viewHolder = new ViewHolder();

            viewHolder.mHomeIcon = (ImageView) convertView.findViewById(R.id.home_icon);
            viewHolder.mTitle = (TextView) convertView.findViewById(R.id.tv_item_title);
            viewHolder.mHomeArrowIcon = (ImageView) convertView.findViewById(R.id.home_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mTitle.setText(mHomeItems.get(position));
        viewHolder.mTitle.setTypeface(Util.getTondoBoldTypeFace(mContext));
        // The icon is chosen by position, so icon order must match the order of the string array.
        viewHolder.mHomeIcon.setImageResource(mIcons[position]);
        viewHolder.mHomeArrowIcon.setImageResource(R.drawable.icon_arrow);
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
        return position;
    }

    public class ViewHolder {
        ImageView mHomeIcon;
        ImageView mHomeArrowIcon;
        TextView mTitle;

    }

}
