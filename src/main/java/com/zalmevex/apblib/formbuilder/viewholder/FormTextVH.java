/*
 * Shows a single-line text entry for a FieldText as plain text, numeric, password or numeric
 * password, and copies each edit into the field. bindData resets every view setting that a
 * password field changes before applying the field's own type, length limit, text, focusability,
 * hint and error, because the same holder can be bound to different fields. Edits store the
 * trimmed text as the field's reference value and clear its error. Read-only fields show the
 * masked text from Util.maskFieldValue instead of the entered value.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class FormTextVH extends ItemVH<FieldText> {

    private FieldText mField;

    private TextInputLayout mTextInputLayout;

    private EditText mTypefacedEditText;

    public FormTextVH(View itemView) {
        super(itemView);
        mTextInputLayout = itemView.findViewById(R.id.item_form_input_text_textInputLayout);
        mTypefacedEditText = itemView.findViewById(R.id.item_form_input_text_editText);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The stored value is trimmed, so leading and trailing spaces never reach the field; any
        // edit also clears the error.
        mField.setRefValue(charSequence.toString().trim());
        mTextInputLayout.setError(null);
        mTextInputLayout.setErrorEnabled(false);
        mField.setErrorMsg("");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void bindData(FieldText fieldText) {
        mField = fieldText;
        // Without this, setText below would fire onTextChanged and store the shown text, including
        // the masked read-only text, as the reference value and wipe the error. The watcher is
        // added back as the last step.
        mTypefacedEditText.removeTextChangedListener(this);
        // These defaults are restored on every bind so that the hidden cursor, empty menu and
        // disabled long-press of a password field bound earlier do not carry over.
        mTypefacedEditText.setCursorVisible(true);
        mTypefacedEditText.setCustomSelectionActionModeCallback(null);
        mTypefacedEditText.setLongClickable(true);
        switch (fieldText.getInputType()) {
            case NUMERIC:
                mTypefacedEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Clearing the transformation undoes the masking a password field bound earlier
                // may have left.
                mTypefacedEditText.setTransformationMethod(null);
                break;
            case PASSWORD:
                mTypefacedEditText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mTypefacedEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mTypefacedEditText.setCursorVisible(false);
                // The selection menu is emptied and long-press is turned off, so cut, copy and
                // paste are not offered on the masked text.
                mTypefacedEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        menu.clear();
                        return false;
                    }

                    public void onDestroyActionMode(ActionMode mode) {
                    }

                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return true;
                    }

                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                });
                mTypefacedEditText.setLongClickable(false);
                break;
            case PASSWORD_NUMERIC:
                // A numeric password gets the same masking and menu restrictions, with a number
                // keyboard.
                mTypefacedEditText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                mTypefacedEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mTypefacedEditText.setCursorVisible(false);
                mTypefacedEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        menu.clear();
                        return false;
                    }

                    public void onDestroyActionMode(ActionMode mode) {
                    }

                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return true;
                    }

                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                });
                mTypefacedEditText.setLongClickable(false);
                break;
            default:
                mTypefacedEditText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                mTypefacedEditText.setTransformationMethod(null);
        }
        // A fixed length wins over a maximum, and -1 means unset; for example fixed -1 with max 6
        // limits input to 6 characters. An empty filter array removes any earlier limit.
        if (mField.getValidation().isValidationAvailable()) {
            if (mField.getValidation().getFixedValue() != -1) {
                mTypefacedEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getFixedValue())});
            } else if (mField.getValidation().getMax() != -1) {
                mTypefacedEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getMax())});
            } else {
                mTypefacedEditText.setFilters(new InputFilter[]{});
            }
        } else {
            mTypefacedEditText.setFilters(new InputFilter[]{});
        }
        if (mField.isEditable()) {
            mTextInputLayout.setFocusable(true);
            mTextInputLayout.setFocusableInTouchMode(true);
            mTypefacedEditText.setFocusable(true);
            mTypefacedEditText.setFocusableInTouchMode(true);
            mTypefacedEditText.setText(mField.getRefFieldValue());
        } else {
            mTextInputLayout.setFocusable(false);
            mTextInputLayout.setFocusableInTouchMode(false);
            mTypefacedEditText.setFocusable(false);
            mTypefacedEditText.setFocusableInTouchMode(false);
            // Read-only fields display the text from Util.maskFieldValue instead of the reference
            // value.
            mTypefacedEditText.setText(Util.maskFieldValue(mField));
        }
        mTextInputLayout.setHintAnimationEnabled(false);
        mTextInputLayout.setHint(fieldText.getLabel());
        // An error stored on the field is shown again after rebinding; an empty one hides the
        // error area.
        if (!TextUtils.isEmpty(mField.getErrorMsg())) {
            mTextInputLayout.setErrorEnabled(true);
            mTextInputLayout.setError(mField.getErrorMsg());
        } else {
            mTextInputLayout.setError(null);
            mTextInputLayout.setErrorEnabled(false);
        }
        mTypefacedEditText.addTextChangedListener(this);
    }
}
