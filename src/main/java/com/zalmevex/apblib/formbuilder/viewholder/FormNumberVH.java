/*
 * Binds a FieldText to a number entry inside a TextInputLayout, using the layout's hint for the
 * label and its error slot for the field's error message. Each keystroke stores the trimmed text
 * as the field's reference value and clears both the shown and the stored error.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.google.android.material.textfield.TextInputLayout;

public class FormNumberVH extends ItemVH<FieldText> {

    EditText mTypefacedEditText;
    TextInputLayout mTextInputLayout;
    private FieldText mField;

    public FormNumberVH(View itemView) {
        super(itemView);
        mTextInputLayout = (TextInputLayout) itemView.findViewById(R.id.item_form_input_number_textInputLayout);
        mTypefacedEditText = (EditText) itemView.findViewById(R.id.item_form_input_number_editText);
        // Registered once; onTextChanged then writes into whichever field mField holds at that
        // moment.
        mTypefacedEditText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mField.setRefValue(s.toString().trim());
        mTextInputLayout.setError("");
        mTextInputLayout.setErrorEnabled(false);
        mField.setErrorMsg("");
    }

    @Override
    protected void bindData(FieldText item) {
        mField = item;
        // Saved first because the setText calls below fire onTextChanged, which clears the stored
        // error. Restoring it afterwards keeps a validation message visible across rebinds.
        String errorMsg = mField.getErrorMsg();
        if (item.isEditable()) {
            mTextInputLayout.setFocusable(true);
            mTypefacedEditText.setFocusable(true);
            mTypefacedEditText.setText(mField.getRefFieldValue());
        } else {
            mTextInputLayout.setFocusable(false);
            mTypefacedEditText.setFocusable(false);
            mTypefacedEditText.setText(mField.getValue());
        }
        mField.setErrorMsg(errorMsg);
        mTextInputLayout.setHintAnimationEnabled(false);
        mTextInputLayout.setHint(item.getLabel());
        // A blank or whitespace-only message hides the error slot entirely. Any other text turns
        // the slot on and shows the message.
        if (mField.getErrorMsg().trim().isEmpty()) {
            mTextInputLayout.setError("");
            mTextInputLayout.setErrorEnabled(false);
        } else {
            mTextInputLayout.setErrorEnabled(true);
            mTextInputLayout.setError(mField.getErrorMsg());
        }
    }
}
