/*
 * Feeds a spinner with AVExemptBean rows and shows each row's exempt reason text, both in the
 * closed spinner and in its open drop-down list. Both view methods reuse the view passed in when
 * there is one; otherwise they inflate a platform layout. They index the same list that getItem
 * and getCount read.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.agilelab.eactivation.form.beans.aadhaar.AVExemptBean;

import java.util.List;

public class AvExemptReasonsButterflyAdapter extends ArrayAdapter<AVExemptBean>
{
    /**
     * This is the list given to the constructor. Spinner positions index straight into it, so a
     * position past its end throws IndexOutOfBoundsException.
     */
    private List<AVExemptBean> reasonsList;
    private Context ctx;

    public AvExemptReasonsButterflyAdapter(Context context, int resource, List<AVExemptBean> reasonsList)
    {
        // The resource id goes to ArrayAdapter, but the overrides below inflate the platform
        // spinner layouts instead.
        super(context, resource, reasonsList);
        ctx = context;
        this.reasonsList = reasonsList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row is reused and only its text is reset. The cast to TextView holds because
        // the platform spinner layouts have a TextView as their root.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView text = (TextView) convertView;
        text.setText(reasonsList.get(position).getExemptReason());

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
        text.setText(reasonsList.get(position).getExemptReason());

        return convertView;
    }

    @Override
    public AVExemptBean getItem(int position)
    {
        return reasonsList.get(position);
    }

    @Override
    public int getCount()
    {
        return reasonsList.size();
    }
}
