/*
 * EditText that turns the asterisk part of its hint red when attribute index 0 of the InputView
 * styleable is true. Only the two-argument constructor reads that attribute, once, after super has
 * applied the XML hint.
 */
package com.zalmevex.agilelab.eactivation.other.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.Styleable;

public class CustomEditTextBox extends EditText {
    private boolean showAsterisk;
    public CustomEditTextBox(Context context) {
        super(context);
    }

    public CustomEditTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.InputView);

        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    showAsterisk = typedArray.getBoolean(attr, false);
                    // Runs as soon as the flag is read; the hint from XML is already in place
                    // because super has applied the attributes.
                    applyAsteriskHint();
                    break;
            }
        }
        typedArray.recycle();
    }

    public CustomEditTextBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void applyAsteriskHint() {
        if (showAsterisk && getHint() != null) {
            String hintText = getHint().toString();
            if (hintText.contains("*")) {
                // Example: hint "Email*" has the star at 5 and length 6, so the span runs from 5
                // to min(8, 6) = 6 and only the star turns red.
                int indexOfStar = hintText.indexOf("*");
                if (indexOfStar != -1) {
                    // Store the typical hint into a hint instance.
                    final SpannableString m_hint = new SpannableString(hintText);
                    // Color up to three characters of the hint red, starting at the found index.
                    m_hint.setSpan(new ForegroundColorSpan(Color.RED), indexOfStar, Math.min(indexOfStar + 3, hintText.length()), 0);
                    setHint(m_hint); // Set the spannable as the hint.
                }
            }
        }
    }
}
