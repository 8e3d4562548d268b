/*
 * Button that picks a Roboto face from assets according to the integer font_type attribute read
 * through the Styleable.font set. Each constructor calls applyFontAttributes after super, but only
 * those given an AttributeSet change the typeface.
 */
package com.android.postpaid_jk.utils.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.Styleable;

public class CustomButton extends Button {
    private final boolean enabled = true;
    private final String tag = "CustomButton";
    private int defaultValue = 0;
    private int regularType = 2;
    private int lightType = 1;
    private int mediumType = 3;

    public CustomButton(Context context) {
        super(context);
        // With null attributes nothing is read, so a button built in code keeps the platform
        // default typeface.
        applyFontAttributes(null);

    }

    private void applyFontAttributes(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.font);
            // A missing attribute reads as defaultValue, 0. Example: font_type 3 loads
            // roboto_medium, 1 loads roboto_light, and 2 loads roboto_regular.
            int fontName = typedArray.getInt(Styleable.font_name, defaultValue);
            int fontType = typedArray.getInt(Styleable.font_type, defaultValue);
            // Recycled before any font loading, since only the two ints are needed from it.
            typedArray.recycle();

            // load font regular from assets
            if (fontType == regularType) {
                // Each branch creates a new Typeface from the asset file on every call.
                Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_regular.ttf");
                setTypeface(regularFont);
            }

            //load font medium from assets
            else if (fontType == mediumType) {
                Typeface mediumFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_medium.ttf");
                setTypeface(mediumFont);

            }
            //load font light from assets
            else if (fontType == lightType) {
                Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_light.ttf");
                setTypeface(regularFont);
            } else {

                // Any unmatched value, such as the default 0 when the attribute is absent, falls
                // back to the regular face.
                Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_regular.ttf");
                setTypeface(regularFont);
            }
        }
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFontAttributes(attrs);

    }

}
