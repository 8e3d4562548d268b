/*
 * Retrofit endpoint that POSTs a JSON body to eligibility/check. The Continuation parameter makes
 * it a Kotlin suspend function, so the Object it returns may be the suspension marker.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EligibilityApi {
    @POST("eligibility/check")
    Object checkEligibility(@Body JsonObject jsonobject, Continuation<? super ApiResponse<XsafeEligibilityCheckResponse>> continuation);
}
