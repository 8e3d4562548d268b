/*
 * Adapts TextWatcher so that subclasses implement only onCustomerNameChanged, which runs on every
 * onTextChanged call; the before and after callbacks do nothing, and the change details are not
 * passed on.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class CustomerChangeTextWatcher implements TextWatcher {

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        onCustomerNameChanged();
    }

    public abstract void onCustomerNameChanged();
}
