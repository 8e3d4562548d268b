/*
 * Draws a light gray full ring and, over it, a red arc that starts at the top (-90 degrees) and
 * runs clockwise. Both are stroked six density-independent pixels wide. Each setter stores its
 * value and invalidates the view so that onDraw repaints with it.
 */
package com.zalmevex.apblib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills with the progress (0 to max); in indeterminate mode it shows a fixed quarter arc.
 */
public class CircularProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private int max = 100;
    private boolean indeterminate;

    public CircularProgressBar(Context context) {
        super(context);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float stroke = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.LTGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(Color.parseColor("#D32F2F"));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped against the current max, so set max first: with max 50, setProgress(80) stores
        // 50. Lowering max afterwards does not reclamp the stored progress.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or a negative value falls back to 100, which also keeps the division in onDraw away
        // from zero.
        this.max = max > 0 ? max : 100;
        invalidate();
    }

    public void enableIndeterminateMode(boolean enable) {
        indeterminate = enable;
        invalidate();
    }

    public boolean isIndeterminateMode() {
        return indeterminate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke because a stroke is drawn centered on its path; this
        // keeps it inside the view. At density 2 the stroke is 12 px and the inset is 6 px.
        float half = track.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(bounds, track);
        // The sweep is the fraction of a full turn: progress 25 of max 100 gives 90 degrees, the
        // same quarter arc that indeterminate mode draws without any motion.
        float sweep = indeterminate ? 90f : 360f * progress / max;
        canvas.drawArc(bounds, -90f, sweep, false, arc);
    }
}
