/*
 * Turns CrossellPlanDetails into an ApiResponse wrapping a CrossellPlanModel with a normalised
 * scheme name: a name that contains the DTH service type string, ignoring case, becomes exactly
 * that string.
 */
package unnamed;

import com.cyvobex.cart_common.domain.CrossellPlanDetails;
import com.cyvobex.cart_common.domain.CrossellPlanModel;
import com.cyvobex.utility.ServiceType;

import kotlin.text.StringsKt;

public final class CrossellPlanMapper {
    public static final ApiResponse<CrossellPlanModel> toModel(CrossellPlanDetails crossellPlanDetails) {
        String schemeName = StringsKt.contains(crossellPlanDetails.getSchemeName(), ServiceType.DTH.getServiceType(), true) ? ServiceType.DTH.getServiceType() : crossellPlanDetails.getSchemeName();
        return new ApiResponse<>(new CrossellPlanModel(schemeName, crossellPlanDetails, crossellPlanDetails.getRental()));
    }
}
