/*
 * Declares Retrofit endpoints, each a POST whose target comes from the @Url argument on every call
 * rather than from a path in the annotation. Callers therefore pick the endpoint at run time. Each
 * method is the compiled form of a Kotlin suspend function: the trailing Continuation receives the
 * decoded body, and the Object return carries either that body or the coroutine-suspended marker.
 * Typed beans go through the Retrofit instance's converter, while raw RequestBody arguments are
 * sent unchanged. Since results are body types rather than Response wrappers, a non-2xx reply is
 * thrown into the calling coroutine as an exception.
 */
package unnamed;

import com.zalmevex.cocp.data.model.AccountDetailResponseBean;
import com.zalmevex.cocp.data.model.AvailableNumberCocpModel;
import com.zalmevex.cocp.data.model.AvailableSeriesNumberCocpModel;
import com.zalmevex.cocp.data.model.B2BCommonResponse;
import com.zalmevex.cocp.data.model.BARepushData;
import com.zalmevex.cocp.data.model.BASumbitRequest;
import com.zalmevex.cocp.data.model.BillingDetailsResponseBean;
import com.zalmevex.cocp.data.model.BulkOrderSoftBlockResponseBean;
import com.zalmevex.cocp.data.model.BussinessAccountCAResponse;
import com.zalmevex.cocp.data.model.CABADocLists;
import com.zalmevex.cocp.data.model.CASubmitRequest;
import com.zalmevex.cocp.data.model.CArepuseResponseData;
import com.zalmevex.cocp.data.model.COCPCafGenerationResponseBean;
import com.zalmevex.cocp.data.model.COCPImageMatchResultResponse;
import com.zalmevex.cocp.data.model.COCPPlanDetailResponseBean;
import com.zalmevex.cocp.data.model.COCPPlanResponseBean;
import com.zalmevex.cocp.data.model.COCPRepushResponseBean;
import com.zalmevex.cocp.data.model.COCPSendEmailOTPResponse;
import com.zalmevex.cocp.data.model.COCPValidateBulkOrderResponseBean;
import com.zalmevex.cocp.data.model.CocpEmailOTPResponse;
import com.zalmevex.cocp.data.model.CompanyAppPremisesResponseBean;
import com.zalmevex.cocp.data.model.CompanyCADetailsResponse;
import com.zalmevex.cocp.data.model.CompanyPremisesBulkResponseBean;
import com.zalmevex.cocp.data.model.CompanyPremisesResponseBean;
import com.zalmevex.cocp.data.model.CustomerInfoResponse;
import com.zalmevex.cocp.data.model.EmailOTPCOCPResponseBean;
import com.zalmevex.cocp.data.model.EmailOtpVerifiedResponse;
import com.zalmevex.cocp.data.model.FeedbackSaveResponse;
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean;
import com.zalmevex.cocp.data.model.FetchNumberResponseBean;
import com.zalmevex.cocp.data.model.GroupNameResponseBean;
import com.zalmevex.cocp.data.model.KYCDocumentCOCPResponseBean;
import com.zalmevex.cocp.data.model.KYCDocumentListResponseBean;
import com.zalmevex.cocp.data.model.KonnectPrebookResponse;
import com.zalmevex.cocp.data.model.MasterLOVCocpResponseBean;
import com.zalmevex.cocp.data.model.OCRRequestBody;
import com.zalmevex.cocp.data.model.OcrResponseBody;
import com.zalmevex.cocp.data.model.OrderDistanceResponse;
import com.zalmevex.cocp.data.model.OtpCocpRequestBean;
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean;
import com.zalmevex.cocp.data.model.SendEmailResponseBean;
import com.zalmevex.cocp.data.model.SendOtpCocpModel;
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean;
import com.zalmevex.cocp.data.model.SimScanningMsisdnDetailsResponseBean;
import com.zalmevex.cocp.data.model.SimScanningValidationResponse;
import com.zalmevex.cocp.data.model.SubmitBulkResponseBean;
import com.zalmevex.cocp.data.model.SuccessResponseItem;
import com.zalmevex.cocp.data.model.UnreserveNumberResponseBean;
import com.zalmevex.cocp.data.model.UpdateCustomerInfoResponse;
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel;
import com.zalmevex.cocp.data.model.ValidateGSTPANResponse;
import com.zalmevex.cocp.data.model.VerifyOtpCocpModel;
import com.zalmevex.cocp.data.model.request.AccountDetailRequest;
import com.zalmevex.cocp.data.model.request.BillingAccountFromLeadIDCOCPRequest;
import com.zalmevex.cocp.data.model.request.BulkNumberCocpRequest;
import com.zalmevex.cocp.data.model.request.BulkUploadResponse;
import com.zalmevex.cocp.data.model.request.BussinessAccountCARequest;
import com.zalmevex.cocp.data.model.request.COCPCADetailsRequest;
import com.zalmevex.cocp.data.model.request.COCPCADetailsResponse;
import com.zalmevex.cocp.data.model.request.COCPCafGenerationRequest;
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest;
import com.zalmevex.cocp.data.model.request.COCPImageMatchRequest;
import com.zalmevex.cocp.data.model.request.COCPPlanDetailRequest;
import com.zalmevex.cocp.data.model.request.COCPPlanRequestBean;
import com.zalmevex.cocp.data.model.request.COCPValidateBulkOrderRequest;
import com.zalmevex.cocp.data.model.request.COCPValidatePostImageRequestBean;
import com.zalmevex.cocp.data.model.request.CocpEmailOTPRequest;
import com.zalmevex.cocp.data.model.request.CommonFetchRequest;
import com.zalmevex.cocp.data.model.request.CompanyCADetailsRequest;
import com.zalmevex.cocp.data.model.request.CompanyPremisesBulkRequest;
import com.zalmevex.cocp.data.model.request.CompanyPremisesOrderRequest;
import com.zalmevex.cocp.data.model.request.CompanyPremisesRequest;
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest;
import com.zalmevex.cocp.data.model.request.DraftCocpRequestModel;
import com.zalmevex.cocp.data.model.request.EmaiOTPRequest;
import com.zalmevex.cocp.data.model.request.EmailOtpVerifiedRequest;
import com.zalmevex.cocp.data.model.request.FeedbackRequest;
import com.zalmevex.cocp.data.model.request.FetchMsisdnResponseBean;
import com.zalmevex.cocp.data.model.request.GetNumbersRequestBean;
import com.zalmevex.cocp.data.model.request.GroupNameRequest;
import com.zalmevex.cocp.data.model.request.KYCCADocumentListRequest;
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest;
import com.zalmevex.cocp.data.model.request.KonnectPrebookRequest;
import com.zalmevex.cocp.data.model.request.MasterLovCocpRequest;
import com.zalmevex.cocp.data.model.request.OrderDistanceRequestBean;
import com.zalmevex.cocp.data.model.request.PinCodeRequest;
import com.zalmevex.cocp.data.model.request.ReserveSeriesNumberCocpRequest;
import com.zalmevex.cocp.data.model.request.SendEmailRequest;
import com.zalmevex.cocp.data.model.request.SimDeliveryRequest;
import com.zalmevex.cocp.data.model.request.SimScanningMsisdnDetailsResquest;
import com.zalmevex.cocp.data.model.request.SoftBlockFinalRequest;
import com.zalmevex.cocp.data.model.request.UnreserveNumberRequest;
import com.zalmevex.cocp.data.model.request.ValidMobileNumberRequest;
import com.zalmevex.cocp.data.model.request.ValidMsisdnNumberRequest;
import com.zalmevex.cocp.data.model.request.ValidateGSTPANRequest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import kotlin.coroutines.Continuation;

