/*
 * Draws optional vertical and horizontal guide lines through one point of the inherited content
 * bounds, styled from an AxisSettings object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public abstract class AxisLineRenderer extends BaseRenderer {

    /**
     * Reused for every line; each branch resets it first so an earlier segment is not drawn again.
     */
    private Path path = new Path();

    public AxisLineRenderer(RendererContext rendererContext, ViewPort viewPort) {
        super(rendererContext, viewPort);
    }

    protected void drawAxisLines(Canvas canvas, float normalizedDomainPosition, float normalizedValuePosition, AxisSettings settings) {
        // These settings remain on the shared paint after the call returns.
        paint.setColor(settings.getLineColor());
        paint.setStrokeWidth(settings.getLineWidth());
        paint.setPathEffect(settings.getLinePathEffect());
        if (settings.isVerticalLineEnabled()) {
            path.reset();
            // The vertical line spans the full content height at the domain x.
            path.moveTo(normalizedDomainPosition, bounds.contentTop());
            path.lineTo(normalizedDomainPosition, bounds.contentBottom());
            canvas.drawPath(path, paint);
        }
        if (settings.isHorizontalLineEnabled()) {
            path.reset();
            path.moveTo(bounds.contentLeft(), normalizedValuePosition);
            path.lineTo(bounds.contentRight(), normalizedValuePosition);
            canvas.drawPath(path, paint);
        }
    }

}
