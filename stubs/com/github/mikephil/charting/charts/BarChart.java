// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the library: a plain view
// that draws the bars of its data with their value labels and the x axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;

public class BarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    /**
     * These two flags are only stored and this view handles no touch, while MPAndroidChart uses
     * them for tap highlighting, dragging and pinch zoom.
     */
    private boolean pinchZoom = true;
    private boolean touchEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public BarData getData() {
        return data;
    }

    /** Sets the data and draws the chart anew. */
    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float labelSize = xAxis.getTextSize();
        float valueSize = data.getValueTextSize() * getResources().getDisplayMetrics().density;
        float top = valueSize * 1.5f;
        float bottom = getHeight() - labelSize * 1.5f;
        float max = Math.max(data.getYMax(), axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f);
        // Only the first data set is drawn, where MPAndroidChart draws every set; the legend,
        // description, y axes and grid lines set on this chart are never drawn here.
        BaseDataSet<BarEntry> set = data.getDataSets().get(0);
        int count = set.getEntryCount();
        if (count == 0 || bottom <= top) {
            return;
        }
        float slot = getWidth() / (float) count;
        float barWidth = slot * data.getBarWidth();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float centre = slot * (entry.getX() + 0.5f);
            float height = max > 0f ? (bottom - top) * Math.max(entry.getY(), 0f) / max : 0f;
            paint.setColor(set.getColor(i));
            canvas.drawRect(centre - barWidth / 2, bottom - height, centre + barWidth / 2, bottom, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(valueSize);
            canvas.drawText(data.getValueFormatter().getBarLabel(entry), centre, bottom - height - valueSize / 3, paint);
            if (xAxis.isEnabled()) {
                paint.setTextSize(labelSize);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(entry.getX()), centre, getHeight() - labelSize / 3, paint);
            }
        }
    }
}
