/*
 * Wraps a plain string as a LabelProvider for ClickToSelectEditTextView; the label is the
 * constructor's string, null included.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.utils.ClickToSelectEditTextView;

public class ClickToSelectStringItemBtr implements ClickToSelectEditTextView.LabelProvider {
    private String name;

    public ClickToSelectStringItemBtr(String name) {
        this.name = name;
    }

    @Override
    public String getLabel() {
        return name;
    }
}
