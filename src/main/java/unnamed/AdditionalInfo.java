/*
 * Immutable value holder that pairs a page number and a required payload with parent and child
 * positions, comparing all four fields for equality and hashing. The second constructor is the
 * Kotlin default-argument bridge. When the mask's 8 bit is set, the child position defaults to -1.
 * Because equals and hashCode cover the same fields, equal instances behave as one key in
 * hash-based collections.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdditionalInfo {
    private final int childPosition;
    private final Object extraData;
    private final int positionParent;
    private final int showPage;

    public AdditionalInfo(int showPage, Object extraData, int positionParent, int childPosition) {
        Intrinsics.checkNotNullParameter(extraData, "extraData");
        this.showPage = showPage;
        this.extraData = extraData;
        this.positionParent = positionParent;
        this.childPosition = childPosition;
    }

    public /* synthetic */ AdditionalInfo(int showPage, Object extraData, int positionParent, int childPosition, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The 8 bit marks the fourth argument as omitted: mask 8 with childPosition 5 stores -1,
        // while mask 0 stores 5.
        this(showPage, extraData, positionParent, (mask & 8) != 0 ? -1 : childPosition);
    }

    public final int getChildPosition() {
        return this.childPosition;
    }

    public final Object getExtraData() {
        return this.extraData;
    }

    public final int getPositionParent() {
        return this.positionParent;
    }

    public final int getShowPage() {
        return this.showPage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdditionalInfo)) {
            return false;
        }
        AdditionalInfo additionalInfo = (AdditionalInfo) other;
        if (this.showPage != additionalInfo.showPage || !Intrinsics.areEqual(this.extraData, additionalInfo.extraData) || this.positionParent != additionalInfo.positionParent || this.childPosition != additionalInfo.childPosition) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // extraData.hashCode() is called directly because the constructor has already rejected a
        // null payload. Each field is folded in with the usual multiplier of 31.
        return (((((this.showPage * 31) + this.extraData.hashCode()) * 31) + this.positionParent) * 31) + this.childPosition;
    }

    public String toString() {
        return "AdditonalInfo(showPage=" + this.showPage + ", extraData=" + this.extraData + ", positionParent=" + this.positionParent + ", childPosition=" + this.childPosition + ')';
    }
}
