/*
 * Shows one radio option whose checked state mirrors a FieldRadioButton, and reports every user
 * change to the FormBuilder singleton.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.dto.FieldRadioButton;

public class FormRadioButtonVH extends ItemVH<FieldRadioButton> {

    private RadioButton radioButton;
    private TextView tvLabel;
    private FieldRadioButton mField;

    public FormRadioButtonVH(View itemView) {
        super(itemView);
        tvLabel = itemView.findViewById(R.id.item_form_input_text_label);
        radioButton = itemView.findViewById(R.id.item_form_input_radio);
    }

    @Override
    protected void bindData(FieldRadioButton item) {
        mField = item;
        tvLabel.setText(item.getLabel());
        radioButton.setText(mField.getValue());
        // The listener is cleared before the checked state is restored. Otherwise setChecked
        // during binding would run the previous item's listener, flip the field and notify
        // FormBuilder.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(mField.isChecked());
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Flips the stored flag rather than copying isChecked, then tells FormBuilder
                // which field changed.
                mField.setChecked(!mField.isChecked());
                FormBuilder.getInstance().setRadioCheckChanged(mField);
            }
        });
    }
}
