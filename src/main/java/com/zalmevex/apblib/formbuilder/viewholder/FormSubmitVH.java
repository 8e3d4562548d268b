/*
 * Shows a form's submit button labelled with the field's label; the button's clicks go to this
 * holder's inherited handler, and the bound field is carried in the button's tag.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.Button;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.Field;

public class FormSubmitVH extends ItemVH<Field> {

    Button mButton;

    public FormSubmitVH(View itemView) {
        super(itemView);
        mButton = itemView.findViewById(R.id.item_form_submit_button_submit);
        mButton.setOnClickListener(this);
    }

    @Override
    protected void bindData(Field field) {
        mButton.setTag(field);
        mButton.setText(field.getLabel());
    }
}
