/*
 * Shows CircleLovBean entries in a spinner by their name; this is the element type MasterLov holds
 * in its circle list. Views are recycled when the spinner supplies one and inflated from a
 * platform layout otherwise. The label is set afresh each time, so a reused row never keeps an
 * earlier name. getItem and getCount read the same list the rows are drawn from, which keeps a
 * selected position aligned with the bean it names.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.customForm.beans.CircleLovBean;

import java.util.List;

public class SpinnerCircleButterflyAdapter extends ArrayAdapter<CircleLovBean>
{

    private Context ctx;
    /**
     * Kept by reference, so the rows show whatever the list holds when the spinner next asks for a
     * view.
     */
    private List<CircleLovBean> circleLovBeanList;

    public SpinnerCircleButterflyAdapter(Context context, int resource, List<CircleLovBean> circleLovBeanList)
    {
        super(context, resource, circleLovBeanList);

        this.ctx = context;
        this.circleLovBeanList = circleLovBeanList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView text = (TextView) convertView;
        // TextView treats a null text as empty, so a bean with no name gives a blank row rather
        // than a failure.
        text.setText(circleLovBeanList.get(position).getName());
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView text = (TextView) convertView;
        text.setText(circleLovBeanList.get(position).getName());

        return convertView;
    }

    @Override
    public CircleLovBean getItem(int position)
    {
        return circleLovBeanList.get(position);
    }

    @Override
    public int getCount()
    {
        return circleLovBeanList.size();
    }
}
