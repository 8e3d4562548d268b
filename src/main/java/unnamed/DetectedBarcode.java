package unnamed;

import android.graphics.Point;

/**
 * A barcode found in an image, described by its four corner points.
 */
public interface DetectedBarcode {
    Point[] getCornerPoints();
}
