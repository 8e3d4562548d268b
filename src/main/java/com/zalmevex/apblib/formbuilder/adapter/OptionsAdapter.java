/*
 * Feeds an expandable list with OptionInfo groups and reads only from filteredList, a filtered
 * copy of the list passed in. filteredList starts empty, so no groups show until
 * getFilter().filter(...) has run once. CustomFilter matches each option's header ref value
 * against the query, and publishResults refills filteredList and notifies the view. Group rows
 * show the header text and, if the flag is set, an indicator image; child rows are counted from
 * each group's child list.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.view.OptionInfo;
import com.zalmevex.apblib.formbuilder.view.RefValueDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Class OptionsAdapter
 */

public class OptionsAdapter extends BaseExpandableListAdapter implements Filterable {


    private List<OptionInfo> mOptionInfo;
    /**
     * When true, every group row shows the img_substitute image; otherwise it is hidden.
     */
    private boolean mShouldShowIndicator;
    private Filter filter = new CustomFilter();
    /**
     * The list every getter indexes. publishResults refills it in place, so the reference returned
     * by getFilteredList sees later filter results.
     */
    private ArrayList<OptionInfo> filteredList = new ArrayList<>();

    public OptionsAdapter(List<OptionInfo> optionInfo, boolean shouldShowIndicator) {
        this.mOptionInfo = optionInfo;
        this.mShouldShowIndicator = shouldShowIndicator;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return filteredList.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;

        // Views are inflated once and the holder is kept in the tag, so a recycled convertView
        // only needs its text reset.
        if (convertView == null) {
            holder = new ItemViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.option_list_item_view, null);
            holder.mItem = (TextView) convertView.findViewById(R.id.option_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        switch (OptionInfo.ModuleType.toClassType(filteredList.get(groupPosition).getModuleType())) {
            case BILLERREFRENCEVALUE:
                break;
            default:
                break;
        }
        // Every child row gets empty text, whatever the group's module type.
        holder.mItem.setText("");

        return convertView;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        return filteredList.get(groupPosition).getChildList().size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public ArrayList<OptionInfo> getFilteredList() {
        return filteredList;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return filteredList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return filteredList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HeaderViewHolder holder = null;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.option_list_header_view, null);
            holder.mHeader = (TextView) convertView.findViewById(R.id.option_header_text);
            holder.mSubstitute = (ImageView) convertView.findViewById(R.id.img_substitute);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        String headerText = "";

        switch (OptionInfo.ModuleType.toClassType(filteredList.get(groupPosition).getModuleType())) {
            case BILLERREFRENCEVALUE:
                // Only the biller reference type shows text, the ref value of its RefValueDto
                // header; other types get an empty header.
                headerText = ((RefValueDto) filteredList.get(groupPosition).getHeader()).getRefValue();
                break;
            default:
                break;
        }
        holder.mHeader.setText(headerText);
        // Hidden first, then shown if the flag is set, so a recycled row never keeps a stale
        // visibility.
        holder.mSubstitute.setVisibility(View.GONE);
        if (mShouldShowIndicator)
            holder.mSubstitute.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<OptionInfo> getList() {
        return mOptionInfo;
    }

    static class HeaderViewHolder {
        TextView mHeader;
        ImageView mSubstitute;
    }

    static class ItemViewHolder {
        TextView mItem;
    }

    private class CustomFilter extends Filter {
        /**
         * Runs on the Filter's worker thread; it reads mOptionInfo and builds a new list without
         * touching filteredList.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches are collected into a new list; filteredList is refilled from it in
            // publishResults.
            ArrayList<OptionInfo> matches = new ArrayList<>();
            // A null query becomes "", which every header contains, so filtering with null shows
            // all options.
            if (constraint == null) {
                constraint = "";
            }
            String filterPattern = constraint.toString().toLowerCase();

            if (mOptionInfo != null) {
                for (int i = 0; i < mOptionInfo.size(); i++) {
                    OptionInfo.ModuleType type =
                            OptionInfo.ModuleType.toClassType(mOptionInfo.get(i).getModuleType());
                    String gg;
                    switch (type) {
                        case BILLERREFRENCEVALUE:
                        default:
                            // Every module type, not only the biller reference type, is read
                            // through a RefValueDto header here.
                            gg = ((RefValueDto) mOptionInfo.get(i).getHeader()).getRefValue();
                            break;
                    }
                    // Case-insensitive substring match: the query "AB" becomes "ab" and matches a
                    // header "Cabin".
                    if (gg.toLowerCase().contains(filterPattern)) {
                        matches.add(mOptionInfo.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredList.clear();
            filteredList.addAll((List<OptionInfo>) results.values);
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
