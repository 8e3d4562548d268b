/*
 * Draws a value axis laid out horizontally. Entries map to x pixel positions, grid and limit lines
 * run vertically from the content top to the bottom, and the axis line and labels sit on the top
 * edge for LEFT dependency or on the bottom edge otherwise. computeAxisRange may narrow the range
 * before computeAxisValues fills the entries. renderAxisLabels then turns those entries into
 * pixels through getTransformedPositions and hands them to drawYLabels. Paths, point buffers and
 * clip rects are fields reused on every call, so each call overwrites what the previous call left
 * in them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class AxisRendererLeft extends YAxisRenderer {

    /** Path reused for drawing the zero line. */
    protected Path gridPath2 = new Path();

    public AxisRendererLeft(ViewPort viewPortHandler, YAxis yAxis,
                              Transformer2 trans) {
        super(viewPortHandler, yAxis, trans);

        // Sets only the starting alignment; renderLimitLines sets the alignment again for each
        // label it draws.
        mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void computeAxisRange(float min, float max, boolean inverted) {
        {
            // The range is replaced only when the vertical scale is above 10 and the view is not
            // fully zoomed out; in every other case the min and max passed in are used unchanged.
            if (viewPortHandler.getScaleY() > 10 && !viewPortHandler.isFullyZoomedOut()) {

            // Reads the values under the top-left and top-right corners of the content area, so
            // the range matches what is visible from left to right.
            MPPointD p1 = transformer.getValueByTouchPoint(viewPortHandler.contentLeft(), viewPortHandler.contentTop());
            MPPointD p2 = transformer.getValueByTouchPoint(viewPortHandler.contentRight(), viewPortHandler.contentTop());

             // When inverted, the right edge gives the min and the left edge gives the max, so min
             // and max keep their meaning after the swap.
             if (!inverted) {
                min = (float) p1.x;
                max = (float) p2.x;
            } else {
                min = (float) p2.x;
                max = (float) p1.x;
            }	
			
				// The points come from a pool and go back to it once their x values have been
				// copied; they must not be read after this.
				MPPointD.recycleInstance(p1);
				MPPointD.recycleInstance(p2);

			}
        }
        computeAxisValues(min, max);
    }
	
    @Override
    protected void drawYLabels(Canvas c, float fixedPosition,
                               float[] positions, float offset) {

        axisLabelPaint.setTypeface(yAxis.getTypeface());
        axisLabelPaint.setTextSize(yAxis.getTextSize());
        axisLabelPaint.setColor(yAxis.getTextColor());

        // These two bounds skip the first or last entry when the bottom or top label is disabled.
        // For example, with mEntryCount 5 and both disabled, i runs from 1 to 3.
        final int from = !yAxis.isDrawBottomYLabelEntryEnabled() ? 1 : 0;
        final int to = yAxis.isDrawTopYLabelEntryEnabled()
                ? yAxis.mEntryCount
                : (yAxis.mEntryCount - 1);

        // draw
        for (int i = from; i < to; i++) {
            String text = yAxis.getFormattedLabel(i);
				// positions holds x/y pairs, so index i*2 is the x pixel of entry i; every label
				// shares the same baseline, fixedPosition minus offset.
				c.drawText(text, positions[i * 2], fixedPosition - offset,
                    axisLabelPaint);
        }
    }

    @Override
    protected void drawZeroLine(Canvas c) {

        int clipRestoreCount = c.save();
        zeroLineClipRect.set(viewPortHandler.getContentRect());
        // The clip is widened left and right by the line width, so a zero line on the content edge
        // is drawn at full width instead of being cut in half.
        zeroLineClipRect.inset(-yAxis.getZeroLineWidth(), 0.f);
        c.clipRect(zeroLineClipRect);

        MPPointD pos = transformer.getValuesByTouchPoint(0f, 0f);

        zeroLinePaint.setColor(yAxis.getZeroLineColor());
        zeroLinePaint.setStrokeWidth(yAxis.getZeroLineWidth());

        Path zeroLinePath = gridPath2;
        zeroLinePath.reset();
        // The line is drawn one pixel left of the x of the point returned for touch point (0,0),
        // and it spans the full content height.
        zeroLinePath.moveTo((float) pos.x - 1, viewPortHandler.contentTop());
        zeroLinePath.lineTo((float) pos.x - 1, viewPortHandler.contentBottom());

        c.drawPath(zeroLinePath, zeroLinePaint);
		 
        c.restoreToCount(clipRestoreCount);
    }

    @Override
    public RectF getGridClipRect() {
        gridClipRect.set(viewPortHandler.getContentRect());
        // Widened only horizontally, so vertical grid lines on the left or right content edge keep
        // their full stroke.
        gridClipRect.inset(-animator.getGridLineWidth(), 0.f);
        return gridClipRect;
    }

    @Override
    protected float[] getTransformedPositions() {

        // The buffer is reallocated only when the entry count changes; otherwise the previous
        // array is reused and its old contents are overwritten.
        if (positionBuffer.length != yAxis.mEntryCount * 2) {
            positionBuffer = new float[yAxis.mEntryCount * 2];
        }
        float[] positions = positionBuffer;

        // Only the even slots are written. For entries [0, 50, 100] the buffer becomes [0, ?, 50,
        // ?, 100, ?] before pointsToPixel converts the values to pixels in place; the odd slots
        // keep whatever they held before.
        for (int i = 0; i < positions.length; i += 2) {
            // only fill x values, y values are not needed for x-axis
            positions[i] = yAxis.mEntries[i / 2];
        }
        transformer.pointsToPixel(positions);
        return positions;
    }

    @Override
    protected Path linePath(Path p, int i, float[] positions) {

        // i is an even index into the x/y pairs; each grid line is vertical and spans from the
        // content top to the bottom.
        p.moveTo(positions[i], viewPortHandler.contentTop());
        p.lineTo(positions[i], viewPortHandler.contentBottom());

        return p;
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled())
            return;

        float[] positions = getTransformedPositions();

        axisLabelPaint.setTypeface(yAxis.getTypeface());
        axisLabelPaint.setTextSize(yAxis.getTextSize());
        axisLabelPaint.setColor(yAxis.getTextColor());
        // Center alignment puts each label's middle on its tick x.
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);

        float xOffset = ChartUtils.convertDpToPixel(2.5f);
        float yOffset = ChartUtils.calcTextHeight(axisLabelPaint, "Q");

        YAxis.AxisDependency dependency = yAxis.getAxisDependency();
        YAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();

        float yPos = 0.f;

        // Both label-position branches give the same y, so only the dependency decides the edge.
        // LEFT puts the baseline 2.5 dp above the content top. Otherwise the text height is added
        // as well, so the whole label, not just its baseline, sits below the bottom edge.
        if (dependency == YAxis.AxisDependency.LEFT) {

            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                yPos = viewPortHandler.contentTop()  ;
            } else {
                yPos = viewPortHandler.contentTop()  ;
            }
            yPos -= xOffset;
        } else {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                yPos = viewPortHandler.contentBottom() ;
            } else {
                yPos = viewPortHandler.contentBottom() ;
            }

            yPos += yOffset + xOffset;
        }

        drawYLabels(c, yPos, positions, yAxis.getYOffset());
    }

    @Override
    public void renderAxisLine(Canvas c) {

        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled())
            return;

        axisLinePaint.setColor(yAxis.getAxisLineColor());
        axisLinePaint.setStrokeWidth(yAxis.getAxisLineWidth());

        // The axis line runs along the top edge for LEFT dependency and along the bottom edge
        // otherwise.
        if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                    viewPortHandler.contentRight()  , viewPortHandler.contentTop(),
                    axisLinePaint);
        } else {
            c.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentBottom(),
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom(),
                    axisLinePaint);
        }
    }

	 protected float[] mLimitLineSegmentsBuffer = new float[4];

    protected Path mLimitLinePath = new Path();

    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = yAxis.getLimitLines();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = mLimitLineSegmentsBuffer;
        // The y slots are cleared before the transform; their converted values are never used,
        // because they are overwritten with the content top and bottom right after.
        pts[0] = 0;
        pts[1] = 0;
        pts[2] = 0;
        pts[3] = 0;
		
        Path limitLinePath = mLimitLinePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            LimitLine l = limitLines.get(i);

            if (!l.isEnabled())
                continue;

            // The save happens after the disabled check, so every save in this loop is matched by
            // the restoreToCount at the end of the same iteration.
            int clipRestoreCount = c.save();
            mLimitClipRect.set(viewPortHandler.getContentRect());
            mLimitClipRect.inset(-l.getLineWidth(), 0.f);
            c.clipRect(mLimitClipRect);

            // Both x slots get the limit value, so after pointsToPixel the start and end share one
            // x pixel, and the line comes out vertical.
            pts[0] = l.getLimit();
            pts[2] = l.getLimit();

            transformer.pointsToPixel(pts);

            pts[1] = viewPortHandler.contentTop();
            pts[3] = viewPortHandler.contentBottom();

            limitLinePath.moveTo(pts[0], pts[1]);
            limitLinePath.lineTo(pts[2], pts[3]);

            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            c.drawPath(limitLinePath, mLimitLinePaint);
            // Resetting here keeps the path holding a single line, so the next limit line does not
            // redraw this one in its own colour.
            limitLinePath.reset();

            String label = l.getLabel();

            // if drawing the limit-value label is enabled
            if (label != null && !label.equals("")) {

                mLimitLinePaint.setStyle(l.getTextStyle());
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.getTextColor());
                mLimitLinePaint.setTypeface(l.getTypeface());
                // The paint is reconfigured for text after the stroke settings, and the dash
                // effect is removed so it does not apply to the label.
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.getTextSize());

                final float labelLineHeight = ChartUtils.calcTextHeight(mLimitLinePaint, label);
                // Example: a 1 px line with an x offset of 4 puts the label 5 px to the side of
                // the line; the y offset is 2 dp plus the label's own y offset.
                float xOffset = l.getLineWidth() + l.getXOffset();
                float yOffset = ChartUtils.convertDpToPixel(2.f) + l.getYOffset();

                final LimitLine.LimitLabelPosition position = l.getLabelPosition();

                // RIGHT_TOP places the text left-aligned just right of the line, with its baseline
                // one text height plus the y offset below the content top, so the whole text sits
                // inside the area.
                if (position == LimitLine.LimitLabelPosition.RIGHT_TOP) {

                    float yPos = yOffset+labelLineHeight;
					
					
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, pts[0] + xOffset, viewPortHandler.contentTop() + yPos, mLimitLinePaint);
                } 
				else if (position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {

                    // RIGHT_BOTTOM puts the baseline the y offset above the content bottom, to the
                    // right of the line.
                    float yPos = -yOffset;
						
					

                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, pts[0] + xOffset, viewPortHandler.contentBottom() + yPos, mLimitLinePaint);
                }
				else if (position == LimitLine.LimitLabelPosition.LEFT_TOP) {

                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    float yPos = yOffset+labelLineHeight;
					
                    c.drawText(label, pts[0] - xOffset, viewPortHandler.contentTop() + yPos, mLimitLinePaint);
				}
                else {
                    float yPos = -yOffset;

                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, pts[0] - xOffset, viewPortHandler.contentBottom() + yPos, mLimitLinePaint);
                }
            }

            c.restoreToCount(clipRestoreCount);
        }
    }
 }
