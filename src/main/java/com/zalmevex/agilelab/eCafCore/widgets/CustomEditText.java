/*
 * Edit text that chooses its typeface from the font_type value in its layout attributes, keeping
 * both font attributes in fields. Only the attribute-taking constructors apply a font; with null
 * attributes init returns without changing anything.
 */
package com.zalmevex.agilelab.eCafCore.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.Styleable;

public class CustomEditText extends AppCompatEditText {

    private final String tag = "CustomEditText";
    private final boolean enabled = true;
    private int fontName;
    private int fontType;
    private int defaultFontName = 0;
    private int typeRegular = 2;
    private int typeLight = 1;
    private int typeMedium = 3;


    public CustomEditText(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.font);
            fontName = typedArray.getInt(Styleable.font_name, defaultFontName);
            fontType = typedArray.getInt(Styleable.font_type, defaultFontName);
            // Recycled right after reading, as the array may not be used once it is returned.
            typedArray.recycle();
            // The regular font is loaded up front and shared by the code 2 branch and the
            // fallback.
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_regular.ttf");
            if (fontType == typeRegular) {
                setTypeface(customFont);
            } else if (fontType == typeLight) {
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/roboto_light.ttf"));
            } else {
                // Any code other than 1, such as 3 or the default 0, ends here with the regular
                // font.
                setTypeface(customFont);
            }
        }

    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


}
