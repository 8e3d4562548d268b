/*
 * Declares suspend-style calls for mobile number portability. Each returns Object and takes a
 * trailing CoroutineContinuation, and resolves to a ResponseResult wrapping the payload. The calls
 * cover lookup by mobile number, operator info by circle and operator ids, an eligibility check,
 * prepaid and postpaid configuration fetches, and an image parse.
 */
package unnamed;

import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.numberpicker.data.MNPEligibilityResponse;
import com.cyvobex.numberpicker.data.OperatorBean;
import com.cyvobex.numberpicker.data.OperatorInfo;
import com.cyvobex.numberpicker.data.PostpaidConfigData;
import com.cyvobex.numberpicker.data.UpcImageParseResponse;
import com.google.gson.JsonObject;

public interface MnpApi {

    Object getMnpDetails(
            String mobileNumber,
            CoroutineContinuation<? super ResponseResult<
                    ButterflyResponse<OperatorBean>>
                    > continuation);

    Object getOperatorInfo(
            String circleId,
            String operatorId,
            CoroutineContinuation<? super ResponseResult<
                    ApiResponse<OperatorInfo>
                    >> continuation);

    Object checkMnpEligibility(
            String mobileNumber,
            String circleName,
            String operatorName,
            CoroutineContinuation<? super ResponseResult<
                    MNPEligibilityResponse>
                    > continuation);

    /**
     * Prepaid config wraps PostpaidConfigData in ApiResponse, while the postpaid call wraps it in
     * ButterflyResponse and takes a JsonObject argument. The two results therefore have to be
     * unpacked differently.
     */
    Object getMnpConfigPrepaid(
            CoroutineContinuation<? super ResponseResult<ApiResponse<PostpaidConfigData>>> continuation
    );

    Object getMnpConfigPostpaid(
            JsonObject jsonObject,
            CoroutineContinuation<? super ResponseResult<
                    ButterflyResponse<PostpaidConfigData>>> continuation
    );

    /**
     * The image is passed as a base64 string rather than as bytes.
     */
    Object parseUPCImage(
            String base64Image,
            CoroutineContinuation<? super ResponseResult<UpcImageParseResponse>> continuation);

}
