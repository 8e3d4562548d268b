/*
 * Draws dotsCount red filled circles, spaced evenly across the width at mid-height, in a view at
 * least 24 density-independent pixels tall. setDotsCount stores the count, at least one, and
 * invalidates so the next onDraw redraws. Nothing in this view animates the dots.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The row of dots of the loading dialogs; setDotsCount chooses how many.
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotsCount = 3;

    public ProgressView(Context context) {
        super(context);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.parseColor("#D32F2F"));
        setMinimumHeight((int) (24 * getResources().getDisplayMetrics().density));
    }

    public void setDotsCount(int dotsCount) {
        this.dotsCount = Math.max(1, dotsCount);
        invalidate();
    }

    public int getDotsCount() {
        return dotsCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Splitting the width into dotsCount + 1 gaps leaves equal margins: width 400 with 3 dots
        // gives step 100 and centers at 100, 200 and 300.
        float step = getWidth() / (float) (dotsCount + 1);
        // A quarter of the smaller of step and height: step 100 and height 48 give radius 12.
        // Since a diameter is at most half a step, neighbouring dots never touch.
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 1; i <= dotsCount; i++) {
            canvas.drawCircle(step * i, getHeight() / 2f, radius, paint);
        }
    }
}
