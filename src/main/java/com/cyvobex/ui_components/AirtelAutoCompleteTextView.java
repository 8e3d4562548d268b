/*
 * Adds nothing to AppCompatAutoCompleteTextView; its constructors pass their arguments straight
 * through, so it behaves exactly like the parent when built in code or inflated from XML.
 */
package com.cyvobex.ui_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The app's text field with a drop-down of suggestions.
 */
public class AirtelAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public AirtelAutoCompleteTextView(Context context) {
        super(context);
    }

    /**
     * XML inflation calls this one.
     */
    public AirtelAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirtelAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
