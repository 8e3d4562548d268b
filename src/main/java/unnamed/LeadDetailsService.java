/*
 * Declares one suspend call, seen from Java, that resolves to a ResponseResult of
 * LeadDetailsResponse.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import com.cyvobex.ecaf_cart.data.LeadDetailsResponse;
import com.cyvobex.networking.helpers.ResponseResult;

public interface LeadDetailsService {
    Object fetchLeadDetails(Boolean feature, String ssoId, String source, String version, Continuation<? super ResponseResult<LeadDetailsResponse>> continuation);
}
