/*
 * Draws a chart's vertical value axis onto a Canvas: the axis line, value labels, horizontal grid
 * lines, an optional zero line, and limit lines with their labels. Values become pixel positions
 * by passing arrays through mTrans.pointsToPixel, and horizontal extents come from
 * mViewPortHandler. Paths, rectangles and point buffers are kept in fields and reset before reuse.
 * Each clipped step saves the canvas and restores it to the saved count, so its clip does not
 * affect later drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class YAxisRenderer extends AxisRendererBase {

    protected Path mGridPath = new Path();

    protected RectF mGridClipRect = new RectF();

    protected float[] mPositionBuffer = new float[2];

    protected Paint zeroLinePaint;

    protected Path mZeroLinePath = new Path();

    protected RectF mZeroLineClipRect = new RectF();

    protected Path mLimitLinePath = new Path();

    protected float[] mRenderLimitLinesBuffer = new float[2];

    protected RectF mLimitLineClipRect = new RectF();

    protected YAxis mYAxis;

    public YAxisRenderer(ViewPort viewPortHandler, YAxis yAxis,
                         Transformer2 trans) {
        super(viewPortHandler, trans, yAxis);

        this.mYAxis = yAxis;

        // drawZeroLine needs a viewport handler at construction, because zeroLinePaint is created
        // only in this branch.
        if (mViewPortHandler != null) {

            mAxisLabelPaint.setColor(Color.BLACK);
            mAxisLabelPaint.setTextSize(ChartUtils.convertDpToPixel(10f));

            zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            zeroLinePaint.setColor(Color.GRAY);
            zeroLinePaint.setStrokeWidth(1f);
            zeroLinePaint.setStyle(Paint.Style.STROKE);
        }
    }

    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

        // Start and end depend on mYAxis.V() and W(). With n = 5 and both false, labels 1 to 3 are
        // drawn, skipping the first and last entries.
        final int from = mYAxis.V() ? 0 : 1;
        final int to = mYAxis.W() ? mYAxis.n : mYAxis.n - 1;
        for (int i = from; i < to; i++) {

            String text = mYAxis.n(i);
            c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    public RectF getGridClipRect() {

        mGridClipRect.set(mViewPortHandler.o());
        // A negative inset grows the rectangle vertically by the same value renderGridLines uses
        // as the grid stroke width, so a line lying on the top or bottom edge is not cut in half.
        mGridClipRect.inset(0.f, -mAxis.r());
        return mGridClipRect;
    }

    protected void drawZeroLine(Canvas c) {

        int clipRestoreCount = c.save();

        mZeroLineClipRect.set(mViewPortHandler.o());
        mZeroLineClipRect.inset(0.f, -mYAxis.U());
        c.clipRect(mZeroLineClipRect);

        // The point (0, 0) is converted, so zeroPos[1] holds the pixel y at which the line is
        // drawn.
        float[] zeroPos = new float[]{0.f, 0.f};
        mTrans.pointsToPixel(zeroPos);

        zeroLinePaint.setColor(mYAxis.T());
        zeroLinePaint.setStrokeWidth(mYAxis.U());

        Path zeroLinePath = mZeroLinePath;
        zeroLinePath.reset();

        zeroLinePath.moveTo(mViewPortHandler.h(), zeroPos[1]);
        zeroLinePath.lineTo(mViewPortHandler.i(), zeroPos[1]);

        c.drawPath(zeroLinePath, zeroLinePaint);
        c.restoreToCount(clipRestoreCount);
    }

    protected float[] getTransformedPositions() {

        // The buffer is reallocated only when the entry count changes. Otherwise the same array is
        // overwritten and returned, so callers must not keep it across calls.
        if (mPositionBuffer.length != mYAxis.n * 2) {
            mPositionBuffer = new float[mYAxis.n * 2];
        }
        float[] positions = mPositionBuffer;

        for (int i = 0; i < positions.length; i += 2) {

            // Only the odd slots get values and the even slots keep whatever they held; the
            // callers here read only the odd, y slots.
            positions[i + 1] = mYAxis.l[i / 2];
        }

        mTrans.pointsToPixel(positions);
        return positions;
    }

    protected Path linePath(Path p, int i, float[] positions) {

        p.moveTo(mViewPortHandler.G(), positions[i + 1]);

        p.lineTo(mViewPortHandler.i(), positions[i + 1]);
        return p;
    }

    @Override
    public void renderAxisLabels(Canvas c) {

        if (!mYAxis.f() || !mYAxis.A())
            return;

        float[] positions = getTransformedPositions();

        mAxisLabelPaint.setTypeface(mYAxis.c());
        mAxisLabelPaint.setTextSize(mYAxis.b());
        mAxisLabelPaint.setColor(mYAxis.a());

        float xOffset = mYAxis.d();
        // The text height of "A" divided by 2.5, plus mYAxis.e(), shifts each label down; a
        // 25-pixel height with e() of 0 adds 10 pixels.
        float yOffset = ChartUtils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.e();

        YAxis.AxisDependency dependency = mYAxis.L();
        YAxis.YAxisLabelPosition labelPosition = mYAxis.M();

        float xPos = 0f;

        // Alignment makes the text extend away from its anchor. For a left axis, outside labels
        // align right and end xOffset before G(), while inside labels align left and start xOffset
        // after it. The right axis mirrors this around i().
        if (dependency == YAxis.AxisDependency.LEFT) {

            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = mViewPortHandler.G() - xOffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = mViewPortHandler.G() + xOffset;
            }

        } else {

            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = mViewPortHandler.i() + xOffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = mViewPortHandler.i() - xOffset;
            }
        }

        drawYLabels(c, xPos, positions, yOffset);
    }

    @Override
    public void renderAxisLine(Canvas c) {

        if (!mYAxis.f() || !mYAxis.x())
            return;

        mAxisLinePaint.setColor(mYAxis.k());
        mAxisLinePaint.setStrokeWidth(mYAxis.m());

        // The line is drawn at h() for a left-dependent axis and at i() otherwise, spanning from
        // j() to f().
        if (mYAxis.L() == YAxis.AxisDependency.LEFT) {

            c.drawLine(mViewPortHandler.h(), mViewPortHandler.j(), mViewPortHandler.h(),
                    mViewPortHandler.f(), mAxisLinePaint);
        } else {

            c.drawLine(mViewPortHandler.i(), mViewPortHandler.j(), mViewPortHandler.i(),
                    mViewPortHandler.f(), mAxisLinePaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {

        if (!mYAxis.f())
            return;

        if (mYAxis.z()) {

            int clipRestoreCount = c.save();
            c.clipRect(getGridClipRect());

            float[] positions = getTransformedPositions();

            mGridPaint.setColor(mYAxis.p());
            mGridPaint.setStrokeWidth(mYAxis.r());
            mGridPaint.setPathEffect(mYAxis.q());

            Path gridLinePath = mGridPath;
            gridLinePath.reset();

            // The path is reset after each draw, so each drawPath call holds a single line rather
            // than every line so far.
            for (int i = 0; i < positions.length; i += 2) {

                c.drawPath(linePath(gridLinePath, i, positions), mGridPaint);
                gridLinePath.reset();
            }

            c.restoreToCount(clipRestoreCount);
        }

        // The zero line is drawn whenever X() is true, whether or not grid lines are enabled, but
        // only after the f() check passed.
        if (mYAxis.X()) {
            drawZeroLine(c);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {

        List<LimitLine> limitLines = mYAxis.t();

        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = mRenderLimitLinesBuffer;
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = mLimitLinePath;
        limitLinePath.reset();

        // Each enabled limit line gets its own save, its own clip grown by its stroke width, and
        // its own restore.
        for (int i = 0; i < limitLines.size(); i++) {
            LimitLine l = limitLines.get(i);

            if (!l.f())
                continue;

            int clipRestoreCount = c.save();
            mLimitLineClipRect.set(mViewPortHandler.o());
            mLimitLineClipRect.inset(0.f, -l.o());
            c.clipRect(mLimitLineClipRect);

            // Style and path effect are set on every pass because the label branch below changes
            // the style and clears the path effect on this same paint.
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(l.n());
            mLimitLinePaint.setStrokeWidth(l.o());
            mLimitLinePaint.setPathEffect(l.j());

            pts[1] = l.m();

            mTrans.pointsToPixel(pts);

            limitLinePath.moveTo(mViewPortHandler.h(), pts[1]);
            limitLinePath.lineTo(mViewPortHandler.i(), pts[1]);

            c.drawPath(limitLinePath, mLimitLinePaint);
            limitLinePath.reset();

            String label = l.k();

            if (label != null && !label.equals("")) {
                mLimitLinePaint.setStyle(l.p());
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setColor(l.a());
                mLimitLinePaint.setTypeface(l.c());
                mLimitLinePaint.setStrokeWidth(0.5f);
                mLimitLinePaint.setTextSize(l.b());

                float labelLineHeight = ChartUtils.calcTextHeight(mLimitLinePaint, label);
                float xOffset = ChartUtils.convertDpToPixel(4f) + l.d();
                // Top placements subtract yOffset and add the text height back, so the baseline
                // sits l.o() plus l.e() above the line; bottom placements put it yOffset below.
                // With o() of 2, a height of 20 and e() of 0, the top label is 2 pixels above and
                // the bottom label 22 pixels below.
                float yOffset = l.o() + labelLineHeight + l.e();

                LimitLine.LimitLabelPosition position = l.l();

                if (position == LimitLine.LimitLabelPosition.RIGHT_TOP) {
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label,
                            mViewPortHandler.i() - xOffset,
                            pts[1] - yOffset + labelLineHeight, mLimitLinePaint);

                } else if (position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM) {
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label,
                            mViewPortHandler.i() - xOffset,
                            pts[1] + yOffset, mLimitLinePaint);

                } else if (position == LimitLine.LimitLabelPosition.LEFT_TOP) {
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label,
                            mViewPortHandler.h() + xOffset,
                            pts[1] - yOffset + labelLineHeight, mLimitLinePaint);

                } else {
                    // Any position value other than the three above is drawn left-aligned from G()
                    // plus xOffset.
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label,
                            mViewPortHandler.G() + xOffset,
                            pts[1] + yOffset, mLimitLinePaint);

                }
            }

            c.restoreToCount(clipRestoreCount);
        }
    }
}
