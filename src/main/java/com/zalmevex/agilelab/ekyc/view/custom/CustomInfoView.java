package com.zalmevex.agilelab.ekyc.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One detail of a biometric device (brand, model, serial number, status): the label given in the
 * layout as the view's text, followed by the value set with setValue.
 */
public class CustomInfoView extends AppCompatTextView {

    private final CharSequence label;

    public CustomInfoView(Context context) {
        this(context, null);
    }

    public CustomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void setValue(String value) {
        setText(label == null || label.length() == 0 ? value : label + ": " + (value == null ? "" : value));
    }
}
