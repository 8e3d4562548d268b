/*
 * Backs a ListView with plain text rows drawn from an internal string list that setTextArrayList
 * replaces as a whole.
 */
package com.zalmevex.apblib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import java.util.ArrayList;

/**
 * Text adapter.
 */


public class TextAdapter extends BaseAdapter {
    private ArrayList<String> mTextArrayList;
    private LayoutInflater mLayoutInflater;

    public TextAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTextArrayList = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout's root parameters are not applied; recycled
            // rows skip inflation and only get their text reset.
            convertView = mLayoutInflater.inflate(R.layout.item_text, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.item_text_textView);
        textView.setText(getItem(position));
        return convertView;
    }

    /**
     * Clears first, so a null argument leaves the list empty; otherwise it copies the items, and
     * the caller's list is not held, then redraws.
     */
    public void setTextArrayList(ArrayList<String> textArrayList) {
        mTextArrayList.clear();
        if (textArrayList != null) {
            mTextArrayList.addAll(textArrayList);
        }
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        return mTextArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mTextArrayList.size();
    }
}
