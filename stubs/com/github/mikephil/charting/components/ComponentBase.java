// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the library: only the
// members that the app calls, written from its callers.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

/** What every chart part (axis, legend, description) has: on or off, text size and offset. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float yOffset = dp(5f);
    protected float textSize = dp(10f);
    protected int textColor = Color.BLACK;

    static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The size in dp, kept between 6 and 24 dp. */
    public void setTextSize(float size) {
        textSize = dp(Math.max(6f, Math.min(24f, size)));
    }

    public float getTextSize() {
        return textSize;
    }

    public void setYOffset(float yOffsetDp) {
        yOffset = dp(yOffsetDp);
    }

    public float getYOffset() {
        return yOffset;
    }
}
