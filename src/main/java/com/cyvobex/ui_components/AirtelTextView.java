package com.cyvobex.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view: a plain text view that takes the app theme's text appearance.
 */
public class AirtelTextView extends AppCompatTextView {

    public AirtelTextView(Context context) {
        super(context);
    }

    public AirtelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirtelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
