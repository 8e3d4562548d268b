/*
 * Provides a ListView that, while expanded, measures itself tall enough for every row and saves
 * that height in its layout params, so a scrolling parent can show the whole list at once. When
 * not expanded it measures like an ordinary ListView.
 */
package com.zalmevex.apblib.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public final class ExpandableHeightListView extends ListView {

    private boolean isExpanded;

    public ExpandableHeightListView(Context context) {
        super(context);
    }

    public ExpandableHeightListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExpandableHeightListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.isExpanded) {
            // Measure with a very large AT_MOST height so every row is laid out
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE));
            // Requires layout params to be set, which holds once the view has a parent. Saving the
            // measured height means the parent lays out the full height on later passes.
            getLayoutParams().height = getMeasuredHeight();
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    /**
     * Does not request a new layout, so the change shows only on the next measure pass.
     */
    public final void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }
}
