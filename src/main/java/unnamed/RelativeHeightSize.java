package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A corner size that is a fraction of the height of the bounds it is applied to.
 */
public final class RelativeHeightSize implements CornerTreatment {

    private final float heightRatio;

    /**
     * @param heightRatio a fraction (0 - 1) of the bounds' height.
     */
    public RelativeHeightSize(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    @Override
    public float computeRatioHeight(RectF bounds) {
        // For example, a ratio of 0.5 on bounds 40 high gives 20. The ratio is not clamped, so
        // values outside 0 to 1 pass through.
        return heightRatio * bounds.height();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeHeightSize)) {
            return false;
        }
        RelativeHeightSize otherCornerSize = (RelativeHeightSize) o;
        // Exact float comparison. hashCode boxes the same float, so equal instances hash equally.
        return heightRatio == otherCornerSize.heightRatio;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{heightRatio});
    }
}
