/*
 * Declares five device-registration calls in the Java form of Kotlin suspend functions. Each takes
 * a Continuation as its last parameter and returns Object, which is either the finished value or
 * the coroutine suspension marker. The value, once delivered, is an ApiResult wrapping the
 * matching response bean. checkPrerequisite alone takes an untyped request and yields a Boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDEligibilityResponse;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDInfoResponse;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDOTPSendRequest;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDOTPSendResponse;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDSubmitRequest;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDSubmitResponse;

public interface BmdRegistrationApi {

    /**
     * Unlike the other calls, this one takes no request object, so only the continuation is
     * passed.
     */
    Object fetchInfo(
            Continuation<? super ApiResult<BMDInfoResponse>> continuation
    );

    Object checkEligibility(
            BMDDeviceDetail request,
            Continuation<? super ApiResult<BMDEligibilityResponse>> continuation
    );

    Object submitDetails(
            BMDSubmitRequest request,
            Continuation<? super ApiResult<BMDSubmitResponse>> continuation
    );

    Object sendOtp(
            BMDOTPSendRequest request,
            Continuation<? super ApiResult<BMDOTPSendResponse>> continuation
    );

    Object checkPrerequisite(
            Object request,
            Continuation<? super ApiResult<Boolean>> continuation
    );
}
