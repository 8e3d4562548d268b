package com.garnerex.retailer.core.secureView;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The input field of the retailer screens: an edit text that the screens' custom fields
 * (BaseEditText, TondoCorpEditText) and their layouts build on.
 */
public class SecureInputView extends TextInputEditText {

    public SecureInputView(Context context) {
        super(context);
    }

    public SecureInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecureInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
