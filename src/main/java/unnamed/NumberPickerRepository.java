/*
 * Declares the number picker's remote calls in the form Kotlin gives suspend functions: each
 * method takes a Continuation last and returns Object, which is either the result or the coroutine
 * suspension marker. Results are wrapped in ResponseResult around one of several envelopes.
 * Prepaid calls return OrionResponse, the postpaid eSIM, OTP and number search calls return
 * ButterflyResponse, and the Safo link call returns ApiResponse.
 */
package unnamed;

import com.cyvobex.networking.helpers.ResponseResult;
import com.cyvobex.numberpicker.data.GetP2PDetails;
import com.cyvobex.numberpicker.data.ImageUploadResult;
import com.cyvobex.numberpicker.data.OTPResponseBean;
import com.cyvobex.numberpicker.data.P2pValidityTransferData;
import com.cyvobex.numberpicker.data.SendSafoP2PResponseData;
import com.cyvobex.numberpicker.domain.models.NumberInfo;
import com.cyvobex.numberpicker.domain.models.PostpaidESIMInfo;
import com.cyvobex.numberpicker.domain.models.PrepaidCYNInfo;
import com.cyvobex.numberpicker.domain.models.PrepaidESIMInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The number picker's calls: numbers to pick, P2P transfer, eSIM and image upload. Each result
 * comes back wrapped in ResponseResult. Suspend-style: the result comes through the continuation.
 * (The number picker's use cases name it CartRepository.)
 */
public interface NumberPickerRepository {
    /**
     * Returns the P2P validity transfer data unwrapped, with no service envelope inside the
     * ResponseResult.
     */
    Object fetchP2pBenefit(String msisdn, Continuation<? super ResponseResult<P2pValidityTransferData>> continuation);

    Object requestP2POtp(String msisdn, Continuation<? super ResponseResult<ButterflyResponse<OTPResponseBean>>> continuation);

    Object sendSafoLinkP2P(String mobileNumber, String cartId,
            Continuation<? super ResponseResult<ApiResponse<SendSafoP2PResponseData>>> continuation);

    /**
     * Takes the requestId and cartId alongside the OTP, which ties the check to an earlier OTP
     * request for that cart.
     */
    Object validateP2POtp(String msisdn, String otp, String cartId, String requestId,
            Continuation<? super ResponseResult<ButterflyResponse<GetP2PDetails>>> continuation);

    Object validatePostpaidEsim(String eid, String interactionId,
            Continuation<? super ResponseResult<ButterflyResponse<PostpaidESIMInfo>>> continuation);

    /**
     * Takes no search input, unlike fetchPrepaidNumbers, which filters by a pattern and an HLR
     * number.
     */
    Object fetchPreBookPrepaidNumbers(Continuation<? super ResponseResult<OrionResponse<List<PrepaidCYNInfo>>>> continuation);

    Object fetchPrepaidNumbers(String searchPattern, String hlrNo,
            Continuation<? super ResponseResult<OrionResponse<List<PrepaidCYNInfo>>>> continuation);

    /**
     * isPreBook is a boolean but isVanity and isFree are passed as strings.
     */
    Object getNumbers(String searchCriteriaType, String searchCriteriaValue, boolean isPreBook, String isVanity,
            String isFree, Continuation<? super ResponseResult<ButterflyResponse<List<NumberInfo>>>> continuation);

    /**
     * Sends a multipart request: each text field is its own RequestBody part, and the image goes
     * in the file part.
     */
    Object uploadImage(RequestBody interactionId, RequestBody imageType, RequestBody latitude, RequestBody longitude,
            RequestBody lob, RequestBody docType, RequestBody captureTime, MultipartBody.Part file,
            Continuation<? super ResponseResult<ImageUploadResult>> continuation);

    Object validatePrepaidEsim(String eid, String interactionId,
            Continuation<? super ResponseResult<OrionResponse<PrepaidESIMInfo>>> continuation);
}
