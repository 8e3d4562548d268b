/*
 * Shows a FieldIterativeFetchGroup as a nested list of repeatable fetch entries, an add-another
 * button and a total amount. bindData stores the group and rebuilds the list with an
 * IterativeFetchAdapter that gets this holder as its VHValueChangeListener. Through that listener
 * the adapter can toggle the add button via isAnotherButtonVisible and push new totals via
 * valueChanged. The group's field list is shared with the adapter: the add button appends to it
 * directly and then calls notifyVHChanged.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.adapter.IterativeFetchAdapter;
import com.zalmevex.apblib.formbuilder.dto.FieldIterativeFetchGroup;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;

public class FormIterativeFetchVH extends ItemVH<FieldIterativeFetchGroup> implements VHValueChangeListener {

    private RecyclerView rvIterativeFetch;
    private TextView amountLabel;
    private TextView amountValue;
    private FieldIterativeFetchGroup mField;
    private Button btnAnother;
    private LinearLayout llAmount;

    public FormIterativeFetchVH(View itemView) {
        super(itemView);
        rvIterativeFetch = itemView.findViewById(R.id.item_form_recycler);
        // Nested scrolling is off, so the inner list moves with the outer form instead of
        // scrolling on its own.
        rvIterativeFetch.setNestedScrollingEnabled(false);
        amountLabel = itemView.findViewById(R.id.item_form_input_text_label);
        amountValue = itemView.findViewById(R.id.item_form_input_text_editText);
        llAmount = itemView.findViewById(R.id.llAmount);
        btnAnother = itemView.findViewById(R.id.btn_another);
    }

    private void inflateIterativeFetch() {
        if (mField != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvIterativeFetch.setLayoutManager(linearLayoutManager);

            // A new adapter is built on every bind, so the inner rows reflect the currently bound
            // group and not a recycled one.
            IterativeFetchAdapter iterativeFetchAdapter = new IterativeFetchAdapter(mField, this);
            rvIterativeFetch.setAdapter(iterativeFetchAdapter);

            btnAnother.setText(FormBuilderUtils.toTitleCase("add another " + mField.getLabel()));
            btnAnother.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appends an empty entry and hides the button. Only isAnotherButtonVisible
                    // shows it again.
                    mField.getFieldList().add(new FieldIterativeFetchGroup.IterativeFetchField());
                    btnAnother.setVisibility(View.GONE);
                    notifyVHChanged();
                }
            });
        }

        amountLabel.setText("amount to be paid");
        amountValue.setText(mField.getTotalAmount());

        // A fixed length overrides a maximum, and -1 means unset, so a fixed value of 6 caps the
        // amount at 6 characters. When neither is set, the filters are cleared for a reused
        // holder.
        if (mField.getAmountValidation() != null && mField.getAmountValidation().isValidationAvailable()) {
            if (mField.getAmountValidation().getFixedValue() != -1) {
                amountValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getAmountValidation().getFixedValue())});
            } else if (mField.getAmountValidation().getMax() != -1) {
                amountValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mField.getAmountValidation().getMax())});
            } else {
                amountValue.setFilters(new InputFilter[]{});
            }
        } else {
            amountValue.setFilters(new InputFilter[]{});
        }

        // Hide the total while the only entry has no fetched results yet
        if (mField.getFieldList().size() == 1 && (mField.getFieldList().get(0).getResultFields() == null ||
                mField.getFieldList().get(0).getResultFields().size() == 0)) {
            llAmount.setVisibility(View.GONE);
        } else {
            // Two or more entries, or one entry with at least one result field, show the total.
            llAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isAnotherButtonVisible(boolean isVisible) {
        if (isVisible)
            btnAnother.setVisibility(View.VISIBLE);
        else
            btnAnother.setVisibility(View.GONE);
    }


    @Override
    public void compareAmtClosureAmt(boolean isValueChanged) {
    }

    @Override
    public void valueChanged(String totalAmount) {
        amountValue.setText(totalAmount);
        // Also stored on the group, so the total survives a rebind, which reads it back through
        // getTotalAmount.
        mField.setTotalAmount(totalAmount);
    }

    @Override
    protected void bindData(FieldIterativeFetchGroup item) {
        mField = item;
        inflateIterativeFetch();
    }
}
