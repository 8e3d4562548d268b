/*
 * Spinner adapter over a fixed String array. It draws the selected view and the dropdown rows from
 * the same layout, sets each CheckedTextView's text from the array by position, and applies one
 * regular font loaded at construction.
 */
package com.zalmevex.apblib.pmjjby.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;

public class SpinnerAdapterRelation extends ArrayAdapter<String> {

    private String[] entries;
    private final Typeface regularFont;
    private LayoutInflater inflater;
    private Context mContext;
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        return getCustomView(position, convertView, parent);
    }

    // Constructor
    public SpinnerAdapterRelation(Context context, String[] objects) {
        super(context,R.layout.item_simple_spinner_drop_down, objects);
        entries = objects;
        mContext = context;
        inflater =  (LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        regularFont = Util.getTondoRegularTypeFace(getContext());
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row= inflater.inflate(R.layout.item_simple_spinner_drop_down, parent, false);
        holder = new ViewHolder();
        holder.text = (CheckedTextView) row.findViewById(R.id.cTvSpinnerValue);
        holder.text.setText(entries[position]);
        holder.text.setTypeface(regularFont);
        return row;
    }

    /**
     * Shared by both view paths. It only holds the last holder created or read, and each call
     * reassigns it before use.
     */
    private ViewHolder holder;

    private class ViewHolder{
        CheckedTextView text;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated view gets a holder stored as its tag. A recycled view's holder
        // is read back from that tag, so this path relies on convertView having been built here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_simple_spinner_drop_down, null);
            holder = new ViewHolder();
            holder.text = (CheckedTextView) convertView.findViewById(R.id.cTvSpinnerValue);
            holder.text.setTypeface(regularFont);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setTypeface(regularFont);
        holder.text.setText(entries[position]);

        return convertView;
    }
}
