/*
 * Spinner adapter that shows the labels of DropDownValueDto items. getView inflates a new row on
 * each call, and a first item whose label matches the default placeholder string is drawn in the
 * label colour instead of the value colour.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.DropDownValueDto;

import java.util.List;

public class DropDownAdapter extends ArrayAdapter<DropDownValueDto> {
    private final int resouceId;
    private final Context context;
    private final List<DropDownValueDto> dataList;
    LayoutInflater inflater;
    private DropDownValueDto dropDownValueDto = null;

    public DropDownAdapter(Context context, int textViewResourceId,
                           List<DropDownValueDto> dropDownValueDto) {
        super(context, textViewResourceId, dropDownValueDto);
        this.context = context;
        this.resouceId = textViewResourceId;
        this.dataList = dropDownValueDto;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the closed spinner view is customised here; getDropDownView is left to
        // ArrayAdapter.
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row.
        View view = inflater.inflate(R.layout.spinner_form_builder_item,
                parent, false);
        dropDownValueDto = null;
        dropDownValueDto = dataList.get(position);

        TextView nameField = (TextView) view
                .findViewById(R.id.tv_autocomplete_item);
        nameField.setText(dropDownValueDto.getLabel());

        // The comparison ignores case and is done only at position 0, so a later item with the
        // same label keeps the value colour.
        if (position == 0 && dropDownValueDto.getLabel().equalsIgnoreCase(context.getString(R.string.spinner_default_value))) {
            nameField.setTextColor(ContextCompat.getColor(context, (R.color.text_label)));
        } else {
            nameField.setTextColor(ContextCompat.getColor(context, (R.color.text_label_value)));
        }

        return view;
    }
}