public interface CocpApiService2 {
    /**
     * Posts the bulk-order validation bean and resumes with the validation response bean.
     */
    @POST
    Object validateBulkOrder(@Url String url, @Body COCPValidateBulkOrderRequest validateBulkOrderRequest, Continuation<? super COCPValidateBulkOrderResponseBean> continuation);

    /**
     * Decodes into AvailableSeriesNumberCocpModel, not the AvailableNumberCocpModel that
     * availableNumbers returns, so the two results are not interchangeable.
     */
    @POST
    Object reserveSeriesNumber(@Url String url, @Body ReserveSeriesNumberCocpRequest reserveSeriesNumberCocpRequest, Continuation<? super AvailableSeriesNumberCocpModel> continuation);

    /**
     * Checks an MSISDN; its reply type is declared in the request model package, unlike most
     * responses here.
     */
    @POST
    Object validateMsisdn(@Url String url, @Body ValidMsisdnNumberRequest validMsisdnNumberRequest, Continuation<? super FetchMsisdnResponseBean> continuation);

    /**
     * Posts an order-distance request bean and resumes with OrderDistanceResponse.
     */
    @POST
    Object orderDistance(@Url String url, @Body OrderDistanceRequestBean orderDistanceRequestBean, Continuation<? super OrderDistanceResponse> continuation);

