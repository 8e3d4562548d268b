package com.cyvobex.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text field, placed inside an AirtelTextInputLayout that shows its hint and error.
 */
public class AirtelTextEditText extends TextInputEditText {

    public AirtelTextEditText(Context context) {
        super(context);
    }

    public AirtelTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirtelTextEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
