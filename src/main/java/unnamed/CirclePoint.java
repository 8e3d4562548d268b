/*
 * Pairs a ResultPoint position with a radius so that nearby estimates can be matched and averaged.
 */
package unnamed;

import com.google.zxing.ResultPoint;

/**
 * <p>A point with an estimated radius, which can be compared with and merged into nearby
 * estimates.</p>
 */
public final class CirclePoint extends ResultPoint {

  private final float radius;

  CirclePoint(float posX, float posY, float radius) {
    super(posX, posY);
    this.radius = radius;
  }

  /**
   * Arguments are radius, y, x. Both offsets must fit within otherRadius, and the radii may differ
   * by at most 1 or by at most this radius, so radius 3 against 5 passes.
   */
  boolean isNear(float otherRadius, float otherY, float otherX) {
    if (Math.abs(otherY - getY()) <= otherRadius && Math.abs(otherX - getX()) <= otherRadius) {
      float rDiff = Math.abs(otherRadius - radius);
      return rDiff <= 1.0f || rDiff <= radius;
    }
    return false;
  }

  CirclePoint midpoint(float otherY, float otherX, float otherRadius) {
    float x = (getX() + otherX) / 2.0f;
    float y = (getY() + otherY) / 2.0f;
    float r = (radius + otherRadius) / 2.0f;
    return new CirclePoint(x, y, r);
  }

}
