/*
 * Adapts a list of CommonLov entries to a spinner and labels rows with each entry's name;
 * MasterLov keeps such lists under Integer keys. The closed and drop-down views are built the same
 * way, by recycling a given view or inflating a platform layout. Only the closed view guards its
 * text binding. getlist exposes the held list itself, not a copy, so callers see and can change
 * the rows the adapter shows.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.CommonLov;

import java.util.List;

public class SpinnerCommonLovButterflyAdapter extends ArrayAdapter<CommonLov>
{

    private Context ctx;
    private List<CommonLov> commonLovList;

    public SpinnerCommonLovButterflyAdapter(Context context, int resource, List<CommonLov> commonLovList)
    {
        super(context, resource, commonLovList);
        this.ctx = context;
        this.commonLovList = commonLovList;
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
        // There is no guard here, so a bad position or a failed cast propagates out of the
        // drop-down list.
        text.setText(commonLovList.get(position).getName());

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

        // Any exception while binding, such as an out-of-range position, is printed and swallowed.
        // The view is still returned, showing whatever text it held before, or none if it was
        // freshly inflated.
        try
        {
            TextView text = (TextView) convertView;
            text.setText(commonLovList.get(position).getName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        return convertView;
    }

    @Override
    public CommonLov getItem(int position)
    {
        return commonLovList.get(position);
    }

    @Override
    public int getCount()
    {
        return commonLovList.size();
    }

    public List<CommonLov> getlist()
    {
        return commonLovList;
    }
}
