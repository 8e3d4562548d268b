/*
 * Button that draws its label in the bundled tondo_corp_rg.ttf asset font when it is built through
 * the three-argument constructor.
 */
package com.garnerex.aeps.feature.microatm.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public final class TondoCorpButton extends AppCompatButton {
    public TondoCorpButton(Context context) {
        super(context);
    }

    public TondoCorpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TondoCorpButton(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Only this constructor loads the font. The one- and two-argument constructors keep the
        // inherited typeface.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "tondo_corp_rg.ttf"));
    }}