    /**
     * Shares the EmaiOTPRequest body with sendEmailOtpSecondary but decodes into
     * EmailOTPCOCPResponseBean, so pick the method whose response type matches the endpoint's
     * reply.
     */
    @POST
    Object sendEmailOtp(@Url String url, @Body EmaiOTPRequest emaiOTPRequest, Continuation<? super EmailOTPCOCPResponseBean> continuation);

    /**
     * Uses the same OtpCocpRequestBean as sendOtp; only the URL and the decoded model differ, so
     * one request object can serve both calls.
     */
    @POST
    Object verifyOtp(@Url String url, @Body OtpCocpRequestBean otpCocpRequestBean, Continuation<? super VerifyOtpCocpModel> continuation);

    /**
     * Takes a prebuilt RequestBody, so the caller sets content type and encoding; the converter
     * still decodes the repush response.
     */
    @POST
    Object repushCocp(@Url String url, @Body RequestBody requestBody, Continuation<? super COCPRepushResponseBean> continuation);

    /**
     * Sends the image bean as one converted body rather than multipart parts, yet resumes with the
     * same UploadPhotoCocpModel as the multipart uploads.
     */
    @POST
    Object uploadPostImage(@Url String url, @Body COCPValidatePostImageRequestBean validatePostImageRequest, Continuation<? super UploadPhotoCocpModel> continuation);

    /**
     * Same parameters and result as fetchBulkIdBody, so which endpoint is hit depends only on the
     * URL passed in.
     */
    @POST
    Object fetchBulkId(@Url String url, @Body RequestBody requestBody, Continuation<? super FetchBulkIdResponseBean> continuation);

    /**
     * Posts bulk-number data; the reply model BulkUploadResponse sits in the request package.
     */
    @POST
    Object bulkNumber(@Url String url, @Body BulkNumberCocpRequest bulkNumberCocpRequest, Continuation<? super BulkUploadResponse> continuation);

    /**
     * Same request and response types as kycDocumentRetry; kycBusinessCa takes this request too
     * but decodes BussinessAccountCAResponse.
     */
    @POST
    Object kycDocument(@Url String url, @Body KYCDocumentCOCPRequest kycDocumentRequest, Continuation<? super KYCDocumentCOCPResponseBean> continuation);

    /**
     * commonFetch, submitCa and baSubmit all resume with B2BCommonResponse, so the URL, not the
     * result type, tells these operations apart.
     */
    @POST
    Object commonFetch(@Url String url, @Body CommonFetchRequest commonFetchRequest, Continuation<? super B2BCommonResponse> continuation);

    /**
     * softBlockFinal, softBlockBulk and softBlockBulkRetry share SoftBlockFinalRequest; only this
     * one decodes SimScanningValidationResponse.
     */
    @POST
    Object softBlockFinal(@Url String url, @Body SoftBlockFinalRequest softBlockFinalRequest, Continuation<? super SimScanningValidationResponse> continuation);

    /**
     * Submits a CASubmitRequest and resumes with the shared B2BCommonResponse.
     */
    @POST
    Object submitCa(@Url String url, @Body CASubmitRequest caSubmitRequest, Continuation<? super B2BCommonResponse> continuation);

    /**
     * updateCustomerInfo posts the same request type but decodes UpdateCustomerInfoResponse
     * instead.
     */
    @POST
    Object customerInfo(@Url String url, @Body CustomerInfoRequest customerInfoRequest, Continuation<? super CustomerInfoResponse> continuation);

    /**
     * Same signature and result as createOrderRetry.
     */
    @POST
    Object createOrder(@Url String url, @Body COCPCreateOrderRequest createOrderRequest, Continuation<? super SubmitBulkResponseBean> continuation);

    /**
     * Decodes into AvailableNumberCocpModel for a GetNumbersRequestBean.
     */
    @POST
    Object availableNumbers(@Url String url, @Body GetNumbersRequestBean getNumbersRequestBean, Continuation<? super AvailableNumberCocpModel> continuation);

