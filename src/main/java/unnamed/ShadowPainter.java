/*
 * Paints soft shadow gradients for rounded shapes. drawCorner fills an arc with a radial gradient
 * and drawEdge fills a rectangle with a linear one, and both fade from a strong tint of the base
 * color to a clear one. setBaseColor derives three alpha levels of one color, which both draw
 * methods and the fill paint share. The gradient color and stop arrays are static, shared by all
 * instances, and rewritten on every draw call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    private final Path path = new Path();
    /**
     * Transparent paint (color 0) that draws the arc region in drawCorner.
     */
    private Paint clearPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private final Paint cornerPaint;
    private final Paint edgePaint;
    private int startColor;
    private int middleColor;
    private int endColor;

    private static final int[] radialColors = new int[4];
    private static final int[] linearColors = new int[3];
    /**
     * Entries 1 and 2 are rewritten for each corner; the span from 0 to entry 1 stays transparent.
     */
    private static final float[] radialStops = {0.0F, 0.0F, 0.5F, 1.0F};
    private static final float[] linearStops = {0.0F, 0.5F, 1.0F};

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int baseColor) {
        setBaseColor(baseColor);
        clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, which smooths gradient banding.
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        // Copies cornerPaint's flags and fill style; each paint gets its own shader later.
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * A negative sweep draws an inside corner, with colors reversed so the shade is darkest at the
     * outer edge. A positive sweep grows rect outward by cornerSize, changing it in place, and
     * fades outward from startColor. Nothing is drawn when the radius is zero or negative.
     */
    public void drawCorner(Canvas canvas, Matrix matrix, RectF rect, int cornerSize, float startAngle,
                           float sweepAngle) {
        boolean drawInsideCorner = sweepAngle < 0.0F;
        Path arcPath = path;
        if (drawInsideCorner) {
            radialColors[0] = 0;
            radialColors[1] = endColor;
            radialColors[2] = middleColor;
            radialColors[3] = startColor;
        } else {
            arcPath.rewind();
            arcPath.moveTo(rect.centerX(), rect.centerY());
            arcPath.arcTo(rect, startAngle, sweepAngle);
            arcPath.close();
            float offset = -cornerSize;
            rect.inset(offset, offset);
            radialColors[0] = 0;
            radialColors[1] = startColor;
            radialColors[2] = middleColor;
            radialColors[3] = endColor;
        }

        float radius = rect.width() / 2.0F;
        if (radius <= 0.0f) {
            return;
        }
        // Fraction of the radius where the shadow band begins: radius 20 and cornerSize 5 give
        // 0.75, and the middle stop becomes 0.875.
        float startRatio = 1.0F - (cornerSize / radius);

        radialStops[1] = startRatio;
        radialStops[2] = (1.0F - startRatio) / 2.0F + startRatio;
        Paint cornerPaint = this.cornerPaint;

        RadialGradient radialGradient = new RadialGradient(rect.centerX(), rect.centerY(), radius,
            radialColors, radialStops, Shader.TileMode.CLAMP);
        cornerPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // Scales y by height/width so the circular gradient follows the rect's aspect ratio.
        canvas.scale(1.0F, rect.height() / rect.width());
        if (!drawInsideCorner) {
            // Outer corners clip away the shape's own arc, so the shadow is painted only outside
            // it.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, clearPaint);
        }

        canvas.drawArc(rect, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }

    /**
     * Grows rect upward by cornerSize, changing it in place: bottom grows and then the whole rect
     * shifts up. It then fills the rect with a vertical gradient from clear at the top to
     * startColor at the bottom, in the matrix's coordinate space.
     */
    public void drawEdge(Canvas canvas, Matrix matrix, RectF rect, int cornerSize) {
        rect.bottom += cornerSize;
        rect.offset(0.0F, -cornerSize);
        linearColors[0] = endColor;
        linearColors[1] = middleColor;
        linearColors[2] = startColor;
        Paint edgePaint = this.edgePaint;
        LinearGradient linearGradient = new LinearGradient(rect.left, rect.top, rect.left,
            rect.bottom, linearColors, linearStops, Shader.TileMode.CLAMP);

        edgePaint.setShader(linearGradient);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rect, edgePaint);
        canvas.restore();
    }

    public void setBaseColor(int baseColor) {
        // Alphas of 68, 20 and 0 out of 255 give the strong, middle and clear shadow tints.
        startColor = ColorUtils.setAlphaComponent(baseColor, 68);
        middleColor = ColorUtils.setAlphaComponent(baseColor, 20);
        endColor = ColorUtils.setAlphaComponent(baseColor, 0);
        fillPaint.setColor(startColor);
    }

    public Paint getFillPaint() {
        return fillPaint;
    }
}
