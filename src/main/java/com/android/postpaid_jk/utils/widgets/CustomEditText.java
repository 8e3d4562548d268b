/*
 * Edit text that applies a Roboto face from assets, chosen by the font_type attribute in
 * Styleable.font. Constructors with an AttributeSet call applyFontAttributes after super. The
 * Context-only constructor passes null and keeps the default typeface. Only the light code gets
 * its own face here.
 */
package com.android.postpaid_jk.utils.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.Styleable;

public class CustomEditText extends EditText {
    private final boolean enabled = true;
    private final String tag = "CustomEditText";
    private int fontName;
    private int fontType;
    private int defaultValue = 0;
    private int regularType = 2;
    private int lightType = 1;
    private int mediumType = 3;

    public CustomEditText(Context context) {
        super(context);
        applyFontAttributes(null);

    }

    private void applyFontAttributes(AttributeSet attrs) {

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.font);
            fontName = typedArray.getInt(Styleable.font_name, defaultValue);
            // Both values are kept in fields; a missing attribute yields 0.
            fontType = typedArray.getInt(Styleable.font_type, defaultValue);
            typedArray.recycle();

            // load font regular from assets
            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_regular.ttf");

            // regularFont is created before the branch so the regular and fallback cases share one
            // instance.
            if (fontType == regularType) {

                setTypeface(regularFont);
            }

            //load font light from assets
            else if (fontType == lightType) {
                // Example: font_type 1 loads roboto_light, while 2, 3, 0 or any other value keep
                // the regular face.
                Typeface fontFamilyLight = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_light.ttf");
                setTypeface(fontFamilyLight);
            } else {
                setTypeface(regularFont);
            }
        }

    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFontAttributes(attrs);

    }
}
