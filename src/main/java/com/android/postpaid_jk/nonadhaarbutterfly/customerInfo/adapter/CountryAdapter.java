/*
 * Spinner adapter that shows plain country name strings from the list given at construction. The
 * closed spinner uses the platform simple_spinner_item layout and the open list uses
 * simple_spinner_dropdown_item. A passed-in convertView is reused instead of inflated again.
 * getItem, getCount and both view methods all read the same list the constructor received.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.CountryDetailsBean;

import java.util.ArrayList;
import java.util.Map;

public class CountryAdapter extends ArrayAdapter<String> {

    private Context ctx;
    ArrayList<String> mCountryList;
    Map<String, CountryDetailsBean> mCountryDetailBeanlist;


    public CountryAdapter(Context context, int resource, ArrayList<String> mCountryList) {
        super(context, resource, mCountryList);
        new ArrayList<>();
        this.ctx = context;
        this.mCountryList = mCountryList;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        if (cnvtView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cnvtView = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item,
                    prnt, false);
        }
        // The position indexes directly into the constructor's list, so it must lie within
        // getCount().
        String CountryName = mCountryList.get(position);

        // The platform spinner layouts have a TextView as their root, so the inflated or recycled
        // view can be cast directly.
        TextView tvName = (TextView) cnvtView;
        tvName.setText(CountryName);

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
        String list = mCountryList.get(position);
        TextView tvName = (TextView) cnvtView;
        tvName.setText(list);

        return cnvtView;
    }

    @Override
    public String getItem(int position) {
        return mCountryList.get(position);
    }

    @Override
    public int getCount() {
        return mCountryList.size();
    }

    /**
     * Returns the adapter's own list field, the same reference passed to the constructor.
     */
    public ArrayList<String> getCountryList() {
        return mCountryList;
    }
}
