/*
 * Binds a single checkbox form field and keeps the box and the field's checked state in step in
 * both directions.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBox;

public class FormCheckBoxVH extends ItemVH<FieldCheckBox> {

    CheckBox mTypefacedCheckBox;
    private FieldCheckBox mField;

    public FormCheckBoxVH(View view) {
        super(view);
        mTypefacedCheckBox = (CheckBox) view.findViewById(R.id.item_form_checkbox_checkbox);
        mTypefacedCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Toggles the field on every user change, then sets the box from the field. When the two
     * already agree, setChecked changes nothing and the listener does not fire again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mField.toggleChecked();
        mTypefacedCheckBox.setChecked(mField.isChecked());
    }

    @Override
    protected void bindData(FieldCheckBox field) {
        mField = field;
        if(mField.isEditable()) {
            mTypefacedCheckBox.setEnabled(true);
            mTypefacedCheckBox.setFocusable(true);
        }else{
            mTypefacedCheckBox.setEnabled(false);
            mTypefacedCheckBox.setFocusable(false);
        }
        mTypefacedCheckBox.setText(mField.getLabel());
        // The listener is detached while the saved state is applied, so binding is not taken as a
        // user change that would toggle the field.
        mTypefacedCheckBox.setOnCheckedChangeListener(null);
        mTypefacedCheckBox.setChecked(mField.isChecked());
        mTypefacedCheckBox.setOnCheckedChangeListener(this);
    }
}
