/*
 * Binds a label and an editable text box to a form field and copies the user's typing back into
 * that field. The constructor registers this holder as the box's text watcher once. bindData
 * points mField at the new item, and onTextChanged writes each edit into it, but only when the
 * item is a FieldText. Because the watcher stays attached across rebinds, bindData must null
 * mField before it touches the text, or the previous item would be overwritten.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.view.TypefaceTextView;

public class FormEditableVH extends ItemVH<Field> {

    Field mField;
    TypefaceTextView mTypefacedTextViewLabel;
    EditText mTypefacedEditTextValue;

    public FormEditableVH(View itemView) {
        super(itemView);
        mTypefacedTextViewLabel = (TypefaceTextView) itemView.findViewById(R.id.item_form_editable_label);
        mTypefacedEditTextValue = (EditText) itemView.findViewById(R.id.item_form_editable_value);
        // Added once here rather than in bindData, so a reused holder never stacks watchers.
        mTypefacedEditTextValue.addTextChangedListener(this);
        mTypefacedTextViewLabel.clearFocus();
        mTypefacedEditTextValue.clearFocus();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped while mField is null during binding and for items that are not FieldText.
        // Otherwise the trimmed text becomes the reference value and any earlier error is cleared;
        // for example, typing " 42 " stores "42".
        if (mField instanceof FieldText) {
            ((FieldText) mField).setRefValue(s.toString().trim());
            ((FieldText) mField).setErrorMsg("");
        }
    }

    @Override
    protected void bindData(Field item) {
        // mField is cleared while setText and setInputType run below, because both can fire
        // onTextChanged, which would otherwise write into mField.
        mField = null;
        mTypefacedTextViewLabel.setText(item.getLabel());
        mTypefacedEditTextValue.setText(item instanceof FieldText ? ((FieldText) item).getRefFieldValue() : item.getValue());
        // Only NUMERIC gets a number keypad. Every other input type falls back to plain text with
        // suggestions turned off.
        switch (item.getInputType()) {
            case NUMERIC:mTypefacedEditTextValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            break;
            default:mTypefacedEditTextValue.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            break;
        }
        mField = item;
        // Focus is re-enabled shortly after binding so the field does not grab focus while the list lays out
        mTypefacedEditTextValue.setFocusable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTypefacedEditTextValue.setFocusable(true);
                mTypefacedEditTextValue.setFocusableInTouchMode(true);
            }
        }, 10);

    }
}
