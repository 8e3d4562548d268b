/*
 * Inflates a payment-details form and moves values between it and the shared TransactionBean
 * singleton. setData fills the payment-mode spinner from the caller's list with a "Select" entry
 * put first, copies the bank account number, bank name and branch fields from the bean, then
 * selects the bean's stored payment mode. validateData writes the spinner choice and the three
 * text fields back into the same bean and returns true. setData must run before validateData so
 * the spinner has an adapter and a selected item.
 */
package com.zalmevex.agilelab.nonAadhaar.customView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.zalmevex.agilelab.eactivation.R;
import com.android.postpaid_jk.beans.TransactionBean;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds10;

public final class CustomerPaymentCustomViewThor extends LinearLayout {

    /**
     * Each constructor that calls super inflates the layout and attaches it to this view, so the
     * child views exist before setData or validateData look them up by id.
     */
    public CustomerPaymentCustomViewThor(@NonNull Context context, @Nullable AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);

        LayoutInflater.from(getContext()).inflate(R.layout.customview_payment_thor, this, true);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, which the annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomerPaymentCustomViewThor(@NonNull Context context, @Nullable AttributeSet attributeSet, int styleAttr,
                                  @StyleRes int styleRes) {
        super(context, attributeSet, styleAttr, styleRes);

        LayoutInflater.from(getContext()).inflate(R.layout.customview_payment_thor, this, true);
    }
    /**
     * The one- and two-argument constructors delegate down to the three-argument one with a zero
     * default style attribute.
     */
    public CustomerPaymentCustomViewThor(@NonNull Context context) {
        this(context, null);
    }

    public CustomerPaymentCustomViewThor(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Returns the position of the first element equal to value, using null-safe equality, or 0
     * when list is null or nothing matches. Position 0 is the "Select" entry in the list built by
     * setData. Example: list ["Select", "Cash", "Cheque"] with value "Cheque" gives 2, and value
     * "Card" gives 0.
     */
    private int getPaymentIndex(String value, List<String> list) {
        int index = 0;
        if (list != null) {
            for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
                String next = it.next();
                int nextIndex = index + 1;
                // Guards against the index wrapping past Integer.MAX_VALUE; it throws instead of
                // returning a negative position.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (Intrinsics.areEqual(next, value)) {
                    return index;
                }
                index = nextIndex;
            }
            return 0;
        }
        return 0;
    }

    public final void setData(List<String> paymentValues) {
        // Works on a copy, so adding the entry at the front leaves the caller's list unchanged; a
        // null input leaves mutableList null.
        List<String> mutableList = paymentValues != null ? CollectionsKt.toMutableList(paymentValues) : null;
        if (mutableList != null) {
            // Putting the entry at position 0 shifts every real mode up by one, and
            // getPaymentIndex's default of 0 then selects it.
            mutableList.add(0, "Select");
        }
        // The bean's values fill both the text fields and the spinner selection; a stored mode
        // that is not in the list selects "Select".
        TransactionBean instance = TransactionBean.getInstance();
        final int spinnerId = ViewIds10.spinner_payment_mode;

        ((Spinner) findViewById(spinnerId)).setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item, mutableList));
        ((TextInputEditText) findViewById(ViewIds10.etBankAccountNumber)).setText(instance.getBankAccountNumber());
        ((TextInputEditText) findViewById(ViewIds10.etBankAccountName)).setText(instance.getBankName());
        ((TextInputEditText) findViewById(ViewIds10.etBranchName)).setText(instance.getBranchNameAndAddress());
        ((Spinner) findViewById(spinnerId)).setSelection(this.getPaymentIndex(instance.getPaymentMode(), mutableList));
    }
    /**
     * Copies the current form state back into the TransactionBean and returns true on each call.
     */
    public final boolean validateData() {
        TransactionBean instance = TransactionBean.getInstance();
        String paymentMode = ((Spinner) findViewById(ViewIds10.spinner_payment_mode)).getSelectedItem().toString();
        // The "Select" entry is stored as null, so the bean never holds it as a payment mode.
        if (Intrinsics.areEqual(paymentMode, "Select"))
            paymentMode = null;
        instance.setPaymentMode(paymentMode);
        // String.valueOf turns each field's Editable into a plain String before it is stored.
        instance.setBankAccountNumber(String.valueOf(((TextInputEditText) findViewById(ViewIds10.etBankAccountNumber)).getText()));
        instance.setBankName(String.valueOf(((TextInputEditText) findViewById(ViewIds10.etBankAccountName)).getText()));
        instance.setBranchNameAndAddress(String.valueOf(((TextInputEditText) findViewById(ViewIds10.etBranchName)).getText()));

        return true;
    }
}
