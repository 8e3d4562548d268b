/*
 * Text view that shows an empty string instead of null or the literal text "null". It also
 * replaces any typeface request with the tondo_corp_rg font loaded from assets.
 */
package com.android.postpaid_jk.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TypefaceLoader;

public class RetailerTypefaceView extends AppCompatTextView {
    public RetailerTypefaceView(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The match ignores case, so NULL or Null also become empty.
        if (text == null || text.toString().equalsIgnoreCase("null")) {
            super.setText("", type);
        } else {
            super.setText(text, type);
        }
    }

    public RetailerTypefaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetailerTypefaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface fontFamily = TypefaceLoader.load(getContext(), "fonts/tondo_corp_rg.ttf");
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // Both arguments are ignored; the asset font is loaded through TypefaceLoader on every
        // call and set without a style.
        Typeface fontFamily = TypefaceLoader.load(getContext(), "fonts/tondo_corp_rg.ttf");
        super.setTypeface(fontFamily);
    }
}
