/*
 * Adds no behaviour to AppCompatRadioButton; each constructor forwards its arguments, so grouping
 * and checking work as in the parent class.
 */
package com.cyvobex.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The app's radio button.
 */
public class AirtelRadioButton extends AppCompatRadioButton {

    public AirtelRadioButton(Context context) {
        super(context);
    }

    /**
     * XML inflation calls this one.
     */
    public AirtelRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirtelRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