    /**
     * Compare caDetails, which uses differently named request and response types.
     */
    @POST
    Object companyCaDetails(@Url String url, @Body CompanyCADetailsRequest companyCADetailsRequest, Continuation<? super CompanyCADetailsResponse> continuation);

    /**
     * Has its own bulk request and response beans, separate from the other premises calls.
     */
    @POST
    Object companyPremisesBulk(@Url String url, @Body CompanyPremisesBulkRequest companyPremisesBulkRequest, Continuation<? super CompanyPremisesBulkResponseBean> continuation);

    /**
     * Unlike sendEmailOtp and sendEmailOtpSecondary, this email OTP call takes a
     * CocpEmailOTPRequest.
     */
    @POST
    Object cocpEmailOtp(@Url String url, @Body CocpEmailOTPRequest cocpEmailOTPRequest, Continuation<? super CocpEmailOTPResponse> continuation);

    /**
     * Posts the GST/PAN validation bean and decodes ValidateGSTPANResponse.
     */
    @POST
    Object validateGstPan(@Url String url, @Body ValidateGSTPANRequest validateGSTPANRequest, Continuation<? super ValidateGSTPANResponse> continuation);

    /**
     * Posts a MasterLovCocpRequest and resumes with MasterLOVCocpResponseBean.
     */
    @POST
    Object masterLov(@Url String url, @Body MasterLovCocpRequest masterLovCocpRequest, Continuation<? super MasterLOVCocpResponseBean> continuation);

    /**
     * Resumes with CompanyPremisesResponseBean, not the CompanyAppPremisesResponseBean used by
     * companyPremisesApp.
     */
    @POST
    Object companyPremisesOrder(@Url String url, @Body CompanyPremisesOrderRequest companyPremisesOrderRequest, Continuation<? super CompanyPremisesResponseBean> continuation);

    /**
     * Paired with verifyOtp through the same request bean, but decodes SendOtpCocpModel.
     */
    @POST
    Object sendOtp(@Url String url, @Body OtpCocpRequestBean otpCocpRequestBean, Continuation<? super SendOtpCocpModel> continuation);

    /**
     * Validates a mobile number and decodes FetchNumberResponseBean.
     */
    @POST
    Object validMobileNumber(@Url String url, @Body ValidMobileNumberRequest validMobileNumberRequest, Continuation<? super FetchNumberResponseBean> continuation);

    /**
     * planRequest uses separate plan request and response types from this detail call.
     */
    @POST
    Object planDetail(@Url String url, @Body COCPPlanDetailRequest planDetailRequest, Continuation<? super COCPPlanDetailResponseBean> continuation);

    /**
     * Identical signature to fetchBulkId.
     */
    @POST
    Object fetchBulkIdBody(@Url String url, @Body RequestBody requestBody, Continuation<? super FetchBulkIdResponseBean> continuation);

    /**
     * Raw-body call whose reply type is named CArepuseResponseData as it stands.
     */
    @POST
    Object caRepush(@Url String url, @Body RequestBody requestBody, Continuation<? super CArepuseResponseData> continuation);

    /**
     * Identical signature to companyPremisesAppRetry.
     */
    @POST
    Object companyPremisesApp(@Url String url, @Body CompanyPremisesRequest companyPremisesRequest, Continuation<? super CompanyAppPremisesResponseBean> continuation);

    /**
     * pinCodeRetry decodes this same response bean, but from a raw RequestBody instead of a
     * PinCodeRequest.
     */
    @POST
    Object pinCode(@Url String url, @Body PinCodeRequest pinCodeRequest, Continuation<? super PinCodeCocpResponseBean> continuation);

    /**
     * Same request and response as softBlockBulkRetry; softBlockSuccess also decodes this bean,
     * but from a SuccessResponseItem.
     */
    @POST
    Object softBlockBulk(@Url String url, @Body SoftBlockFinalRequest softBlockFinalRequest, Continuation<? super BulkOrderSoftBlockResponseBean> continuation);

    /**
     * Posts an UnreserveNumberRequest and resumes with its response bean.
     */
    @POST
    Object unreserveNumber(@Url String url, @Body UnreserveNumberRequest unreserveNumberRequest, Continuation<? super UnreserveNumberResponseBean> continuation);

    /**
     * Identical signature to companyPremisesApp.
     */
    @POST
    Object companyPremisesAppRetry(@Url String url, @Body CompanyPremisesRequest companyPremisesRequest, Continuation<? super CompanyAppPremisesResponseBean> continuation);

