/*
 * Lists OperatorBean entries in a spinner under their operator name; this is the element type
 * MasterLov holds in its operator list. Each view method reuses a view the spinner offers or
 * inflates a platform layout, then sets the label from the bean at that position. getItem hands
 * back the bean itself and getCount the list size, both from the same list the views use.
 */
package com.android.postpaid_jk.customForm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.postpaid_jk.beans.OperatorBean;

import java.util.List;

public class SpinnerPreviousButterflyAdapter extends ArrayAdapter<OperatorBean>
{

    private Context ctx;
    /**
     * Positions passed by the spinner must lie within this list's bounds, since List.get throws
     * beyond them.
     */
    private List<OperatorBean> operatorBeanList;

    public SpinnerPreviousButterflyAdapter(Context context, int resource, List<OperatorBean> operatorBeanList)
    {
        super(context, resource, operatorBeanList);
        this.ctx = context;
        this.operatorBeanList = operatorBeanList;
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
        text.setText(operatorBeanList.get(position).getOperatorName());

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The closed spinner uses the compact item layout while getDropDownView inflates the
            // dropdown variant. The two look different but show the same name.
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView text = (TextView) convertView;

        text.setText(operatorBeanList.get(position).getOperatorName());


        return convertView;
    }

    @Override
    public OperatorBean getItem(int position)
    {
        return operatorBeanList.get(position);
    }

    @Override
    public int getCount()
    {
        return operatorBeanList.size();
    }
}
