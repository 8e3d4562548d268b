/*
 * Shows a label and a tappable value that acts as a checkbox: each tap flips the field's checked
 * flag and restyles the value. setFieldBackground reads mField, so it works only after bindData
 * has set the field.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBox2;

public class FormCheckBoxVH2 extends ItemVH<FieldCheckBox2> {

    private FieldCheckBox2 mField;

    private TextView tvLabel;
    private TextView tvValue;

    public FormCheckBoxVH2(View view) {
        super(view);
        tvLabel = view.findViewById(R.id.item_form_input_text_label);
        tvValue = view.findViewById(R.id.item_form_input_text_value);
    }

    /**
     * A checked value gets the red-bordered background and the primary text colour; an unchecked
     * one gets the grey border and the normal value colour.
     */
    private void setFieldBackground(){
        if(mField.isChecked()){
            tvValue.setBackgroundDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.bg_red_border_corners_rounded));
            tvValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.primary_color));
        }else{
            tvValue.setBackgroundDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.bg_grey_border_corners_rounded));
            tvValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
        }
    }

    /**
     * Flips the stored flag first, so setFieldBackground draws the new state.
     */
    @Override
    public void onClick(View v) {
        mField.setChecked(!mField.isChecked());
        setFieldBackground();
    }

    @Override
    protected void bindData(FieldCheckBox2 field) {
        mField = field;
        tvLabel.setText(mField.getLabel());
        tvValue.setText(mField.getValue());
        // The click listener is registered on each bind, so taps on the value reach onClick for
        // whichever field is bound now.
        tvValue.setOnClickListener(this);
        setFieldBackground();
    }
}
