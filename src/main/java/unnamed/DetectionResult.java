/*
 * Pairs a ZXing BitMatrix with its ResultPoint array in final fields. The getters return the
 * stored references, so callers share the same array.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

public class DetectionResult {
    private final BitMatrix detail;
    private final ResultPoint[] regions;

    public final BitMatrix getDetail() {
        return this.detail;
    }

    public final ResultPoint[] getRegions() {
        return this.regions;
    }

    public DetectionResult(BitMatrix detail, ResultPoint[] regions) {

        super();

        this.detail = detail;
        this.regions = regions;
    }
}
