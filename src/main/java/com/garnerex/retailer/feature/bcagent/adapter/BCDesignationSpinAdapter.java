package com.garnerex.retailer.feature.bcagent.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The designations a visiting agent can pick, one text row each; the first row is the "select"
 * placeholder.
 */
public class BCDesignationSpinAdapter extends ArrayAdapter<String> {

    public BCDesignationSpinAdapter(Context context, List<String> designations) {
        super(context, android.R.layout.simple_spinner_item, designations);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
