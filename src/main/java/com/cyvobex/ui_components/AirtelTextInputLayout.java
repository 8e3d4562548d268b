package com.cyvobex.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's text field frame: holds one AirtelTextEditText and shows its hint and error.
 */
public class AirtelTextInputLayout extends TextInputLayout {

    public AirtelTextInputLayout(Context context) {
        super(context);
    }

    public AirtelTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirtelTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the field shows an error message now. */
    public boolean hasError() {
        return isErrorEnabled() && getError() != null;
    }
}
