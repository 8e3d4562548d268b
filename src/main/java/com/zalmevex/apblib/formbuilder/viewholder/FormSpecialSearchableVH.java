/*
 * Shows a searchable choice field as an auto-complete box with a hint and a "get details" link,
 * and keeps the bound FieldSearchableText in step with what the user types or picks. bindData sets
 * up the input type, length limit, text, error, focus and listeners for one field at a time. Each
 * edit stores the trimmed text and the matching option id on the field and clears the selection
 * held by FormBuilder. The link and dropdown picks both go through fetchFields, which checks the
 * text against the option labels and either shows an error or reports the chosen option to
 * FormBuilder.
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
import android.widget.TextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.SSANData;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FormSpecialSearchableVH extends ItemVH<FieldSearchableText> {

    /**
     * The field bound last; every listener reads and writes it, so they always act on whichever
     * field bindData received most recently.
     */
    private FieldSearchableText mField;
    private AutoCompleteTextView mAutoCompleteTextView;
    private TextInputLayout textInputLayout;
    private TextView mGetDetails;

    public FormSpecialSearchableVH(View itemView) {
        super(itemView);
        mAutoCompleteTextView = itemView.findViewById(R.id.item_form_input_ssan);
        mGetDetails = itemView.findViewById(R.id.tvGetDetails);
        textInputLayout = itemView.findViewById(R.id.item_form_input_ssan_textInputLayout);
        mAutoCompleteTextView.clearFocus();
        textInputLayout.clearFocus();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Trimming lets "South " and "south" both match an option labelled "South", and the stored
        // id becomes that option's id; when no label matches ignoring case, the id becomes an
        // empty string.
        String value = charSequence.toString().trim();
        mField.setRefValue(value);
        mField.setRefFieldId(getSelectedItemId(mField.getSSANDataList(), value));
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
        // A server error is cleared once, on the first edit after it was set, since the text no
        // longer reflects what the server rejected.
        if(!mField.getServerErrorMessage().trim().isEmpty()){
            mField.setServerErrorMessage("");
            mAutoCompleteTextView.setError(null);
        }
        mField.setErrorMsg("");
        // Any edit cancels the selection already reported to FormBuilder, so a selection only
        // stands until the text next changes.
        FormBuilder.getInstance().removeSANSelection(mField);
    }

    @Override
    protected void bindData(FieldSearchableText fieldType) {
        mField = fieldType;
        // The watcher is removed so that setText during binding does not write back into the field
        // or cancel its selection; it is added again as the last step here.
        mAutoCompleteTextView.removeTextChangedListener(this);
        switch (fieldType.getInputType()) {
            case SPECIAL_SEARCHABLE_NUMERIC:
                mAutoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                mAutoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        if (mField.getValidation() != null) {
            // A fixed length wins over a maximum, and -1 means unset; for example fixed 10 with
            // max 20 limits input to 10 characters. An empty filter array removes a limit left by
            // a field bound earlier.
            if (mField.getValidation().getFixedValue() != -1) {
                mAutoCompleteTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getFixedValue())});
            } else if (mField.getValidation().getMax() != -1) {
                mAutoCompleteTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getMax())});
            } else {
                mAutoCompleteTextView.setFilters(new InputFilter[]{});
            }
        } else {
            mAutoCompleteTextView.setFilters(new InputFilter[]{});
        }
        if(fieldType.isEditable()) {
            textInputLayout.setFocusable(true);
            mAutoCompleteTextView.setFocusable(true);
            mAutoCompleteTextView.setFocusableInTouchMode(true);
            String value = mField.getRefFieldValue();
            // Editable fields show the reference value the user entered, while read-only fields
            // show the field's plain value.
            mAutoCompleteTextView.setText(value!=null&&!value.isEmpty()?mField.getRefFieldValue():"");
        }else {
            textInputLayout.setFocusable(false);
            mAutoCompleteTextView.setFocusable(false);
            mAutoCompleteTextView.setFocusableInTouchMode(false);
            mAutoCompleteTextView.setText(mField.getValue());
        }
        if (!TextUtils.isEmpty(mField.getErrorMsg())) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(mField.getErrorMsg());
        } else {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
        textInputLayout.setHintAnimationEnabled(false);
        textInputLayout.setHint(fieldType.getLabel());
        mAutoCompleteTextView.setTag(mField);
        // The dropdown is wired only for dynamic, editable fields; otherwise click listeners are
        // cleared so ones set for an earlier field cannot fire.
        if (mField.isDynamic() && fieldType.isEditable()) {
            setAutocompleteDynamic();
        } else {
            mAutoCompleteTextView.setOnClickListener(null);
            textInputLayout.setOnClickListener(null);
        }
        mGetDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchFields();
            }
        });
        // Focus is requested once and the flag is cleared, so later binds do not pull focus back;
        // the cursor is placed after any existing text.
        if (mField.isFocusRequired()) {
            mAutoCompleteTextView.requestFocus();
            if (!TextUtils.isEmpty(mAutoCompleteTextView.getText())) {
                mAutoCompleteTextView.setSelection(mAutoCompleteTextView.getText().length());
            }
            mField.setFocusRequired(false);
        }
        mAutoCompleteTextView.addTextChangedListener(this);
    }

    /**
     * The adapter is built from the option list as it is now, so options fetched later appear only
     * when this runs again. A click with no options shows a message and asks FormBuilder to fetch
     * them.
     */
    private void setAutocompleteDynamic() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mField.getSSANDataList()==null||mField.getSSANDataList().size()==0){
                    Util.showSnackBar(mAutoCompleteTextView, APBLibApp.context.getString(R.string.we_are_unable_to_fetch_the_options));
                    FormBuilder.getInstance().fetchSANListData(mField);
                }else {
                    mAutoCompleteTextView.setFocusable(true);
                    textInputLayout.setFocusable(true);
                }
            }
        };
        ArrayList<String> strList = new ArrayList<>();
        for(SSANData.SSANValues values : mField.getSSANDataList()){
            strList.add(values.getLabel());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(APBLibApp.context
                , R.layout.spinner_item
                , strList);
        mAutoCompleteTextView.setAdapter(arrayAdapter);
        mAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText runs first and fires onTextChanged, which cancels the old selection;
                // fetchFields then checks the text and reports the new one. In the reverse order
                // the new selection would be cancelled straight away.
                String value = (String) parent.getAdapter().getItem(position).toString();
                mAutoCompleteTextView.setText(value);
                fetchFields();
            }
        });
        mAutoCompleteTextView.setOnClickListener(onClickListener);
    }

    /**
     * Empty text gives "Please enter <label>", and text matching no option gives "Please enter a
     * valid <Label>" in title case. The message is also stored on the field so it is shown again
     * after a rebind.
     */
    private void fetchFields() {
        String value = mAutoCompleteTextView.getText().toString().trim();
        String message = "" ;
        if (value.isEmpty()) {
            message = "Please enter " + mField.getLabel();
        } else if (!isUserInputMatches(value)) {
            message = "Please enter a valid " + FormBuilderUtils.toTitleCase(mField.getLabel());
        }
        if (!TextUtils.isEmpty(message)) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(message);
            mField.setErrorMsg(message);
            return;
        }

        // pos cannot be -1 here, because isUserInputMatches already found a label equal to the
        // same trimmed value ignoring case. With duplicate labels, the first one wins.
        int pos = getSelectedItemPosition(mField.getSSANDataList(), value);
        mField.setRefValue(value);
        mField.setRefFieldId(getSelectedItemId(mField.getSSANDataList(), value));
        Util.hideKeyboard(mAutoCompleteTextView);
        FormBuilder.getInstance().setSANDataSelected(mField.getId(), mField.getSSANDataList().get(pos).getLabel(), mField.getSSANDataList().get(pos).getId());
    }

    /**
     * Returns false for a null or empty list, so fetchFields treats any text as invalid until
     * options exist.
     */
    private boolean isUserInputMatches(String value) {
        boolean isValueMatched = false;
        ArrayList<SSANData.SSANValues> list = mField.getSSANDataList();
        if (list != null && list.size() > 0) {
            for (SSANData.SSANValues pair : list) {
                if (pair.getLabel().equalsIgnoreCase(value)) {
                    isValueMatched = true;
                    break;
                }
            }
        }
        return isValueMatched;
    }

    /**
     * Returns the id of the first label equal to the value ignoring case, or an empty string when
     * none matches.
     */
    private String getSelectedItemId(ArrayList<SSANData.SSANValues> list, String value) {
        for(SSANData.SSANValues areaPair : list) {
            if (areaPair.getLabel().equalsIgnoreCase(value)) {
                return areaPair.getId();
            }
        }
        return "";
    }

    /**
     * Returns the list index of the first label equal to the value ignoring case, or -1 when none
     * matches.
     */
    private int getSelectedItemPosition(ArrayList<SSANData.SSANValues> list, String value) {
        for(SSANData.SSANValues areaPair : list) {
            if (areaPair.getLabel().equalsIgnoreCase(value)) {
                return list.indexOf(areaPair);
            }
        }
        return -1;
    }
}
