/*
 * Shows a total amount built from a nested list of calculation rows, and checks each new total
 * against the amount due before charges. bindData reads the total, the amount without charges and
 * the charges from the feed item's form data map, copies the first two onto the field, fills the
 * header and summary rows, and then builds the nested list. A CalculativeGroupAdapter receives
 * this holder as its VHValueChangeListener and reports each new total through valueChanged, which
 * recolours the total, may show a snackbar, and stores the amount on the field.
 * inflateCalculativeGroup and valueChanged both read mField, so bindData must run first.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.adapter.CalculativeGroupAdapter;
import com.zalmevex.apblib.formbuilder.dto.FieldCalculativeGroup;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;
import com.zalmevex.apblib.util.Util;

import java.util.List;

public class FormCalculativeGroupVH extends ItemVH<FieldCalculativeGroup>
        implements VHValueChangeListener {

    private FieldCalculativeGroup mField;

    private RecyclerView rvCalculativeGroup;
    private TextView header1;
    private TextView header2;
    private TextView amountLabel;
    private TextView amountValue;
    /**
     * Total amount due, read from the form data map under "totalAmount"; it is shown in the
     * final-amount row and copied onto the field.
     */
    private String totalAmount;
    private TextView chargesLabel;
    private TextView chargesValue;
    private TextView finalAmountLabel;
    private TextView finalAmountValue;
    /**
     * Amount excluding charges, read under "amtWithoutCh"; valueChanged parses it and compares
     * every reported total against it, so it must hold numeric text.
     */
    private String amountWithoutCH;
    private LinearLayout llCharges;

    public FormCalculativeGroupVH(View view) {
        super(view);
        rvCalculativeGroup = view.findViewById(R.id.item_form_recycler);
        // Nested scrolling is off so the inner list moves with the outer form instead of scrolling
        // on its own.
        rvCalculativeGroup.setNestedScrollingEnabled(false);
        amountLabel = view.findViewById(R.id.item_form_input_text_label);
        amountValue = view.findViewById(R.id.item_form_input_text_editText);
        finalAmountLabel = view.findViewById(R.id.item_form_input_text_label1);
        finalAmountValue = view.findViewById(R.id.item_form_input_text_editText1);
        chargesLabel = view.findViewById(R.id.item_form_input_text_label2);
        chargesValue = view.findViewById(R.id.item_form_input_text_editText2);
        header1 = view.findViewById(R.id.dataLabel1);
        header2 = view.findViewById(R.id.header2);
        llCharges = view.findViewById(R.id.llAmtCharges);
    }

    /**
     * When the field has at least one row, attaches a vertical list and a CalculativeGroupAdapter
     * that gets this holder as its listener. Then it labels the total row and sets its length
     * limit.
     */
    private void inflateCalculativeGroup(){
        List<List<FieldCalculativeGroup.CalculationField>> calculationListList = mField.getCalculativeGroupDataList();
        if(calculationListList != null && calculationListList.size() > 0){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCalculativeGroup.setLayoutManager(linearLayoutManager);
            CalculativeGroupAdapter groupAdapter = new CalculativeGroupAdapter(mField, this);
            rvCalculativeGroup.setAdapter(groupAdapter);
        }
        amountLabel.setText("total");
        // Limits the total's length. fixedValue takes precedence over max, and -1 means unset; if
        // both are -1 the filters are cleared.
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
     * Called by the adapter with each new total. Both strings go through Double.valueOf, so
     * non-numeric text throws NumberFormatException. Example: with amtWithoutCh "1000" and amount
     * "700", the values differ, so the total turns red and the snackbar shows 300, rounded to a
     * whole number by %.0f. An amount of "1200" shows -200. "1000.0" equals "1000" once parsed, so
     * the total turns green. The amount is stored on the field in every case.
     */
    @Override
    public void valueChanged(String amount) {
        double fieldAmt = Double.valueOf(amount);
        double originalAmt = Double.valueOf(amountWithoutCH);
        amountValue.setText(amount);
        if(fieldAmt != originalAmt){
            amountValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.red));
            Util.showSnackBar(getParent(), "Amount yet to be adjusted is  \u20B9"+String.format("%.0f", originalAmt-fieldAmt));
        }else{
            amountValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.green));
        }
        mField.setCalculatedAmount(amount);
    }

    /**
     * Shows the cash-drop validation message only when the adapter reports false; true does
     * nothing.
     */
    @Override
    public void compareAmtClosureAmt(boolean status) {
        if(!status) {
            Util.showSnackBar(getParent(), parent.getContext().getResources().getString(R.string.cash_drop_amount_validation));
        }
    }

    @Override
    public void isAnotherButtonVisible(boolean isVisible) {}

    /**
     * Reads the three amounts first, because they are stored on the field that
     * inflateCalculativeGroup and valueChanged rely on.
     */
    @Override
    protected void bindData(FieldCalculativeGroup field) {
        mField = field;
        totalAmount = getFeedItem().getFormDataMap().get("totalAmount").toString();
        amountWithoutCH = getFeedItem().getFormDataMap().get("amtWithoutCh").toString();
        String Chvalue = getFeedItem().getFormDataMap().get("charges").toString();
        // The charges row is shown only for non-empty text.
        if(!TextUtils.isEmpty(Chvalue)) {
            chargesLabel.setText("charges");
            chargesValue.setText(Chvalue);
            llCharges.setVisibility(View.VISIBLE);
        } else {
            llCharges.setVisibility(View.GONE);
        }
        mField.setTotalAmount(totalAmount);
        mField.setAmountWithoutCH(amountWithoutCH);
        finalAmountLabel.setText("amount to be paid");
        finalAmountValue.setText(totalAmount);
        // Header labels come from the first row only, and only when it has two or more entries.
        // The entry with orderId 1 goes to header1 and orderId 2 to header2; other ids are
        // ignored.
        if(mField != null && mField.getCalculativeGroupDataList().size() > 0){
            List<FieldCalculativeGroup.CalculationField> calculationFieldList = mField.getCalculativeGroupDataList().get(0);
            if(calculationFieldList != null && calculationFieldList.size() > 1){
                for (FieldCalculativeGroup.CalculationField calculationField : calculationFieldList) {
                    if(calculationField.getOrderId() == 1){
                        header1.setText(calculationField.getLabel());
                    }else if(calculationField.getOrderId() == 2){
                        header2.setText(calculationField.getLabel());
                    }
                }
            }
            inflateCalculativeGroup();
        } else {
            // Dropping the adapter keeps a reused holder from showing rows left from an earlier
            // bind.
            rvCalculativeGroup.setAdapter(null);
        }
    }
}
