/*
 * Compound view that inflates the payment layout into itself and syncs it with the shared
 * TransactionBean instance. setData builds the payment mode spinner: "Select" comes first, then
 * the given modes. It then fills the bank account number, bank name and branch fields from the
 * bean and preselects the mode the bean has stored. validateData writes the spinner choice and the
 * three field texts back to the same bean. It needs setData to have run first, so the spinner has
 * an adapter and a selected item.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.payment;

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

import com.android.postpaid_jk.beans.TransactionBean;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.LayoutIds12;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds9;

public final class CustomerPaymentCustomViewBtr extends LinearLayout {

    public CustomerPaymentCustomViewBtr(@NonNull Context context) {
        // Chains to the three-argument constructor, so every path that starts here inflates the
        // layout once.
        this(context, null);
    }

    public CustomerPaymentCustomViewBtr(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerPaymentCustomViewBtr(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // findViewById on this view finds them.
        layoutInflater.inflate(LayoutIds12.customview_payment_btr, this, true);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomerPaymentCustomViewBtr(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(LayoutIds12.customview_payment_btr, this, true);
    }

    /**
     * Linear search that returns the position of the first entry equal to mode. For ["Select",
     * "Cash", "Cheque"] and mode "Cheque", it returns 2. A null list, or a mode not found, gives
     * 0, which in the spinner list is the "Select" placeholder.
     */
    private final int getPaymentIndex(@Nullable String mode, @Nullable List<String> paymentModeList) {
        int defaultIndex = 0;
        if (paymentModeList != null) {
            int i = 0;
            Iterator<String> iterator = paymentModeList.iterator();

            while(iterator.hasNext()) {
                String item = iterator.next();
                // Intrinsics.areEqual is null-safe, so a null mode matches only a null entry.
                if (Intrinsics.areEqual(item, mode)) {
                    defaultIndex = i;
                    break;
                }
                i++;
            }
        }

        return defaultIndex;
    }

    public final void setData(@Nullable List<String> paymentModeList) {
        // Copies the input so that inserting the placeholder does not alter the caller's list.
        List<String> modeList = paymentModeList != null ? CollectionsKt.toMutableList(paymentModeList) : null;
        if (modeList == null) {
            modeList = new ArrayList<>();
        }

        // Puts the placeholder at index 0, which is also the fallback position from
        // getPaymentIndex.
        modeList.add(0, "Select");
        TransactionBean transactionBean = TransactionBean.getInstance();
        Spinner paymentModeSpinner = (Spinner)this.findViewById(ViewIds9.spinner_payment_mode);
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this.getContext(), android.R.layout.simple_spinner_dropdown_item, modeList);
        paymentModeSpinner.setAdapter(modeAdapter);
        ((TextInputEditText)this.findViewById(ViewIds9.etBankAccountNumber)).setText(transactionBean.getBankAccountNumber());
        ((TextInputEditText)this.findViewById(ViewIds9.etBankAccountName)).setText(transactionBean.getBankName());
        ((TextInputEditText)this.findViewById(ViewIds9.etBranchName)).setText(transactionBean.getBranchNameAndAddress());
        // The index is looked up in the spinner's own list, which starts with "Select"
        ((Spinner)this.findViewById(ViewIds9.spinner_payment_mode)).setSelection(this.getPaymentIndex(transactionBean.getPaymentMode(), modeList));
    }

    public final boolean validateData() {
        TransactionBean transactionBean = TransactionBean.getInstance();
        // Reads the currently selected item's text. With no adapter or no selection,
        // getSelectedItem has nothing to return.
        String mode = ((Spinner)this.findViewById(ViewIds9.spinner_payment_mode)).getSelectedItem().toString();
        boolean isPlaceholder = Intrinsics.areEqual(mode, "Select");
        String selectedMode = null;
        // The placeholder is stored as a null payment mode rather than as the text "Select".
        if (!isPlaceholder) {
            selectedMode = mode;
        }

        transactionBean.setPaymentMode(selectedMode);
        // String.valueOf converts the field's Editable into plain text before it is stored in the
        // bean.
        transactionBean.setBankAccountNumber(String.valueOf(((TextInputEditText)this.findViewById(ViewIds9.etBankAccountNumber)).getText()));
        transactionBean.setBankName(String.valueOf(((TextInputEditText)this.findViewById(ViewIds9.etBankAccountName)).getText()));
        transactionBean.setBranchNameAndAddress(String.valueOf(((TextInputEditText)this.findViewById(ViewIds9.etBranchName)).getText()));
        // Returns true in every case; none of the stored values is checked here.
        return true;
    }

}