    /**
     * Posts a FeedbackRequest and resumes with FeedbackSaveResponse.
     */
    @POST
    Object submitFeedback(@Url String url, @Body FeedbackRequest feedbackRequest, Continuation<? super FeedbackSaveResponse> continuation);

    /**
     * The unnamed MultipartBody.Part must carry its own Content-Disposition name, as Retrofit
     * requires for that type. The six named RequestBody parts become form fields. uploadPhotoRetry
     * has the same parts.
     */
    @POST
    @Multipart
    Object uploadPhotoMultipart(@Url String url, @Part MultipartBody.Part part, @Part("interactionId") RequestBody interactionId, @Part("imageType") RequestBody imageType, @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude, @Part("lob") RequestBody lob, @Part("anchor") RequestBody anchor, Continuation<? super UploadPhotoCocpModel> continuation);

    /**
     * Identical signature to kycDocument.
     */
    @POST
    Object kycDocumentRetry(@Url String url, @Body KYCDocumentCOCPRequest kycDocumentRequest, Continuation<? super KYCDocumentCOCPResponseBean> continuation);

    /**
     * Posts a GroupNameRequest and decodes GroupNameResponseBean.
     */
    @POST
    Object groupName(@Url String url, @Body GroupNameRequest groupNameRequest, Continuation<? super GroupNameResponseBean> continuation);

    /**
     * Posts the image-match bean and decodes the match result response.
     */
    @POST
    Object imageMatch(@Url String url, @Body COCPImageMatchRequest imageMatchRequest, Continuation<? super COCPImageMatchResultResponse> continuation);

    /**
     * Posts a BillingAccountFromLeadIDCOCPRequest and decodes BillingDetailsResponseBean.
     */
    @POST
    Object billingAccount(@Url String url, @Body BillingAccountFromLeadIDCOCPRequest billingAccountFromLeadIDCOCPRequest, Continuation<? super BillingDetailsResponseBean> continuation);

    /**
     * Posts an OCRRequestBody and resumes with OcrResponseBody.
     */
    @POST
    Object ocrRequest(@Url String url, @Body OCRRequestBody ocrRequestBody, Continuation<? super OcrResponseBody> continuation);

    /**
     * Same EmaiOTPRequest as sendEmailOtp, but decodes COCPSendEmailOTPResponse.
     */
    @POST
    Object sendEmailOtpSecondary(@Url String url, @Body EmaiOTPRequest emaiOTPRequest, Continuation<? super COCPSendEmailOTPResponse> continuation);

    /**
     * Prebook call with its own request and response beans.
     */
    @POST
    Object konnectPrebook(@Url String url, @Body KonnectPrebookRequest konnectPrebookRequest, Continuation<? super KonnectPrebookResponse> continuation);

    /**
     * Identical signature to softBlockBulk.
     */
    @POST
    Object softBlockBulkRetry(@Url String url, @Body SoftBlockFinalRequest softBlockFinalRequest, Continuation<? super BulkOrderSoftBlockResponseBean> continuation);

    /**
     * Posts the verification bean and decodes EmailOtpVerifiedResponse.
     */
    @POST
    Object verifyEmailOtp(@Url String url, @Body EmailOtpVerifiedRequest emailOtpVerifiedRequest, Continuation<? super EmailOtpVerifiedResponse> continuation);

    /**
     * Shares CustomerInfoRequest with customerInfo.
     */
    @POST
    Object updateCustomerInfo(@Url String url, @Body CustomerInfoRequest customerInfoRequest, Continuation<? super UpdateCustomerInfoResponse> continuation);

    /**
     * Posts a SendEmailRequest and decodes SendEmailResponseBean.
     */
    @POST
    Object sendEmail(@Url String url, @Body SendEmailRequest sendEmailRequest, Continuation<? super SendEmailResponseBean> continuation);

    /**
     * draftCocp also resumes with SimDeliveryResponseBean.
     */
    @POST
    Object simDelivery(@Url String url, @Body SimDeliveryRequest simDeliveryRequest, Continuation<? super SimDeliveryResponseBean> continuation);

    /**
     * Posts the CAF generation bean and decodes its response bean.
     */
    @POST
    Object cafGeneration(@Url String url, @Body COCPCafGenerationRequest cafGenerationRequest, Continuation<? super COCPCafGenerationResponseBean> continuation);

