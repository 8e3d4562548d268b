/*
 * TextInputLayout that, when attribute index 0 of the InputView styleable is true, rebuilds the
 * hint of its child edit text with the text before the asterisk blue and the asterisk red. The
 * style is tried once in the constructor and again in onFinishInflate; each attempt reads the hint
 * from getEditText(), and any exception leaves the hint as it was.
 */
package com.zalmevex.agilelab.eactivation.other.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

import unnamed.Styleable;

public class CustomTextInputLayout extends TextInputLayout {
    /**
     * Public, yet only read by applyAsteriskStyle, which runs in the constructor and after
     * inflation; setting it later does not restyle the hint.
     */
    public boolean showAsterisk;
    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.InputView);

        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    showAsterisk = typedArray.getBoolean(attr, false);
                    // getEditText() is read here, inside the constructor, so a child added later
                    // is not seen here; the style is applied again once inflation finishes.
                    applyAsteriskStyle(context);
                    break;
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyAsteriskStyle(getContext());
    }

    private void applyAsteriskStyle(Context context) {
        if (showAsterisk) {
            // The catch below also absorbs a null edit text or a reflection failure, so those
            // cases simply leave the hint unchanged.
            try {
                TextView editText = getEditText();
                if (editText.getHint().toString().contains("*")) {
                    int indexOfStar = editText.getHint().toString().indexOf("*");
                    // Reach the hint's text paint through the layout's private collapsing text helper.
                    Field field = TextInputLayout.class.getDeclaredField("mCollapsingTextHelper");
                    field.setAccessible(true);

                    Object collapsingTextHelper = field.get(this);
                    field = collapsingTextHelper.getClass().getDeclaredField("mTextPaint");
                    field.setAccessible(true);
                    SpannableString spannableString = new SpannableString(editText.getHint().toString());
                    // Example: hint "Name *" puts the star at 5, so blue covers 0 to 4 (end
                    // exclusive), leaving the space uncoloured, and red covers 5 to 6.
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, indexOfStar - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), indexOfStar, indexOfStar + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setHint(spannableString);
                }
            } catch (Exception exception) {
            }
        }
    }
}
