/*
 * Secure input field, built on SecureInputView, that shows its text in the bundled
 * tondo_corp_rg.ttf asset font when it is created through the three-argument constructor.
 */
package com.garnerex.aeps.feature.microatm.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.garnerex.retailer.core.secureView.SecureInputView;

public final class TondoCorpEditText extends SecureInputView {
    public TondoCorpEditText(Context context) {
        super(context);
    }

    public TondoCorpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TondoCorpEditText(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Only this constructor sets the font. The other two constructors keep the typeface
        // inherited from SecureInputView.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "tondo_corp_rg.ttf"));
    }}
