/*
 * Spinner adapter for a list of nationality name strings. It inflates the platform
 * simple_spinner_item for the closed spinner and simple_spinner_dropdown_item for each dropdown
 * row. A recycled convertView is reused when given. Items and the count come straight from the
 * list passed to the constructor, so changes to that list show up here.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NationalityAdapter extends ArrayAdapter<String> {

    private Context ctx;
    private ArrayList<String> mNationalityList;

    public NationalityAdapter(Context context, int resource, ArrayList<String> mNationality) {
        super(context, resource, mNationality);
        this.ctx = context;
        this.mNationalityList = mNationality;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        if (cnvtView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cnvtView = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item,
                    prnt, false);
        }
        String nationalityName = mNationalityList.get(position);

        // The cast holds because both platform spinner layouts have a TextView as their root.
        TextView tvName = (TextView) cnvtView;
        tvName.setText(nationalityName);

        return cnvtView;
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {

        if (cnvtView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cnvtView = layoutInflater.inflate(android.R.layout.simple_spinner_item,
                    prnt, false);
        }
        String list = mNationalityList.get(position);
        TextView tvName = (TextView) cnvtView;
        tvName.setText(list);

        return cnvtView;
    }

    @Override
    public String getItem(int position) {
        // Returns the plain name string at that position, the same text the row displays.
        return mNationalityList.get(position);
    }

    @Override
    public int getCount() {
        return mNationalityList.size();
    }
}
