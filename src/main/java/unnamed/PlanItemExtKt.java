/*
 * Extension helpers for cart items that create a sub-item's plan and attribute map on first use.
 * They also fill that map with five fixed keys taken from feasibility data, a pincode response or
 * another attribute map. Each getter stores what it creates back on the owner, so later writes to
 * the returned map land in the plan itself.
 */
package unnamed;

import com.cyvobex.cart.data.models.feasibility.AdditionalAttributes;
import com.cyvobex.cart.data.models.feasibility.PinCodeResponse;
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem;
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem;

import java.util.HashMap;

public final class PlanItemExtKt {
    /**
     * A null map is replaced with an empty one stored on the plan. The map is then read back from
     * the plan, so the caller always gets the plan's own instance.
     */
    public static final HashMap<String, Object> getOrCreateAttributes(PlanItem planItem) {
        Intrinsics.checkNotNullParameter(planItem, "<this>");
        if (planItem.getAttributes() == null) {
            planItem.setAttributes(new HashMap<>());
        }
        HashMap<String, Object> map = planItem.getAttributes();
        Intrinsics.checkNotNull(map);
        return map;
    }

    /**
     * A missing plan is created and attached first, which makes the returned PlanItem the one held
     * by the sub-item.
     */
    public static final PlanItem getOrCreatePlan(CartSubItem cartSubItem) {
        Intrinsics.checkNotNullParameter(cartSubItem, "<this>");
        if (cartSubItem.getPlan() == null) {
            cartSubItem.setPlan(new PlanItem());
        }
        PlanItem planItem = cartSubItem.getPlan();
        Intrinsics.checkNotNull(planItem);
        return planItem;
    }

    /**
     * Combines both steps in order: plan first, then attributes. getPlan is re-read after each
     * step so the created objects are the ones returned.
     */
    public static final HashMap<String, Object> getOrCreatePlanAttributes(CartSubItem cartSubItem) {
        Intrinsics.checkNotNullParameter(cartSubItem, "<this>");
        if (cartSubItem.getPlan() == null) {
            cartSubItem.setPlan(new PlanItem());
        }
        PlanItem planItem = cartSubItem.getPlan();
        Intrinsics.checkNotNull(planItem);
        if (planItem.getAttributes() == null) {
            PlanItem planItem2 = cartSubItem.getPlan();
            Intrinsics.checkNotNull(planItem2);
            planItem2.setAttributes(new HashMap<>());
        }
        PlanItem planItem3 = cartSubItem.getPlan();
        Intrinsics.checkNotNull(planItem3);
        HashMap<String, Object> map = planItem3.getAttributes();
        Intrinsics.checkNotNull(map);
        return map;
    }

    /**
     * Writes or overwrites the five keys. Null values become real entries because HashMap allows
     * null.
     */
    public static final void putAdditionalAttributes(HashMap<String, Object> map, AdditionalAttributes additionalAttributes) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(additionalAttributes, "additionalAttributes");
        map.put("lcoFlag", additionalAttributes.getLcoFlag());
        map.put("billingPortabilityFlag", additionalAttributes.getBillingPortabilityFlag());
        // telemediaPlanSelected takes the first allowed plan. A null or empty list gives null.
        map.put("telemediaPlanSelected", additionalAttributes.getPlanAllowed() != null && !additionalAttributes.getPlanAllowed().isEmpty() ? (String)additionalAttributes.getPlanAllowed().get(0) : null);
        // The pincode is stored under the telemedia key while the full allowed list goes under
        // planAllowed.
        map.put("telemediaPincode", additionalAttributes.getPinCode());
        map.put("planAllowed", additionalAttributes.getPlanAllowed());
    }

    /**
     * Same five keys as putAdditionalAttributes, filled from a pincode response. Only the write
     * order differs.
     */
    public static final void putPinCodeAttributes(HashMap<String, Object> map, PinCodeResponse pinCodeResponse) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(pinCodeResponse, "pinCodeDetails");
        map.put("lcoFlag", pinCodeResponse.getLcoFlag());
        map.put("billingPortabilityFlag", pinCodeResponse.getBillingPortabilityFlag());
        // For example, an allowed list of ["A", "B"] selects "A", while an empty or null list
        // stores null.
        map.put("telemediaPlanSelected", pinCodeResponse.getPlanAllowed() != null && !pinCodeResponse.getPlanAllowed().isEmpty() ? (String)pinCodeResponse.getPlanAllowed().get(0) : null);
        map.put("planAllowed", pinCodeResponse.getPlanAllowed());
        map.put("telemediaPincode", pinCodeResponse.getPincode());
    }

    /**
     * Copies the five keys from map2. A key that map2 lacks is written as null over any existing
     * value. A null map2 leaves the target untouched.
     */
    public static final void copyPlanAttributes(HashMap<String, Object> map, HashMap<String, Object> map2) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (map2 != null) {
            map.put("lcoFlag", map2.get("lcoFlag"));
            map.put("billingPortabilityFlag", map2.get("billingPortabilityFlag"));
            map.put("telemediaPlanSelected", map2.get("telemediaPlanSelected"));
            map.put("planAllowed", map2.get("planAllowed"));
            map.put("telemediaPincode", map2.get("telemediaPincode"));
        }
    }
}
