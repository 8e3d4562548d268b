/*
 * Fills a spinner with organisations using the platform's simple row layouts. ArrayAdapter alone
 * would show each item's toString(). Both the closed spinner and the dropdown rows pass through
 * withName, which writes the item's name over that text.
 */
package com.garnerex.retailer.feature.bcagent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garnerex.retailer.feature.bcagent.model.BCAgentOrgResult;

import java.util.List;

/**
 * The organisations a visiting agent can belong to, shown by name; the first row is the "select"
 * placeholder.
 */
public class BCOrgSpinAdapter extends ArrayAdapter<BCAgentOrgResult> {

    public BCOrgSpinAdapter(Context context, List<BCAgentOrgResult> organisations) {
        super(context, android.R.layout.simple_spinner_item, organisations);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return withName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return withName(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * With the simple spinner layouts, super returns the row as a TextView. A null item leaves the
     * text super set.
     */
    private View withName(View view, int position) {
        BCAgentOrgResult item = getItem(position);
        if (view instanceof TextView && item != null) {
            ((TextView) view).setText(item.getName());
        }
        return view;
    }
}
