/*
 * Contract for drawing a bitmap within bounds given beforehand through setBounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface BitmapLayer {

    void setBounds(Rect bounds);

    void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap);

}
