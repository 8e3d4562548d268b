/*
 * Button that sets its typeface from a font_type layout attribute, loading a regular, medium or
 * light font file from the app assets. Constructors given attributes call applyFont after the
 * superclass has built the view; the code-only constructor passes null, so the inherited typeface
 * stays.
 */
package com.zalmevex.agilelab.eCafCore.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.Styleable;

public class CustomButton extends Button {
    private final String tag = "CustomButton";
    private final boolean enabled = true;
    private int defaultFontName = 0;
    /**
     * Codes matched against font_type: 1 light, 2 regular, 3 medium; the fallback 0, used when the
     * attribute is absent, matches none of them.
     */
    private int typeRegular = 2;
    private int typeLight = 1;
    private int typeMedium = 3;

    public CustomButton(Context context) {
        super(context);
        applyFont(null);
    }

    private void applyFont(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.font);
            typedArray.getInt(Styleable.font_name, defaultFontName);
            int fontType = typedArray.getInt(Styleable.font_type, defaultFontName);
            // Every value is read before recycle, because the array must not be touched once it
            // goes back to the pool.
            typedArray.recycle();
            if (fontType == typeRegular) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_regular.ttf"));
            } else if (fontType == typeMedium) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_medium.ttf"));
            } else if (fontType == typeLight) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_light.ttf"));
            } else {
                // Code 0 or any unknown code lands here and gets the regular font.
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_regular.ttf"));
            }
        }
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(attrs);
    }


}
