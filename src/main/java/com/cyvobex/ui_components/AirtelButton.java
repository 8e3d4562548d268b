package com.cyvobex.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button: a plain button that takes the app theme's button style.
 */
public class AirtelButton extends AppCompatButton {

    public AirtelButton(Context context) {
        super(context);
    }

    public AirtelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirtelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
