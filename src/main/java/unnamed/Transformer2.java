/*
 * Maps chart data values to screen pixels by applying three matrices in a fixed order:
 * valueToPixelMatrix, set by prepareMatrixValue from the value range; then the viewport's touch
 * matrix; then offsetMatrix, set by prepareMatrixOffset from the chart margins. pixelsToValue
 * undoes them in reverse order. Both prepare methods must run before any mapping gives meaningful
 * pixels. The generate methods and the touch helpers fill per-instance buffers that are reused and
 * returned directly, so each result is overwritten by the next call of the same kind.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

public class Transformer2 {
    /**
     * Two-slot scratch array shared by the touch-point methods.
     */
    float[] pointBuffer;
    protected float[] barValuesBuffer;
    protected float[] candleValuesBuffer;
    protected float[] lineValuesBuffer;
    protected Matrix offsetMatrix;
    private Matrix pixelMatrix;
    protected float[] scatterValuesBuffer;
    protected Matrix tempMatrix;
    protected Matrix valueToPixelMatrix;
    protected ViewPort viewPortHandler;
    /**
     * Holds the product returned by getValueToPixelMatrix, which is rebuilt on every call.
     */
    private Matrix combinedMatrix;

    public Transformer2(ViewPort viewPortHandler) {
        this.valueToPixelMatrix = new Matrix();
        this.offsetMatrix = new Matrix();
        this.combinedMatrix = new Matrix();
        this.barValuesBuffer = new float[1];
        this.lineValuesBuffer = new float[1];
        this.scatterValuesBuffer = new float[1];
        this.candleValuesBuffer = new float[1];
        this.tempMatrix = new Matrix();
        this.pixelMatrix = new Matrix();
        this.pointBuffer = new float[2];
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Holds entries i to i2 inclusive as x,y pairs, so i=3 and i2=5 give 3 entries and 6 floats; y
     * is multiplied by f, and a missing entry becomes (0, 0) before mapping.
     */
    public float[] generateLineBuffer(LineEntryDataSet iLineDataSet, float f, int i, int i2) {
        int i3 = (i2 - i) + 1;
        int i4 = i3 * 2;
        // The buffer is reallocated only when the needed size changes.
        if (this.lineValuesBuffer.length != i4) {
            this.lineValuesBuffer = new float[i4];
        }
        float[] buffer = this.lineValuesBuffer;
        for (int i5 = 0; i5 < i4; i5 += 2) {
            Entry entry = iLineDataSet.getEntryForIndex((i5 / 2) + i);
            if (entry != null) {
                buffer[i5] = entry.getX();
                buffer[i5 + 1] = entry.getY() * f;
            } else {
                buffer[i5] = 0.0f;
                buffer[i5 + 1] = 0.0f;
            }
        }
        getValueToPixelMatrix().mapPoints(buffer);
        return buffer;
    }

    public float[] generateCandleBuffer(CandleEntryDataSet iCandleDataSet, float f, float f2, int i, int i2) {
        // The entry count is (i2 - i) * f + 1, truncated, so i=0, i2=10 and f=0.5 give 6 entries
        // and 12 floats; the y value comes from entry.h() times f2.
        int i3 = ((int) (((i2 - i) * f) + 1.0f)) * 2;
        if (this.candleValuesBuffer.length != i3) {
            this.candleValuesBuffer = new float[i3];
        }
        float[] buffer = this.candleValuesBuffer;
        for (int i4 = 0; i4 < i3; i4 += 2) {
            CandleEntry entry = iCandleDataSet.getEntryForIndex((i4 / 2) + i);
            if (entry != null) {
                buffer[i4] = entry.getX();
                buffer[i4 + 1] = entry.h() * f2;
            } else {
                buffer[i4] = 0.0f;
                buffer[i4 + 1] = 0.0f;
            }
        }
        getValueToPixelMatrix().mapPoints(buffer);
        return buffer;
    }

    public float[] generateScatterBuffer(LineDataSetOptions iScatterDataSet, float f, float f2, int i, int i2) {
        // Uses the same count as the candle buffer but truncates before adding 1; for non-negative
        // ranges the result matches.
        int i3 = (((int) ((i2 - i) * f)) + 1) * 2;
        if (this.scatterValuesBuffer.length != i3) {
            this.scatterValuesBuffer = new float[i3];
        }
        float[] buffer = this.scatterValuesBuffer;
        for (int i4 = 0; i4 < i3; i4 += 2) {
            Entry entry = iScatterDataSet.getEntryForIndex((i4 / 2) + i);
            if (entry != null) {
                buffer[i4] = entry.getX();
                buffer[i4 + 1] = entry.getY() * f2;
            } else {
                buffer[i4] = 0.0f;
                buffer[i4 + 1] = 0.0f;
            }
        }
        getValueToPixelMatrix().mapPoints(buffer);
        return buffer;
    }

    public float[] generateBarBuffer(IBarDataSet2 iBarDataSet, float f, float f2, int i, int i2) {
        // Bars use the candle sizing rule, with y from entry.getY() times f2.
        int i3 = ((int) (((i2 - i) * f) + 1.0f)) * 2;
        if (this.barValuesBuffer.length != i3) {
            this.barValuesBuffer = new float[i3];
        }
        float[] buffer = this.barValuesBuffer;
        for (int i4 = 0; i4 < i3; i4 += 2) {
            Entry entry = iBarDataSet.getEntryForIndex((i4 / 2) + i);
            if (entry != null) {
                buffer[i4] = entry.getX();
                buffer[i4 + 1] = entry.getY() * f2;
            } else {
                buffer[i4] = 0.0f;
                buffer[i4 + 1] = 0.0f;
            }
        }
        getValueToPixelMatrix().mapPoints(buffer);
        return buffer;
    }

    /**
     * Maps the given value coordinates to pixels through pointsToPixel and passes the results to
     * sf4.b.
     */
    public sf4 getValuesByTouchPoint(float f, float f2) {
        float[] points = this.pointBuffer;
        points[0] = f;
        points[1] = f2;
        pointsToPixel(points);
        return sf4.b(points[0], points[1]);
    }

    /**
     * Chains the three matrices so a single mapPoints call converts values to pixels; the returned
     * matrix is shared and changes on the next call.
     */
    public Matrix getValueToPixelMatrix() {
        this.combinedMatrix.set(this.valueToPixelMatrix);
        this.combinedMatrix.postConcat(this.viewPortHandler.touchMatrix);
        this.combinedMatrix.postConcat(this.offsetMatrix);
        return this.combinedMatrix;
    }

    public sf4 getValueByTouchPoint(float f, float f2) {
        sf4 point = sf4.b(0.0d, 0.0d);
        getValueByTouchPoint(f, f2, point);
        return point;
    }

    /**
     * Reverses the pixel mapping for one point and writes the value x and y into the caller's
     * point, so no new object is created.
     */
    public void getValueByTouchPoint(float f, float f2, sf4 point) {
        float[] points = this.pointBuffer;
        points[0] = f;
        points[1] = f2;
        pixelsToValue(points);
        point.c = points[0];
        point.d = points[1];
    }

    public void pathValueToPixel(Path path) {
        path.transform(this.valueToPixelMatrix);
        path.transform(this.viewPortHandler.getTouchMatrix());
        path.transform(this.offsetMatrix);
    }

    /**
     * Each inverse is written into the reused tempMatrix and applied in turn: offset first, then
     * touch, then value scaling, the reverse of pointsToPixel.
     */
    public void pixelsToValue(float[] pixels) {
        Matrix matrix = this.tempMatrix;
        matrix.reset();
        this.offsetMatrix.invert(matrix);
        matrix.mapPoints(pixels);
        this.viewPortHandler.getTouchMatrix().invert(matrix);
        matrix.mapPoints(pixels);
        this.valueToPixelMatrix.invert(matrix);
        matrix.mapPoints(pixels);
    }

    public void pointsToPixel(float[] points) {
        this.valueToPixelMatrix.mapPoints(points);
        this.viewPortHandler.getTouchMatrix().mapPoints(points);
        this.offsetMatrix.mapPoints(points);
    }

    /**
     * Without inversion, the origin moves to the content's bottom-left, at (offsetLeft,
     * chartHeight - offsetBottom). With z true, y is shifted by -offsetTop and then negated,
     * giving offsetTop - y, so values grow downward from the top edge.
     */
    public void prepareMatrixOffset(boolean z) {
        this.offsetMatrix.reset();
        if (!z) {
            this.offsetMatrix.postTranslate(this.viewPortHandler.offsetLeft(), this.viewPortHandler.getChartHeight() - this.viewPortHandler.offsetBottom());
            return;
        }
        this.offsetMatrix.setTranslate(this.viewPortHandler.offsetLeft(), -this.viewPortHandler.offsetTop());
        this.offsetMatrix.postScale(1.0f, -1.0f);
    }

    /**
     * Pixels per unit are contentWidth / f2 and contentHeight / f3, and a zero range gives
     * infinity, which is replaced by 0. Example: a width of 200 and f2 of 100 give 2 pixels per
     * unit, so x = f + 10 maps to 20.
     */
    public void prepareMatrixValue(float f, float f2, float f3, float f4) {
        float k = this.viewPortHandler.contentWidth() / f2;
        float g = this.viewPortHandler.contentHeight() / f3;
        if (Float.isInfinite(k)) {
            k = 0.0f;
        }
        if (Float.isInfinite(g)) {
            g = 0.0f;
        }
        this.valueToPixelMatrix.reset();
        this.valueToPixelMatrix.postTranslate(-f, -f4);
        // Values are shifted so (f, f4) becomes the origin, and y is scaled negatively so larger
        // values sit higher on screen.
        this.valueToPixelMatrix.postScale(k, -g);
    }

    public void rectValueToPixelVertical(RectF rectF, float f) {
        // Only top and bottom are scaled by f before the three mappings; the horizontal variant
        // scales left and right instead.
        rectF.top *= f;
        rectF.bottom *= f;
        this.valueToPixelMatrix.mapRect(rectF);
        this.viewPortHandler.getTouchMatrix().mapRect(rectF);
        this.offsetMatrix.mapRect(rectF);
    }

    public void rectValueToPixelHorizontal(RectF rectF, float f) {
        rectF.left *= f;
        rectF.right *= f;
        this.valueToPixelMatrix.mapRect(rectF);
        this.viewPortHandler.getTouchMatrix().mapRect(rectF);
        this.offsetMatrix.mapRect(rectF);
    }

    public void rectValueToPixel(RectF rectF) {
        this.valueToPixelMatrix.mapRect(rectF);
        this.viewPortHandler.getTouchMatrix().mapRect(rectF);
        this.offsetMatrix.mapRect(rectF);
    }
}
