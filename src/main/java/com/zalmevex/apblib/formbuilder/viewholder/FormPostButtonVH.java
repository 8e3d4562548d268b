/*
 * Renders a field as a submit button labelled with the field's label, with this holder as its
 * click listener.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.Button;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.Field;

public class FormPostButtonVH extends ItemVH<Field> {
    Button mButton;

    public FormPostButtonVH(View itemView) {
        super(itemView);
        mButton = (Button) itemView.findViewById(R.id.item_form_post_button_button_submit);
        mButton.setOnClickListener(this);
    }

    @Override
    protected void bindData(Field item) {
        // The bound field travels on the button's tag, so a click can recover it from the view.
        mButton.setTag(item);
        mButton.setText(item.getLabel());
    }
}
