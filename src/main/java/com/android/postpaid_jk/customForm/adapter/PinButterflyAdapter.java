/*
 * Binds a list of PINBean entries to a spinner and labels each row with the entry's city name.
 * getView builds the closed-spinner view and getDropDownView builds the rows of the open list;
 * each reuses a recycled view when one is given. getItem returns the whole bean, so a selection
 * also yields its other fields.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.PINBean;

import java.util.List;

public class PinButterflyAdapter extends ArrayAdapter<PINBean>
{

    /**
     * Every method reads this list. getCount is its size, so an empty list gives a spinner with no
     * rows.
     */
    private List<PINBean> pinList;
    private Context ctx;

    public PinButterflyAdapter(Context context, int resource, List<PINBean> pinList)
    {
        super(context, resource, pinList);
        this.ctx = context;
        this.pinList = pinList;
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
        text.setText(pinList.get(position).getCityName());

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Only a null convertView leads to inflation, here with the compact spinner item
            // layout. The drop-down method uses the dropdown item layout instead.
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView text = (TextView) convertView;
        text.setText(pinList.get(position).getCityName());

        return convertView;
    }

    @Override
    public PINBean getItem(int position)
    {
        return pinList.get(position);
    }

    @Override
    public int getCount()
    {
        return pinList.size();
    }
}
