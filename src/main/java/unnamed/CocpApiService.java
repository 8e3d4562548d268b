/*
 * Declares asynchronous calls that send typed request models or caller-built okhttp3 bodies and
 * yield typed response models. Every method takes a Continuation as its last argument and returns
 * Object, the form a Kotlin suspending function takes when seen from Java. The caller resumes with
 * a ResponseResult wrapping the model named in that Continuation's type. For methods that take a
 * RequestBody, the caller chooses the encoding and content type.
 */
package unnamed;

import com.zalmevex.cocp.data.model.B2BCommonResponse;
import com.zalmevex.cocp.data.model.BARepushData;
import com.zalmevex.cocp.data.model.BASumbitRequest;
import com.zalmevex.cocp.data.model.BussinessAccountCAResponse;
import com.zalmevex.cocp.data.model.CABADocLists;
import com.zalmevex.cocp.data.model.CArepuseResponseData;
import com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse;
import com.zalmevex.cocp.data.model.OCRRequestBody;
import com.zalmevex.cocp.data.model.OcrResponseBody;
import com.zalmevex.cocp.data.model.OtpCocpRequestBean;
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean;
import com.zalmevex.cocp.data.model.ResponseResult;
import com.zalmevex.cocp.data.model.SendOtpCocpModel;
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel;
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest;
import com.zalmevex.cocp.data.model.request.COCPCADetailsRequest;
import com.zalmevex.cocp.data.model.request.COCPCADetailsResponse;
import com.zalmevex.cocp.data.model.request.CommonFetchRequest;
import com.zalmevex.cocp.data.model.request.EmaiOTPRequest;
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest;
import com.zalmevex.cocp.data.model.request.PinCodeRequest;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.coroutines.Continuation;

public interface CocpApiService {

    /**
     * fetchCommonData and fetchCommonDetails take the same request type and yield the same
     * B2BCommonResponse result, so nothing in this interface tells them apart.
     */
    Object fetchCommonData(CommonFetchRequest request, Continuation<? super ResponseResult<B2BCommonResponse>> continuation);

    Object submitKycDocument(KYCDocumentCOCPRequest request, Continuation<? super ResponseResult<BussinessAccountCAResponse>> continuation);

    Object submitBusinessAccount(BussinessAccountCARequest request, Continuation<? super ResponseResult<BussinessAccountCAResponse>> continuation);

    /**
     * Takes an already encoded RequestBody, so serialization of the business account data is left
     * entirely to the caller.
     */
    Object pushBusinessAccountData(RequestBody requestBody, Continuation<? super ResponseResult<BARepushData>> continuation);

    Object validatePinCode(PinCodeRequest request, Continuation<? super ResponseResult<PinCodeCocpResponseBean>> continuation);

    Object fetchCommonDetails(CommonFetchRequest request, Continuation<? super ResponseResult<B2BCommonResponse>> continuation);

    /**
     * Takes a plain File plus string fields. uploadPhotoMultipart yields the same result type but
     * needs the caller to wrap the file and each field as multipart parts, and it has no reference
     * field.
     */
    Object uploadPhoto(String kycId, File file, String name, String docType, String side, String mobile, String source,
            String reference, Continuation<? super ResponseResult<UploadPhotoCocpModel>> continuation);

    /**
     * sendEmailOtp and verifyEmailOtp share both the EmaiOTPRequest type and the
     * COCPSendEmailOTPResponse result, so one request model serves both sending and checking.
     */
    Object sendEmailOtp(EmaiOTPRequest request, Continuation<? super ResponseResult<COCPSendEmailOTPResponse>> continuation);

    Object sendOtp(OtpCocpRequestBean request, Continuation<? super ResponseResult<SendOtpCocpModel>> continuation);

    Object fetchCaDocuments(RequestBody requestBody, Continuation<? super ResponseResult<CABADocLists>> continuation);

    Object verifyEmailOtp(EmaiOTPRequest request, Continuation<? super ResponseResult<COCPSendEmailOTPResponse>> continuation);

    Object uploadPhotoMultipart(MultipartBody.Part filePart, RequestBody kycId, RequestBody name, RequestBody docType,
            RequestBody side, RequestBody mobile, RequestBody source,
            Continuation<? super ResponseResult<UploadPhotoCocpModel>> continuation);

    /**
     * Same response type as validatePinCode, but takes a caller-built body instead of a
     * PinCodeRequest.
     */
    Object verifyPinCode(RequestBody requestBody, Continuation<? super ResponseResult<PinCodeCocpResponseBean>> continuation);

    Object submitCaRepuse(RequestBody requestBody, Continuation<? super ResponseResult<CArepuseResponseData>> continuation);

    Object extractOcrData(OCRRequestBody request, Continuation<? super ResponseResult<OcrResponseBody>> continuation);

    Object submitBusinessAccountRequest(BASumbitRequest request, Continuation<? super ResponseResult<B2BCommonResponse>> continuation);

    Object fetchCaDetails(COCPCADetailsRequest request, Continuation<? super ResponseResult<COCPCADetailsResponse>> continuation);
}
