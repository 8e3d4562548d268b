/*
 * Renders a FieldText as a labelled text box whose keyboard, masking, length limit and editability
 * all follow the bound field. bindData first sets the input type under the settingInputType guard,
 * then applies length filters from the field's validation. It then either attaches this holder as
 * the text watcher and shows the stored reference value, or detaches it and shows a masked
 * read-only value. While attached, onTextChanged copies trimmed text into the field.
 * afterTextChanged forwards non-blank text to the VHTextWatcher given through setTextWatcher, but
 * only for fields whose form id contains "MultiAmtFields".
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.recylerview.interfaces.VHTextWatcher;
import com.zalmevex.apblib.util.Util;

public class FormEditableVH2 extends ItemVH<FieldText> {

    private EditText etText;
    private TextView tvLabel;
    private LinearLayout llEditable2;
    private FieldText mField;
    /**
     * Set only while bindData switches input type and transformation, so any text callbacks fired
     * in that window do not reach mField.
     */
    private boolean settingInputType = false;
    private InputFilter filter;
    /**
     * Receives non-blank text for multi-amount fields, and stays null until setTextWatcher is
     * called.
     */
    private VHTextWatcher textWatcher;
    private View vwDivider;

    public FormEditableVH2(View itemView) {
        super(itemView);
        tvLabel = itemView.findViewById(R.id.item_form_input_text_label);
        etText = itemView.findViewById(R.id.item_form_input_text_editText);
        llEditable2 = itemView.findViewById(R.id.llEditable2);
        vwDivider = itemView.findViewById(R.id.vwDivider);
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Blank or whitespace-only text is never forwarded, so clearing the box sends no update to
        // textWatcher.
        if (!s.toString().trim().equalsIgnoreCase("")) {
            if (mField != null && mField.getFormId().contains("MultiAmtFields")) {
                textWatcher.onTextChanged(this, s);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!settingInputType)
            mField.setRefValue(s.toString().trim());
    }

    @Override
    protected void bindData(FieldText item) {
        mField = item;

        settingInputType = true;
        // Each branch sets the input type, masking, cursor and selection menu together, because a
        // recycled holder keeps whatever the previous field set. For example, a password holder
        // reused for a NUMERIC field must drop the password mask and the menu callback.
        switch (item.getInputType()) {
            case NUMERIC:
                etText.setInputType(InputType.TYPE_CLASS_NUMBER);
                etText.setTransformationMethod(null);
                etText.setCursorVisible(true);
                etText.setCustomSelectionActionModeCallback(null);
                break;
            case PASSWORD:
                etText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                etText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etText.setCursorVisible(false);
                // Suppress the copy/paste menu for password input
                etText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        menu.clear();

                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return true;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                });
                break;
            case PASSWORD_NUMERIC:
                etText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
                etText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etText.setCursorVisible(false);
                // Same menu suppression as the PASSWORD branch, for numeric passwords.
                etText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        menu.clear();

                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return true;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }
                });
                break;
            default:
                // Any other type, including plain text, allows multi-line entry.
                etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                etText.setTransformationMethod(null);
                etText.setCursorVisible(true);
                etText.setCustomSelectionActionModeCallback(null);
                break;
        }

        // Remember the original background so it can be restored when the field becomes editable again
        if (etText.getTag() == null) {
            etText.setTag(etText.getBackground());
        }


        settingInputType = false;

        // A fixed length wins over a maximum, and -1 means unset. Fixed 10 with max 20 caps input
        // at 10, and fixed -1 with max 20 caps it at 20. Both -1, or no validation at all, clears
        // every filter so a reused holder drops the previous field's limit.
        if (mField.getValidation().isValidationAvailable()) {
            if (mField.getValidation().getFixedValue() != -1) {
                etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getFixedValue())});
            } else if (mField.getValidation().getMax() != -1) {
                etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getMax())});
            } else {
                etText.setFilters(new InputFilter[]{});
            }
        } else {
            etText.setFilters(new InputFilter[]{});
        }

        if (item.isEditable()) {
            // Removing before adding keeps exactly one registration of this watcher however often
            // the holder is rebound. It is attached before setText, so the shown value is also
            // written back, trimmed, into the field.
            etText.removeTextChangedListener(this);
            etText.addTextChangedListener(this);
            etText.setFocusable(true);
            etText.setFocusableInTouchMode(true);
            etText.setText(mField.getRefFieldValue());
            // Restores the background saved in the tag, since the read-only branch clears it.
            if (etText.getTag() instanceof Drawable)
                etText.setBackgroundDrawable((Drawable) etText.getTag());
            etText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
            tvLabel.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
            vwDivider.setVisibility(View.GONE);
            etText.setClickable(true);
            // Long press stays off for both password types, so text selection cannot start on a
            // masked value.
            if (item.getInputType() == FormConstants.TYPE.PASSWORD || item.getInputType() == FormConstants.TYPE.PASSWORD_NUMERIC) {
                etText.setLongClickable(false);
            } else {
                etText.setLongClickable(true);
            }
        } else {
            // Detached before setText, so the masked display text is never copied into the field's
            // reference value.
            etText.removeTextChangedListener(this);
            etText.setFocusable(false);
            etText.setFocusableInTouchMode(false);
            etText.setText(Util.maskFieldValue(mField));
            etText.setBackgroundDrawable(null);
            etText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
            tvLabel.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
            vwDivider.setVisibility(View.VISIBLE);
            etText.setClickable(false);
            etText.setLongClickable(false);
        }
        tvLabel.setText(item.getLabel());
    }

    @Override
    public void setTextWatcher(VHTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

}
