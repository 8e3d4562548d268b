/*
 * Animation evaluator that interpolates each edge of a Rect separately between start and end by
 * the given fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

class RectEvaluator implements TypeEvaluator<Rect> {

    private Rect cachedRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        int l0 = startValue.left;
        // Each edge moves by (end - start) * fraction truncated toward zero, e.g. left from 0 to
        // 10 at 0.25 gives 2, not 2.5; fractions outside 0 to 1 extrapolate.
        int remaingRange = (int) ((endValue.left - l0) * fraction);
        int left = l0 + remaingRange;
        int t0 = startValue.top;
        int topRange = (int) ((endValue.top - t0) * fraction);
        int top = t0 + topRange;
        int r0 = startValue.right;
        int rightRange = (int) ((endValue.right - r0) * fraction);
        int right = r0 + rightRange;
        int b0 = startValue.bottom;
        int bottomRange = (int) ((endValue.bottom - b0) * fraction);
        int bottom = b0 + bottomRange;

        // A non-null cachedRect is overwritten and returned, so callers then share one instance;
        // otherwise each call allocates a new Rect.
        if (cachedRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            cachedRect.set(left, top, right, bottom);
            return cachedRect;
        }
    }
}
