/*
 * Spinner adapter over VisaDetailsBean objects. Each row shows only the bean's visa type text,
 * using the platform simple spinner layouts for the closed and dropdown states. getItem returns
 * the whole bean, so a spinner selection yields the full visa record rather than just its label.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.VisaDetailsBean;

import java.util.ArrayList;

public class VisaListAdapter extends ArrayAdapter<VisaDetailsBean> {

    private Context ctx;
    private ArrayList<VisaDetailsBean> mVisalist;

    public VisaListAdapter(Context context, int resource, ArrayList<VisaDetailsBean> mVisalist) {
        super(context, resource, mVisalist);
        this.ctx = context;
        this.mVisalist = mVisalist;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        if (cnvtView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cnvtView = layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item,
                    prnt, false);
        }
        // Only the visa type is displayed; the other bean fields are not shown in the row.
        String nationalityName = mVisalist.get(position).getVisaType();

        // The platform spinner layouts are bare TextViews, which makes this cast valid.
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
        String list = mVisalist.get(position).getVisaType();
        TextView tvName = (TextView) cnvtView;
        tvName.setText(list);

        return cnvtView;
    }

    @Override
    public VisaDetailsBean getItem(int position) {
        // Gives back the whole bean, not the displayed string.
        return mVisalist.get(position);
    }

    @Override
    public int getCount() {
        return mVisalist.size();
    }
}
