/*
 * Binds a searchable field to an autocomplete input that suggests the labels of the field's SSAN
 * value list and accepts only text matching one of them. Typing stores the trimmed text and its
 * matching id on the field, clears shown errors and drops any selection recorded with FormBuilder.
 * Picking a suggestion, or pressing Done on matched text, runs fetchFields, which validates the
 * text and either shows an error or records the chosen label and id. bindData sets mField, which
 * every listener reads, so it must run first. It detaches the text watcher while it restores text
 * and reattaches it afterwards, so restored values do not count as edits.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.AutoCompleteAdapter;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.SSANData.SSANValues;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.view.InstantAutoComplete;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FormSearchableDropwdownVH extends ItemVH<FieldSearchableText> {

    private InstantAutoComplete mAutoCompleteTextView;
    private TextInputLayout textInputLayout;
    private RelativeLayout rlMain;
    private FieldSearchableText mField;

    public FormSearchableDropwdownVH(View itemView) {
        super(itemView);
        mAutoCompleteTextView = itemView.findViewById(R.id.item_form_input_ssan);
        textInputLayout = itemView.findViewById(R.id.item_form_input_ssan_textInputLayout);
        rlMain = itemView.findViewById(R.id.item_form_ssan_parent);
        // Focus moves to the parent layout so the input does not start out focused.
        mAutoCompleteTextView.clearFocus();
        textInputLayout.clearFocus();
        rlMain.requestFocus();
    }

    /**
     * Validates the current text against the list labels and then either stores an error on both
     * the layout and the field, or commits the matching entry.
     */
    private void fetchFields() {
        String errorMsg = "";
        String userInput = mAutoCompleteTextView.getText().toString().trim();

        // Empty text gives "Please enter X". Text that matches no label gives "Please enter a
        // valid X", with X in title case.
        if (userInput.isEmpty()) {
            errorMsg = "Please enter " + mField.getLabel();
        } else if (!isUserInputMatches(userInput)) {
            errorMsg = "Please enter a valid " + FormBuilderUtils.toTitleCase(mField.getLabel());
        }
        // The message is also kept on the field because bindData reads getErrorMsg to show the
        // error again when the row is bound later.
        if (!TextUtils.isEmpty(errorMsg)) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(errorMsg);
            mField.setErrorMsg(errorMsg);
        } else {
            // Reaching this branch means isUserInputMatches found a label, so the list is non-null
            // and holds a match for the same case-insensitive comparison.
            int position = getSelectedItemPosition(mField.getSSANDataList(), userInput);
            // The ref value keeps the user's casing, while FormBuilder gets the list's own label.
            // For example, typed "delhi" is stored as "delhi" here but sent as "Delhi".
            mField.setRefValue(userInput);
            mField.setRefFieldId(getSelectedItemId(mField.getSSANDataList(), userInput));

            Util.hideKeyboard(mAutoCompleteTextView);
            rlMain.requestFocus();
            FormBuilder.getInstance().setSANDataSelected(
                    mField.getId(),
                    mField.getSSANDataList().get(position).getLabel(),
                    mField.getSSANDataList().get(position).getId()
            );
        }
    }

    /**
     * Search user input in list and return its position
     *
     * @param searchableValues list of ssan values
     * @param userInput        user input
     * @return position of user input value in list
     */
    private int getSelectedItemPosition(ArrayList<SSANValues> searchableValues, String userInput) {
        // Labels are compared ignoring case, and the first match wins when labels repeat. It
        // returns -1 when no label matches.
        for (SSANValues ssanValues : searchableValues) {
            if (ssanValues.getLabel().equalsIgnoreCase(userInput)) {
                return searchableValues.indexOf(ssanValues);
            }
        }
        return -1;
    }

    /**
     * Search user input in list and return if its exits in list or not
     *
     * @param userInput user input
     * @return true if user input value exists in list
     */
    private boolean isUserInputMatches(String userInput) {
        ArrayList<SSANValues> searchableValues = mField.getSSANDataList();
        // A null or empty list makes every input invalid, so fetchFields reports an error for any
        // text.
        if (searchableValues != null && searchableValues.size() > 0) {
            for (SSANValues ssanValues : searchableValues) {
                if (ssanValues.getLabel().equalsIgnoreCase(userInput)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Search user input in list and return its id
     *
     * @param searchableValues list of ssan values
     * @param userInput        user input
     * @return id of user input value in list
     */
    private String getSelectedItemId(ArrayList<SSANValues> searchableValues, String userInput) {
        // Returns "" when nothing matches. onTextChanged relies on this, so refFieldId stays empty
        // until the text equals a label ignoring case.
        for (SSANValues ssanValues : searchableValues) {
            if (ssanValues.getLabel().equalsIgnoreCase(userInput)) {
                return ssanValues.getId();
            }
        }
        return "";
    }

    /**
     * Search user input in list and return its label
     *
     * @param searchableValues list of ssan values
     * @param userInput        user input
     * @return label of user input value in list
     */
    private String getSelectedItem(ArrayList<SSANValues> searchableValues, String userInput) {
        // Returns the label in the list's own casing, which lets the Done action replace typed
        // "DELHI" with "Delhi" before validating.
        for (SSANValues ssanValues : searchableValues) {
            if (ssanValues.getLabel().equalsIgnoreCase(userInput)) {
                return ssanValues.getLabel();
            }
        }
        return "";
    }

    /**
     * Set values in autocompletetextview
     */
    private void setAutocompleteDynamic() {
        ArrayList<SSANValues> ssanValues = mField.getSSANDataList();
        ArrayList<String> ssanLabels = new ArrayList<>();

        // Labels are added in list order, so adapter positions line up with SSAN list positions.
        for (SSANValues ssanValue : ssanValues) {
            ssanLabels.add(ssanValue.getLabel());
        }
        AutoCompleteAdapter arrayAdapter = new AutoCompleteAdapter(
                APBLibApp.context, R.layout.spinner_item, ssanLabels);
        mAutoCompleteTextView.setAdapter(arrayAdapter);
        mAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = parent.getAdapter().getItem(position).toString();
                // The text is set before fetchFields because fetchFields reads it. Setting it
                // fires onTextChanged, which clears any earlier selection before the new one is
                // recorded.
                mAutoCompleteTextView.setText(selection);
                fetchFields();
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String userInput = s.toString().trim();
        mField.setRefValue(userInput);
        mField.setRefFieldId(getSelectedItemId(mField.getSSANDataList(), userInput));
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
        // The server error is cleared only on the first edit after it was set.
        if (!mField.getServerErrorMessage().trim().isEmpty()) {
            mField.setServerErrorMessage("");
            mAutoCompleteTextView.setError(null);
        }
        mField.setErrorMsg("");
        // Clearing the selection makes the focus and click handlers filter by the typed text
        // again.
        FormBuilder.getInstance().removeSANSelection(mField);
        // Marks the field so that the next bind gives the input focus back with the cursor at the
        // end.
        mField.setFocusRequired(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void bindData(FieldSearchableText field) {

        mField = field;
        // The watcher is removed so that setText during binding does not run onTextChanged, which
        // would overwrite refValue and clear the selection and error.
        mAutoCompleteTextView.removeTextChangedListener(FormSearchableDropwdownVH.this);
        switch (mField.getInputType()) {
            // SPECIAL_SEARCHABLE_NUMERIC gets the number keyboard. Every other input type gets
            // plain text with suggestions turned off.
            case SPECIAL_SEARCHABLE_NUMERIC:
                mAutoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                mAutoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        if(mField.getValidation()!=null) {
            InputFilter[] filterArray;
            // A fixed length takes precedence over a maximum, and -1 means not set. If both are
            // -1, the filters are cleared.
            if(mField.getValidation().getFixedValue()!=-1) {
                filterArray =  new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(mField.getValidation().getFixedValue());
                mAutoCompleteTextView.setFilters(filterArray);
            }else if(mField.getValidation().getMax()!=-1) {
                filterArray =  new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(mField.getValidation().getMax());
                mAutoCompleteTextView.setFilters(filterArray);
            }else {
                mAutoCompleteTextView.setFilters(new InputFilter[]{});
            }
        }else {
            // Filters are set on every bind, so a length limit from an earlier bind does not carry
            // over.
            mAutoCompleteTextView.setFilters(new InputFilter[]{});
        }

        // An editable field shows its ref value, or "" when that is null or empty. A read-only
        // field shows getValue and cannot take focus.
        if (field.isEditable()) {
            textInputLayout.setFocusable(true);
            mAutoCompleteTextView.setFocusable(true);
            mAutoCompleteTextView.setFocusableInTouchMode(true);
            mAutoCompleteTextView.setText(field.getRefFieldValue() != null &&!field.getRefFieldValue().isEmpty()?
                    mField.getRefFieldValue(): "");
        } else {
            textInputLayout.setFocusable(false);
            mAutoCompleteTextView.setFocusable(false);
            mAutoCompleteTextView.setFocusableInTouchMode(false);
            mAutoCompleteTextView.setText(field.getValue());
        }
        if (!TextUtils.isEmpty(mField.getErrorMsg())) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(mField.getErrorMsg());
        } else {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
        textInputLayout.setHintAnimationEnabled(false);
        textInputLayout.setHint(field.getLabel());
        mAutoCompleteTextView.setTag(mField);

        // The adapter and item-click listener are rebuilt on each bind from the current field's
        // list.
        setAutocompleteDynamic();

        mAutoCompleteTextView.addTextChangedListener(FormSearchableDropwdownVH.this);
        mAutoCompleteTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focusGained) {
                // When nothing is selected, the list is filtered by the current text. Once a value
                // is selected, an empty constraint is used instead of the selected label.
                if (focusGained) {
                    if (mField.getSSANDataSelected() == null) {
                        mAutoCompleteTextView.performFiltering(mAutoCompleteTextView.getText().toString(), 0);
                    } else {
                        mAutoCompleteTextView.performFiltering("", 0);
                    }
                }
            }
        });
        mAutoCompleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking filters the same way as gaining focus, and then opens the dropdown if
                // it is not already showing.
                if (mField.getSSANDataSelected() == null) {
                    mAutoCompleteTextView.performFiltering(mAutoCompleteTextView.getText().toString(), 0);
                    if (!mAutoCompleteTextView.isPopupShowing()) {
                        mAutoCompleteTextView.showDropDown();
                    }
                } else {
                    mAutoCompleteTextView.performFiltering("", 0);
                    if (!mAutoCompleteTextView.isPopupShowing()) {
                        mAutoCompleteTextView.showDropDown();
                    }
                }
            }
        });

        mAutoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done commits only when refFieldId is non-empty, that is, when onTextChanged
                    // found a matching label. Returning false leaves the action unconsumed.
                    if (mField.getSSANDataList() != null &&
                            !(TextUtils.isEmpty(mField.getRefFieldId()))) {
                        mAutoCompleteTextView.setText(getSelectedItem(mField.getSSANDataList(),
                                mAutoCompleteTextView.getText().toString()));
                        fetchFields();
                    }
                }
                return false;
            }
        });
        // The flag is reset after the focus request, so only one bind after an edit restores
        // focus.
        if (mField.isFocusRequired()) {
            mAutoCompleteTextView.requestFocus();
            if (!TextUtils.isEmpty(mAutoCompleteTextView.getText())) {
                mAutoCompleteTextView.setSelection(mAutoCompleteTextView.getText().length());
            }
            mField.setFocusRequired(false);
        } else {
            // Otherwise the cursor is hidden, and focus is cleared by a runnable posted 1 ms
            // later, after this bind returns, which also shows the cursor again.
            mAutoCompleteTextView.setCursorVisible(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAutoCompleteTextView.clearFocus();
                    mAutoCompleteTextView.setCursorVisible(true);
                }
            }, 1);
        }

    }
}
