package unnamed;

import android.graphics.RectF;

/**
 * The size of a shape's corner, worked out from the shape's bounds (RelativeHeightSize takes a
 * share of the height).
 */
public interface CornerTreatment {
    float computeRatioHeight(RectF bounds);
}
