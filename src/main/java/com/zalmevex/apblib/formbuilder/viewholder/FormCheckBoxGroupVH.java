/*
 * Shows a form row with a nested list of checkbox rows and an amount-to-be-paid row that the list
 * updates. bindData takes the field, fills the two column headers from the first row, and then
 * builds the list. A CheckBoxGroupAdapter receives this holder as its VHValueChangeListener and
 * reports each new amount through valueChanged, which shows it and saves it as the field's
 * selected value. The closure-amount and button-visibility callbacks do nothing here.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.adapter.CheckBoxGroupAdapter;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBoxGroup;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;

import java.util.List;

public class FormCheckBoxGroupVH extends ItemVH<FieldCheckBoxGroup> implements VHValueChangeListener {

    private FieldCheckBoxGroup mField;

    private RecyclerView rvCheckBoxGroup;
    private TextView header1;
    private TextView header2;
    private TextView amountLabel;
    private TextView amountValue;

    public FormCheckBoxGroupVH(View view) {
        super(view);
        rvCheckBoxGroup = view.findViewById(R.id.item_form_recycler);
        rvCheckBoxGroup.setNestedScrollingEnabled(false);
        amountLabel = view.findViewById(R.id.item_form_input_text_label);
        amountValue = view.findViewById(R.id.item_form_input_text_editText);
        header1 = view.findViewById(R.id.dataLabel1);
        header2 = view.findViewById(R.id.header2);
    }

    /**
     * Attaches a vertical list of the checkbox rows, or drops the adapter when there are none.
     * Then it labels the amount row and sets its length limit.
     */
    private void inflateCheckBoxGroup(){
        List<List<FieldCheckBoxGroup.CheckBoxField>> checkBoxListList = mField.getCheckBoxGroupDataList();
        if(checkBoxListList != null && checkBoxListList.size() > 0){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCheckBoxGroup.setLayoutManager(linearLayoutManager);
            CheckBoxGroupAdapter groupAdapter = new CheckBoxGroupAdapter(mField, this);
            rvCheckBoxGroup.setAdapter(groupAdapter);
        } else {
            rvCheckBoxGroup.setAdapter(null);
        }
        amountLabel.setText("amount to be paid");
        // With nothing checked, the amount row shows the field's stored selected value. Otherwise
        // the text set by the last valueChanged call is left in place.
        if(mField.getCheckedCount() == 0){ amountValue.setText(mField.getSelectedValue());
        }
        // fixedValue takes precedence over max, and -1 means unset; if both are -1 the filters
        // are cleared.
        if(mField.getValidation().isValidationAvailable()) {
            if ((mField.getValidation().getFixedValue()) != -1) {
                amountValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getFixedValue())});
            } else if (mField.getValidation().getMax() != -1) {
                amountValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getValidation().getMax())});
            } else {
                amountValue.setFilters(new InputFilter[]{});
            }
        }else{
            amountValue.setFilters(new InputFilter[]{});
        }
    }

    /**
     * Shows the amount reported by the adapter and saves it as the field's selected value, so the
     * display and the field stay in step.
     */
    @Override
    public void valueChanged(String amount) {
        amountValue.setText(amount);
        mField.setSelectedValue(amount);
    }

    @Override
    public void compareAmtClosureAmt(boolean status) {
    }

    @Override
    public void isAnotherButtonVisible(boolean isVisible) {}

    /**
     * Nothing is bound when the field has no rows. header1 and header2 take the labels of the
     * first row's entries with orderId 1 and 2, used only when that row has more than one entry.
     */
    @Override
    protected void bindData(FieldCheckBoxGroup field) {
        mField = field;
        if(mField != null && mField.getCheckBoxGroupDataList().size() > 0){
            List<FieldCheckBoxGroup.CheckBoxField> checkBoxFieldList = mField.getCheckBoxGroupDataList().get(0);
            if(checkBoxFieldList != null && checkBoxFieldList.size() > 1){
                for (FieldCheckBoxGroup.CheckBoxField checkBoxField : checkBoxFieldList) {
                    if(checkBoxField.getOrderId() == 1){
                        header1.setText(checkBoxField.getLabel());
                    }else if(checkBoxField.getOrderId() == 2){
                        header2.setText(checkBoxField.getLabel());
                    }
                }
            }
            inflateCheckBoxGroup();
        }
    }
}
