/*
 * Displays a field's label and plain value as read-only text. Binding only sets these two views,
 * so each call fully refreshes a reused holder, and no listener refers back to the field.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.view.TypefaceTextView;

public class FormNonEditableVH extends ItemVH<Field> {

    TypefaceTextView mTypefacedTextViewLabel;
    TypefaceTextView mTypefacedTextViewValue;

    public FormNonEditableVH(View itemView) {
        super(itemView);
        mTypefacedTextViewLabel = (TypefaceTextView) itemView.findViewById(R.id.item_form_non_editable_label);
        mTypefacedTextViewValue = (TypefaceTextView) itemView.findViewById(R.id.item_form_non_editable_value);
    }

    @Override
    protected void bindData(Field item) {
        mTypefacedTextViewLabel.setText(item.getLabel());
        mTypefacedTextViewValue.setText(item.getValue());
    }
}
