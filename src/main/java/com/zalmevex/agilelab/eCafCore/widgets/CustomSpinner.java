/*
 * Spinner whose two setSelection overloads share one extra step after the base call: a direct
 * listener call when the position is 0.
 */
package com.zalmevex.agilelab.eCafCore.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner{
    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Selecting position 0 notifies the listener even if it was already selected.
    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        // The superclass runs first so the listener gets the id of the newly set position; with no
        // listener set, the extra call is skipped rather than failing on null.
        if (position == 0 && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Same step as the two-argument overload, without the animate flag.
        if (position == 0 && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
