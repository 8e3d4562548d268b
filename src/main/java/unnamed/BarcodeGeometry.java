/*
 * Turns barcode geometry from one form into another: toBoundingRect reduces corner points to their
 * enclosing axis-aligned Rect, and computeCorners expands a rotated zzw box into four corner
 * Points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.vision.zzw;

/**
 * Internal helpers for reasoning about the geometry of {@link DetectedBarcode}s.
 */
final class BarcodeGeometry {

  /**
   * Takes the min and max of x and y over all corners; with no corners the Rect comes out
   * inverted, left MAX_VALUE and right MIN_VALUE.
   */
  static Rect toBoundingRect(DetectedBarcode barcode) {
    Point[] corners = barcode.getCornerPoints();
    int minX = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxY = Integer.MIN_VALUE;

    for (Point p : corners) {
      minX = Math.min(minX, p.x);
      maxX = Math.max(maxX, p.x);
      minY = Math.min(minY, p.y);
      maxY = Math.max(maxY, p.y);
    }

    return new Rect(minX, minY, maxX, maxY);
  }

  // Rotates the box's width and height by its angle (in degrees) to get the four corners.
  static Point[] computeCorners(zzw boundingBox) {
    double angle = Math.toRadians(boundingBox.zzeg);
    double sin = Math.sin(angle);
    double cos = Math.cos(angle);
    Point[] corners = new Point[4];
    // Corners run origin, end of width edge, far corner, end of height edge; at angle 0 with left
    // 10, top 20, width 100, height 50 they are (10,20), (110,20), (110,70), (10,70).
    corners[0] = new Point(boundingBox.left, boundingBox.top);
    corners[1] = new Point(
        (int) (boundingBox.left + boundingBox.width * cos), (int) (boundingBox.top + boundingBox.width * sin));
    corners[2] =
        new Point(
            (int) (corners[1].x - boundingBox.height * sin),
            (int) (corners[1].y + boundingBox.height * cos));
    corners[3] =
        new Point(corners[0].x + (corners[2].x - corners[1].x), corners[0].y + (corners[2].y - corners[1].y));
    return corners;
  }
}
