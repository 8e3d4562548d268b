/*
 * Shows a drop-down form field as a non-focusable text box that opens a list when tapped. A tap
 * either asks FormBuilder to fetch options when the field has none yet, or builds DropDownValueDto
 * copies of them and shows them. A picked entry is reported back to FormBuilder by field id, label
 * and form id. bindData shows the chosen label if one is set, and the field's label otherwise.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.DropDownAdapter;
import com.zalmevex.apblib.formbuilder.dto.DropDownValueDto;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class FormDropDownVH extends ItemVH<FieldDropDown> {
    TextInputLayout mTextInputLayout;
    AutoCompleteTextView mTypefaceTextView;

    private FieldDropDown mField;
    /**
     * Last entry picked from the list; set by the item-click handler.
     */
    private DropDownValueDto mDownValueDto;

    public FormDropDownVH(View view) {
        super(view);
        mTextInputLayout = (TextInputLayout) view.findViewById(R.id.item_form_dropdown_textInputLayout);
        mTypefaceTextView = (AutoCompleteTextView) view.findViewById(R.id.item_form_dropdown);
        mTypefaceTextView.setFocusable(false);
    }

    /**
     * Reset focus of the views passed
     */
    private void resetFocus(View... views) {
        // All views are made unfocusable before any is made focusable again. A focused view that
        // becomes unfocusable loses its focus, so this clears focus from the pair.
        if(views != null){
            for(int i = 0; i < views.length; i++){
                views[i].setFocusable(false);
            }
            for(int i = 0; i < views.length; i++){
                views[i].setFocusable(true);
            }
        }
    }

    /**
     * Rebuilds the option list on every tap. A threshold of 0 with showDropDown opens the full
     * list without any typed text.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(mField.getDropdownDataList().size() >0) {
            ArrayList<DropDownValueDto> dataList = new ArrayList<>();

            for (DropdownData.DropDownValue dropDownValue : mField.getDropdownDataList()) {
                DropDownValueDto value = new DropDownValueDto();
                value.setFormId(dropDownValue.getFormId());
                value.setId(dropDownValue.getId());
                value.setLabel(dropDownValue.getLabel());
                dataList.add(value);
            }
            DropDownAdapter adapter = new DropDownAdapter(APBLibApp.context, R.layout.spinner_item, dataList);
            mTypefaceTextView.setAdapter(adapter);
            mTypefaceTextView.setThreshold(0);
            mTypefaceTextView.showDropDown();
            // Copy of the options that the click handler searches.
            final ArrayList<DropDownValueDto> tempList = new ArrayList<>(dataList);
            mTypefaceTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Util.hideKeyboard(mTypefaceTextView);
                    resetFocus(mTextInputLayout, mTypefaceTextView);
                    if (parent.getAdapter() != null && parent.getAdapter() instanceof ArrayAdapter) {
                        ArrayAdapter adapter = (ArrayAdapter) parent.getAdapter();
                        Object item = adapter.getItem(position);
                        if (item instanceof DropDownValueDto) {
                            DropDownValueDto item1 = (DropDownValueDto) adapter.getItem(position);
                            for(DropDownValueDto dropDownValueDto : tempList){
                                // The picked entry is matched by label, ignoring case, and the
                                // first match wins. With options "Cash" and "cash", the earlier
                                // one is reported.
                                if(dropDownValueDto.getLabel().equalsIgnoreCase(item1.getLabel())) {
                                    mDownValueDto = dropDownValueDto;
                                    FormBuilder.getInstance().setDropDownValueSelected(mField.getId(), mDownValueDto.getLabel(), mDownValueDto.getFormId());
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }else{
            // The field has no options yet, so FormBuilder is asked to load them and nothing opens
            // on this tap.
            FormBuilder.getInstance().fetchDropDownData(mField);
        }

    }

    /**
     * The click listener and tag are set before the type check, so they are in place even when a
     * null field makes the method return early.
     */
    @Override
    protected void bindData(FieldDropDown field) {
        mTypefaceTextView.setOnClickListener(this);
        mTypefaceTextView.setTag(field);
        if (!(field instanceof FieldDropDown)) {
            return;
        }
        mField = (FieldDropDown) field;
        if (mField.getDropdownDataSelected() == null) {
            mTypefaceTextView.setText(mField.getLabel());
        } else {
            mTypefaceTextView.setText(mField.getDropdownDataSelected().getLabel());
        }
        mTextInputLayout.setHintAnimationEnabled(false);
        mTextInputLayout.setHint(mField.getLabel());
        // A new focus listener is set on every bind. It clears focus from the layout and the text
        // box once the box loses focus.
        mTypefaceTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    resetFocus(mTextInputLayout, mTypefaceTextView);
                }
            }
        });
    }
}
