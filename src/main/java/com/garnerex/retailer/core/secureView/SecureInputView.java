package com.garnerex.retailer.core.secureView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input field of the retailer screens: an edit text that the screens' custom fields
 * (BaseEditText, TondoCorpEditText) and their layouts build on.
 */
public class SecureInputView extends AppCompatEditText {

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
