/*
 * Text view that renders in the bundled tondo_corp_rg.ttf asset font when it is created through
 * the three-argument constructor, and otherwise behaves as an AppCompatTextView.
 */
package com.garnerex.aeps.feature.microatm.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class TondoCorpTextView extends AppCompatTextView {
    public TondoCorpTextView(Context context) {
        super(context);
    }

    public TondoCorpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TondoCorpTextView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Typeface.createFromAsset reads the font file again on each construction. The one- and
        // two-argument constructors skip this step entirely.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "tondo_corp_rg.ttf"));
    }}
