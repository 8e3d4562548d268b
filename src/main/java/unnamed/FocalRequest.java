/*
 * Immutable value pairing a point with the preview resolution it belongs to. Both fields are
 * required to be non-null at construction, and equality, hash code and text form all use both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FocalRequest {
    private final FloatPoint point;
    private final Resolution previewResolution;

    public FocalRequest(FloatPoint point, Resolution previewResolution) {
        Intrinsics.checkNotNullParameter(point, "point");
        Intrinsics.checkNotNullParameter(previewResolution, "previewResolution");
        this.point = point;
        this.previewResolution = previewResolution;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal. Otherwise, another FocalRequest is equal only when both
        // point and previewResolution match under Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof FocalRequest) {
                FocalRequest other = (FocalRequest) obj;
                if (Intrinsics.areEqual(this.point, other.point) && Intrinsics.areEqual(this.previewResolution, other.previewResolution)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FloatPoint point = this.point;
        int i = 0;
        // Computes 31 * hash(point) + hash(previewResolution), counting a null field as 0. For
        // example, hashes 2 and 5 give 67.
        int hashCode = (point != null ? point.hashCode() : 0) * 31;
        Resolution resolution = this.previewResolution;
        if (resolution != null) {
            i = resolution.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "FocalRequest(point=" + this.point + ", previewResolution=" + this.previewResolution + ")";
    }
}
