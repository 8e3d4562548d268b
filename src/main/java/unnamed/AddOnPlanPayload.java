/*
 * Immutable pair of a child position and an optional PlanItem, with value-based equality, so two
 * payloads built from the same inputs compare and hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.cyvobex.cart_common.domain.sharedmodels.PlanItem;

public final class AddOnPlanPayload {
    private final int childPosition;

    @Nullable
    private final PlanItem planItem;

    public AddOnPlanPayload(int i, @Nullable PlanItem planItem) {
        this.childPosition = i;
        this.planItem = planItem;
    }

    public final int getChildPosition() {
        return this.childPosition;
    }

    @Nullable
    public final PlanItem getPlanItem() {
        return this.planItem;
    }

    /**
     * Equal only when the other object is an AddOnPlanPayload with the same childPosition and an
     * equal planItem; the cheap int check runs first.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddOnPlanPayload)) {
            return false;
        }
        AddOnPlanPayload addOnPlanPayload = (AddOnPlanPayload) obj;
        if (this.childPosition != addOnPlanPayload.childPosition) {
            return false;
        }
        // planItem may be null on either side, so both values go to Intrinsics.c.
        return Intrinsics.c(this.planItem, addOnPlanPayload.planItem);
    }

    /**
     * Combines the fields as 31 * childPosition plus the planItem hash, using 0 for a null item;
     * for example, position 2 with no item hashes to 62.
     */
    @Override
    public int hashCode() {
        int i = this.childPosition * 31;
        PlanItem planItem = this.planItem;
        return i + (planItem == null ? 0 : planItem.hashCode());
    }

    @Override
    public String toString() {
        return "AddOnPlanPayload(childPosition=" + this.childPosition + ", planItem=" + this.planItem + ')';
    }
}
