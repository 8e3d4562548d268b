/*
 * Text label that applies the light font at FontConstants.TYPEFACE_LIGHT and lets callers switch
 * on title-casing, which BaseTextView applies inside setText using the value of setTitleCase.
 */
package com.garnerex.retailer.core.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.garnerex.retailer.core.customview.base.BaseTextView;
import com.garnerex.retailer.core.customview.base.FontConstants;

public final class LightTextView extends BaseTextView {

    private boolean status;

    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getFontName() {
        return FontConstants.TYPEFACE_LIGHT;
    }

    @Override
    protected boolean isTitleCase() {
        return status;
    }

    /**
     * The flag takes effect on the next setText call only; existing text is left as it is, and the
     * default is false.
     */
    public final void setTitleCase(boolean b) {
        status = b;
    }

    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightTextView(Context context) {
        super(context);
    }
}
