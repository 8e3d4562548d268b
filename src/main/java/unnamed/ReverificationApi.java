/*
 * Declares Retrofit POST endpoints for an eligibility check, image validation, parsing a code from
 * an image, OTP operations and an image result. Each method takes headers supplied by the caller
 * and a request body. Each is a Kotlin suspend function seen from Java, so it also takes a
 * Continuation, and its Object return is either the Response or a suspension marker.
 */
package unnamed;

import com.zalmevex.reverification.data.bean.OtpResponse;
import com.zalmevex.reverification.enduserverification.model.CheckEligibilityResponse;
import com.zalmevex.reverification.enduserverification.model.CommonsRequest;
import com.zalmevex.reverification.enduserverification.model.UpcOcrResponse;
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import kotlin.coroutines.Continuation;

public interface ReverificationApi
{

    /**
     * Retrofit hands back the Response whatever its HTTP status, so callers check for success
     * themselves.
     */
    @POST("/ecaf-commons/api/v1/reconnect/checkEligibility")
    Object checkEligibility(@HeaderMap Map<String, String> headers, @Body CommonsRequest request, Continuation<? super Response<CheckEligibilityResponse>> continuation);

    /**
     * The body is typed Object, so the signature does not fix the request type; otpOperations and
     * nonAadhaarImageResult are the same.
     */
    @POST("/ecaf-commons/api/v2/image/posAndUserImageValidations")
    Object validatePosAndUserImage(@HeaderMap Map<String, String> headers, @Body Object request, Continuation<? super Response<ValidatePosImageResponse>> continuation);

    @POST("/ecaf-commons/api/v2/image/parse-upc-code")
    Object parseUpcCode(@HeaderMap Map<String, String> headers, @Body CommonsRequest request, Continuation<? super Response<UpcOcrResponse>> continuation);

    /**
     * This path alone has no leading slash, so Retrofit resolves it against the base URL's path
     * rather than the host root.
     */
    @POST("api/v2/otp/operations")
    Object otpOperations(@HeaderMap Map<String, String> headers, @Body Object request, Continuation<? super Response<OtpResponse>> continuation);

    @POST("/ecaf-commons/api/v2/image/nonAadhaar/imageResult")
    Object nonAadhaarImageResult(@HeaderMap Map<String, String> headers, @Body Object request, Continuation<? super Response<FaceValidationResponseWrapper>> continuation);
}
