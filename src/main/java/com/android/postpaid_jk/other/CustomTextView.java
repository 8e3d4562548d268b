/*
 * A text view that reads an optional fontName attribute from the AirtelTextView styleable and
 * applies that asset from the fonts folder. Its override of setTypeface(Typeface, int) ignores
 * both arguments and applies the fixed tondo_corp_lt.ttf asset through TypefaceLoader.
 */
package com.android.postpaid_jk.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.postpaid_jk.R;
import unnamed.TypefaceLoader;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context) {
        super(context);
        // With no attribute set, init skips the styleable lookup.
        init(null);
    }


    private void init(AttributeSet attrs) {
        if (attrs!=null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AirtelTextView);
            String fontName = ta.getString(R.styleable.AirtelTextView_fontName);
            // Without a fontName attribute, init leaves the typeface as the superclass set it.
            if (fontName!=null) {
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            }
            // The TypedArray is recycled only after fontName has been read, because its values are
            // gone once it is returned.
            ta.recycle();
        }
        TypefaceLoader.load(getContext(),"fonts/tondo_corp_lt.ttf");


    }

    /**
     * The passed typeface and style are both dropped, and the fixed asset goes to the one-argument
     * setTypeface, so a bold or italic style request has no effect here.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        Typeface tf1 =TypefaceLoader.load(getContext(),"fonts/tondo_corp_lt.ttf");
        super.setTypeface(tf1);
    }
}
