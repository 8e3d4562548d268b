/*
 * Binds a searchable field to an AutoCompleteTextView. Suggestions and click handling are set up
 * only when the field is both dynamic and editable. In that case the labels of the field's SSAN
 * list feed an ArrayAdapter. A click with no list data shows a snackbar and asks FormBuilder to
 * fetch the list; otherwise the click makes the input focusable. Each edit stores the trimmed text
 * and its matching id on the field, clears errors and clears the field's selected SSAN data.
 * Picked values are not validated here. bindData detaches the text watcher that the constructor
 * attached while it restores state, then reattaches it.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.SSANData;
import com.zalmevex.apblib.formbuilder.dto.SSANData.SSANValues;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FormSearchableTextVH extends ItemVH<FieldSearchableText> {

    private AutoCompleteTextView mAutoCompleteTextView;
    private FormBuilder mFormBuilder;
    private TextInputLayout mTextInputLayout;
    private FieldSearchableText mField;

    public FormSearchableTextVH(View itemView) {
        super(itemView);
        mAutoCompleteTextView = itemView.findViewById(R.id.item_form_input_ssan);
        mTextInputLayout = (TextInputLayout) itemView.findViewById(R.id.item_form_input_ssan_textInputLayout);

        mAutoCompleteTextView.addTextChangedListener(this);
        mAutoCompleteTextView.clearFocus();
        mTextInputLayout.clearFocus();
    }

    /**
     * Item-click listener bound to the field it was created with. It asks FormBuilder to fetch
     * that field's list only when the list is empty.
     */
    public class OnSpinnerItemClickListener implements AdapterView.OnItemClickListener {
        private FieldSearchableText mFieldSearchableText;

        public OnSpinnerItemClickListener(FieldSearchableText fieldSearchableText) {
            this.mFieldSearchableText = fieldSearchableText;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String selectedValue = (String) parent.getItemAtPosition(position);
            getSelectedItemPosition(mFieldSearchableText.getSSANDataList(), selectedValue);
            mFormBuilder = FormBuilder.getInstance();
            if (mFieldSearchableText.getSSANDataList().size() == 0) {
                mFormBuilder.fetchSANListData(mFieldSearchableText);
            }
        }
    }

    /**
     * Returns 0 when no label matches, so "not found" and "first item" give the same result.
     */
    private int getSelectedItemPosition(ArrayList<SSANData.SSANValues> searchableValues,
                                        String userInput) {
        int pos = 0;
        for (SSANValues ssanValues : searchableValues) {
            if (ssanValues.getLabel().equalsIgnoreCase(userInput)) {
                pos = searchableValues.indexOf(ssanValues);
                break;
            }
        }
        return pos;
    }

    /**
     * Matching ignores case. A null or empty list gives false.
     */
    private boolean isUserInputMatches(String userInput) {
        ArrayList<SSANData.SSANValues> searchableValues = mField.getSSANDataList();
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
     * Returns the id of the first label equal to the input ignoring case, or "" if none matches.
     */
    private String getSelectedItemId(ArrayList<SSANValues> searchableValues,
                                     String userInput) {
        String id = "";
        for (SSANValues ssanValues : searchableValues) {
            if (ssanValues.getLabel().equalsIgnoreCase(userInput)) {
                id = ssanValues.getId();
                break;
            }
        }
        return id;
    }

    /**
     * Set values in autocompletetextview
     */
    private void setAutocompleteDynamic() {
        ArrayList<SSANValues> ssanValues = mField.getSSANDataList();
        ArrayList<String> ssanLabels = new ArrayList<>();
        // One listener is shared by the input and its layout. It reads the list again at click
        // time, so a list filled in after binding is seen without a rebind.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no options, a snackbar is shown and the list is requested from FormBuilder
                // again.
                if (mField.getSSANDataList() == null ||
                        mField.getSSANDataList().size() == 0) {
                    Util.showSnackBar(mAutoCompleteTextView,
                            APBLibApp.context.getString(R.string.we_are_unable_to_fetch_the_options));
                    mFormBuilder = FormBuilder.getInstance();
                    mFormBuilder.fetchSANListData(mField);
                } else {
                    mAutoCompleteTextView.setFocusable(true);
                    mTextInputLayout.setFocusable(true);

                }
            }
        };
        for (SSANValues ssanValue : ssanValues) {
            ssanLabels.add(ssanValue.getLabel());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(
                APBLibApp.context, R.layout.spinner_item, ssanLabels);
        mAutoCompleteTextView.setAdapter(arrayAdapter);
        // A new listener captures the currently bound field.
        mAutoCompleteTextView.setOnItemClickListener(new OnSpinnerItemClickListener(mField));
        mAutoCompleteTextView.setOnClickListener(clickListener);
        mTextInputLayout.setOnClickListener(clickListener);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String userInput = s.toString().trim();
        mField.setRefValue(userInput);
        mField.setRefFieldId(getSelectedItemId(mField.getSSANDataList(), userInput));
        mTextInputLayout.setError(null);
        mTextInputLayout.setErrorEnabled(false);
        if (!mField.getServerErrorMessage().trim().isEmpty()) {
            mField.setServerErrorMessage("");
            mAutoCompleteTextView.setError(null);
        }
        // Any edit discards the selected SSAN data, so a selection never outlives text changes.
        mField.setSSANDataSelect(null);
        mField.setErrorMsg("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void bindData(FieldSearchableText field) {
        mField = field;
        // Removing the watcher keeps the setText calls below from running onTextChanged and
        // overwriting the field's stored ref value and id.
        mAutoCompleteTextView.removeTextChangedListener(FormSearchableTextVH.this);
        switch (mField.getInputType()) {
            // Only SEARCHABLE_NUMERIC gets the number keyboard.
            case SEARCHABLE_NUMERIC:
                mAutoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                mAutoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        mAutoCompleteTextView.setTag(mField);
        if(mField.getValidation()!=null) {
            InputFilter[] filterArray;
            // A fixed length takes precedence over a maximum, and -1 means unset. With neither
            // set, or with no validation, the filters are cleared so that no earlier limit stays.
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
            mAutoCompleteTextView.setFilters(new InputFilter[]{});
        }
        if (field.isEditable()) {
            mTextInputLayout.setFocusable(true);
            mAutoCompleteTextView.setFocusable(true);
            mAutoCompleteTextView.setFocusableInTouchMode(true);
            // An editable field shows its ref value, or "" when that is null or empty. A read-only
            // field shows getValue and is not focusable.
            mAutoCompleteTextView.setText(field.getRefFieldValue() != null && !field.getRefFieldValue().isEmpty()?mField.getRefFieldValue(): "");
        } else {
            mTextInputLayout.setFocusable(false);
            mAutoCompleteTextView.setFocusable(false);
            mAutoCompleteTextView.setFocusableInTouchMode(false);
            mAutoCompleteTextView.setText(field.getValue());
        }

        mTextInputLayout.setHintAnimationEnabled(false);
        mTextInputLayout.setHint(field.getLabel());

        // A stored error message is shown again. Otherwise any error left from an earlier bind is
        // hidden.
        if (!TextUtils.isEmpty(mField.getErrorMsg())) {
            mTextInputLayout.setErrorEnabled(true);
            mTextInputLayout.setError(mField.getErrorMsg());
        } else {
            mTextInputLayout.setError(null);
            mTextInputLayout.setErrorEnabled(false);
        }
        if (mField.isDynamic() && mField.isEditable()) {
            setAutocompleteDynamic();
        } else {
            mAutoCompleteTextView.setOnClickListener(null);
            mTextInputLayout.setOnClickListener(null);
            mAutoCompleteTextView.setAdapter((ArrayAdapter<String>) null);
            mAutoCompleteTextView.setOnItemClickListener(null);
        }
        // The watcher is reattached only after all text has been restored.
        mAutoCompleteTextView.addTextChangedListener(this);

    }


}
