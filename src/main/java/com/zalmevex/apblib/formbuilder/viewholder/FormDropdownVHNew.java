/*
 * Shows a drop-down form field as a label and a Spinner. bindData first clears the spinner's touch
 * listener, adapter and selection listener left from any earlier bind. It then fills the spinner
 * from the field's options, putting a placeholder entry first when nothing is selected, or asks
 * FormBuilder to fetch the options. The selection listener is attached only from the touch
 * listener, so a selection made while binding is not reported. A user selection stores its index
 * on the field and reports the option to FormBuilder, while picking the placeholder clears the
 * selection and invalidates the form.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.DropDownAdapter;
import com.zalmevex.apblib.formbuilder.dto.DropDownValueDto;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

public class FormDropdownVHNew extends ItemVH<FieldDropDown>{
    private TextView tvLabel;
    private Spinner mSpinner;
    private FieldDropDown mField;
    /**
     * Options shown in the spinner, rebuilt on each bind that has options. The selection handler
     * reads it to detect the placeholder and to find the picked entry.
     */
    private ArrayList<DropDownValueDto> dataList = new ArrayList<>();

    public FormDropdownVHNew(View view) {
        super(view);
        mSpinner = view.findViewById(R.id.item_form_spinner);
        tvLabel = view.findViewById(R.id.item_form_input_text_label);
    }

    @Override
    protected void bindData(FieldDropDown field) {
        mField = field;
        // Listeners and adapter are cleared first, so a reused holder cannot report a selection
        // for the field it showed before.
        mSpinner.setOnTouchListener(null);
        mSpinner.setAdapter(null);
        mSpinner.setOnItemSelectedListener(null);
        if(mField.getDropdownDataList().size() >0) {
            dataList = new ArrayList<>();
            // The placeholder, with id "-1" and the default spinner text, is added only while the
            // field has no selected value.
            if(mField.getDropdownDataSelected() == null) {
                DropDownValueDto dropDownValue = new DropDownValueDto();
                dropDownValue.setLabel(APBLibApp.context.getString(R.string.spinner_default_value));
                dropDownValue.setId("-1");
                dataList.add(dropDownValue);
            }
            for (DropdownData.DropDownValue dropDownValue : mField.getDropdownDataList()) {
                DropDownValueDto value = new DropDownValueDto();
                value.setFormId(dropDownValue.getFormId());
                value.setId(dropDownValue.getId());
                value.setLabel(dropDownValue.getLabel());
                dataList.add(value);
            }
            DropDownAdapter adapter = new DropDownAdapter(APBLibApp.context, R.layout.spinner_item, dataList);
            mSpinner.setAdapter(adapter);
            // -1 means no saved index; any other value is used directly as the adapter position.
            if(mField.getSelectedPosition() != -1) {
                mSpinner.setSelection(mField.getSelectedPosition());
            }
        }else{
            FormBuilder.getInstance().fetchDropDownData(mField);
        }
        tvLabel.setText(mField.getLabel());
        // Returning false lets the spinner still handle the touch and open its list. Each touch
        // sizes the list to the parent's width less 8dp converted to pixels, and replaces the
        // selection listener.
        mSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(parent.getWidth() > 0){
                    mSpinner.setDropDownWidth(parent.getWidth() - Util.dpToPx(parent.getContext(), 8.0F));
                }
                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // Inside this method, parent is the AdapterView argument, which hides the
                    // holder's parent field used in onTouch.
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if(parent.getAdapter() != null && parent.getAdapter() instanceof ArrayAdapter){
                            ArrayAdapter arrayAdapter = (ArrayAdapter)parent.getAdapter();
                            DropDownValueDto item = (DropDownValueDto) arrayAdapter.getItem(position);
                            FormBuilder formBuilder = FormBuilder.getInstance();
                            // The index saved on the field leaves out the placeholder. With the
                            // placeholder first, picking position 3 stores 2; without it, position
                            // 3 stores 3. The option reported to FormBuilder is the first one
                            // whose label matches, ignoring case.
                            if(item != null && !item.getId().equals("-1")){
                                if(dataList.get(0).getId().equals("-1")){
                                    mField.setSelectedPosition(position - 1);
                                }else{
                                    mField.setSelectedPosition(position);
                                }
                                for (DropDownValueDto dropDownValueDto : dataList) {
                                    if(dropDownValueDto.getLabel().equalsIgnoreCase(item.getLabel())) {
                                        formBuilder.setDropDownValueSelected(mField.getId(), dropDownValueDto.getLabel(), dropDownValueDto.getFormId());
                                        return;
                                    }
                                }
                            }else{
                                // A null item is handled like the placeholder: both the chosen
                                // value and the saved index are cleared before the form is
                                // invalidated.
                                mField.setDropdownDataSelect(null);
                                mField.setSelectedPosition(-1);
                                formBuilder.invalidateForm();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                return false;
            }
        });
    }
}