    /**
     * Identical signature to createOrder.
     */
    @POST
    Object createOrderRetry(@Url String url, @Body COCPCreateOrderRequest createOrderRequest, Continuation<? super SubmitBulkResponseBean> continuation);

    /**
     * Same multipart layout as uploadPhotoMultipart: one unnamed file part plus six named fields.
     */
    @POST
    @Multipart
    Object uploadPhotoRetry(@Url String url, @Part MultipartBody.Part part, @Part("interactionId") RequestBody interactionId, @Part("imageType") RequestBody imageType, @Part("latitude") RequestBody latitude, @Part("longitude") RequestBody longitude, @Part("lob") RequestBody lob, @Part("anchor") RequestBody anchor, Continuation<? super UploadPhotoCocpModel> continuation);

    /**
     * Decodes the same SimDeliveryResponseBean as simDelivery, from a DraftCocpRequestModel.
     */
    @POST
    Object draftCocp(@Url String url, @Body DraftCocpRequestModel draftCocpRequestModel, Continuation<? super SimDeliveryResponseBean> continuation);

    /**
     * Posts the MSISDN details request and decodes SimScanningMsisdnDetailsResponseBean.
     */
    @POST
    Object simScanningMsisdn(@Url String url, @Body SimScanningMsisdnDetailsResquest simScanningMsisdnDetailsResquest, Continuation<? super SimScanningMsisdnDetailsResponseBean> continuation);

    /**
     * Posts COCPPlanRequestBean and resumes with COCPPlanResponseBean.
     */
    @POST
    Object planRequest(@Url String url, @Body COCPPlanRequestBean planRequest, Continuation<? super COCPPlanResponseBean> continuation);

    /**
     * Submits a BASumbitRequest and resumes with the shared B2BCommonResponse.
     */
    @POST
    Object baSubmit(@Url String url, @Body BASumbitRequest baSubmitRequest, Continuation<? super B2BCommonResponse> continuation);

    /**
     * kycBusinessCa decodes this same BussinessAccountCAResponse.
     */
    @POST
    Object businessAccountCa(@Url String url, @Body BussinessAccountCARequest bussinessAccountCARequest, Continuation<? super BussinessAccountCAResponse> continuation);

    /**
     * Decodes BulkOrderSoftBlockResponseBean, like softBlockBulk, but from a SuccessResponseItem.
     */
    @POST
    Object softBlockSuccess(@Url String url, @Body SuccessResponseItem successResponseItem, Continuation<? super BulkOrderSoftBlockResponseBean> continuation);

    /**
     * Posts KYCCADocumentListRequest and decodes KYCDocumentListResponseBean.
     */
    @POST
    Object kycCaDocumentList(@Url String url, @Body KYCCADocumentListRequest kycCaDocumentListRequest, Continuation<? super KYCDocumentListResponseBean> continuation);

    /**
     * Raw RequestBody, so the caller sets the body's encoding; the reply is decoded into
     * BARepushData.
     */
    @POST
    Object baRepush(@Url String url, @Body RequestBody requestBody, Continuation<? super BARepushData> continuation);

    /**
     * Posts an AccountDetailRequest and decodes AccountDetailResponseBean.
     */
    @POST
    Object accountDetail(@Url String url, @Body AccountDetailRequest accountDetailRequest, Continuation<? super AccountDetailResponseBean> continuation);

    /**
     * Takes the KYC document request but decodes BussinessAccountCAResponse.
     */
    @POST
    Object kycBusinessCa(@Url String url, @Body KYCDocumentCOCPRequest kycDocumentRequest, Continuation<? super BussinessAccountCAResponse> continuation);

    /**
     * Raw-body counterpart of pinCode with the same response type.
     */
    @POST
    Object pinCodeRetry(@Url String url, @Body RequestBody requestBody, Continuation<? super PinCodeCocpResponseBean> continuation);

    /**
     * Both the request and response types sit in the request package.
     */
    @POST
    Object caDetails(@Url String url, @Body COCPCADetailsRequest caDetailsRequest, Continuation<? super COCPCADetailsResponse> continuation);

    /**
     * Raw RequestBody; the reply is decoded into CABADocLists.
     */
    @POST
    Object caDocLists(@Url String url, @Body RequestBody requestBody, Continuation<? super CABADocLists> continuation);
}
