/*
 * Adds no behaviour to AppCompatCheckBox; each constructor only forwards its arguments, so code
 * and XML inflation both get the parent's check box.
 */
package com.cyvobex.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The app's check box.
 */
public class AirtelCheckBox extends AppCompatCheckBox {

    public AirtelCheckBox(Context context) {
        super(context);
    }

    public AirtelCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirtelCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
