package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

public abstract class ShapeFillRenderer extends j64 {
    public ShapeFillRenderer(at0 context, yo7 viewPort) {
        super(context, viewPort);
    }

    /**
     * Fills the path with the given color, using alpha (0-255) as its alpha channel.
     * On API level 18 and higher the canvas is clipped to the path, else the path is
     * drawn with the render paint.
     */
    protected void fillPath(Canvas canvas, Path path, int fillColor, int alpha) {
        // Keeps the RGB part of fillColor and replaces its alpha, so alpha must stay within 0-255.
        // Example: 0xFF336699 with alpha 128 gives 0x80336699.
        fillColor = fillColor & 0x00FFFFFF | (alpha << 24);

        if (isApi18OrHigher()) {
            // Restoring to this count drops the clip, so later drawing is not limited to the path.
            int save = canvas.save();
            canvas.clipPath(path);
            canvas.drawColor(fillColor);
            canvas.restoreToCount(save);
        } else {
            // save
            Paint.Style previous = c.getStyle();
            int previousColor = c.getColor();

            // set
            c.setStyle(Paint.Style.FILL);
            c.setColor(fillColor);

            // The shared paint c is switched to fill for this draw. Its style and color are
            // restored afterwards, so other drawing sees it unchanged.
            canvas.drawPath(path, c);

            // restore
            c.setColor(previousColor);
            c.setStyle(previous);
        }
    }

    /**
     * Draws the drawable over the content area, clipped to the path.
     * Needs API level 18 or higher.
     */
    protected void fillDrawable(Canvas canvas, Path path, Drawable drawable) {
        if (isApi18OrHigher()) {
            int save = canvas.save();
            canvas.clipPath(path);

            drawable.setBounds(
                    (int) a_4.h(),
                    (int) a_4.j(),
                    (int) a_4.i(),
                    (int) a_4.f());

            drawable.draw(canvas);

            canvas.restoreToCount(save);
        } else {
            // Below API level 18 this always throws, so callers must check the level first.
            throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, " +
                    "this code was run on API level " + bi7.s() + ".");
        }
    }

    private boolean isApi18OrHigher() {
        return bi7.s() >= 18;
    }
}
