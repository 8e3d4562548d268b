/*
 * Declares remote calls as seen from Java. Each Object-returning method is a Kotlin suspend
 * function: it takes one request, either a typed bean or a raw okhttp RequestBody, plus the
 * Continuation. It returns either the coroutine-suspended marker or a ResponseResult wrapping the
 * matching response bean. uploadImage is the only call that does not suspend; it reports through a
 * PhotoUploader.UploadCallback instead of a return value. Several calls share a request or
 * response type, so a result's meaning comes from the method called, not from its type.
 */
package unnamed;

import com.zalmevex.cocp.data.model.B2BCommonResponse;
import com.zalmevex.cocp.data.model.BillingDetailsResponseBean;
import com.zalmevex.cocp.data.model.COCPCafGenerationResponseBean;
import com.zalmevex.cocp.data.model.COCPPlanDetailResponseBean;
import com.zalmevex.cocp.data.model.COCPPlanResponseBean;
import com.zalmevex.cocp.data.model.COCPRepushResponseBean;
import com.zalmevex.cocp.data.model.CocpImageRequestBean;
import com.zalmevex.cocp.data.model.CustomerInfoResponse;
import com.zalmevex.cocp.data.model.FeedbackSaveResponse;
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean;
import com.zalmevex.cocp.data.model.KonnectPrebookResponse;
import com.zalmevex.cocp.data.model.MasterLOVCocpResponseBean;
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean;
import com.zalmevex.cocp.data.model.ResponseResult;
import com.zalmevex.cocp.data.model.SendEmailResponseBean;
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean;
import com.zalmevex.cocp.data.model.UpdateCustomerInfoResponse;
import com.zalmevex.cocp.data.model.request.BillingAccountFromLeadIDCOCPRequest;
import com.zalmevex.cocp.data.model.request.COCPCafGenerationRequest;
import com.zalmevex.cocp.data.model.request.COCPPlanDetailRequest;
import com.zalmevex.cocp.data.model.request.COCPPlanRequestBean;
import com.zalmevex.cocp.data.model.request.CommonFetchRequest;
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest;
import com.zalmevex.cocp.data.model.request.DraftCocpRequestModel;
import com.zalmevex.cocp.data.model.request.FeedbackRequest;
import com.zalmevex.cocp.data.model.request.KonnectPrebookRequest;
import com.zalmevex.cocp.data.model.request.MasterLovCocpRequest;
import com.zalmevex.cocp.data.model.request.PinCodeRequest;
import com.zalmevex.cocp.data.model.request.SendEmailRequest;
import com.zalmevex.cocp.data.model.request.SimDeliveryRequest;

import java.io.File;

import okhttp3.RequestBody;
import kotlin.coroutines.Continuation;

public interface CocpApi {

    /**
     * Takes a RequestBody the caller has built, so content type and encoding are chosen outside
     * this interface.
     */
    Object fetchBulkId(RequestBody requestBody, Continuation<? super ResponseResult<FetchBulkIdResponseBean>> $completion);

    /**
     * Takes the same CustomerInfoRequest as fetchCustomerInfo but resolves to
     * UpdateCustomerInfoResponse instead.
     */
    Object updateCustomerInfo(CustomerInfoRequest customerInfoRequest, Continuation<? super ResponseResult<UpdateCustomerInfoResponse>> $completion);

    /**
     * Like fetchBulkId, the body arrives as a raw RequestBody rather than a typed bean.
     */
    Object repush(RequestBody requestBody, Continuation<? super ResponseResult<COCPRepushResponseBean>> $completion);

    Object getPlans(COCPPlanRequestBean cOCPPlanRequestBean, Continuation<? super ResponseResult<COCPPlanResponseBean>> $completion);

    /**
     * Resolves to the same FetchBulkIdResponseBean as fetchBulkId; only the supplied body differs.
     */
    Object fetchBulkIdFromFile(RequestBody requestBody, Continuation<? super ResponseResult<FetchBulkIdResponseBean>> $completion);

    Object fetchPinCode(PinCodeRequest pinCodeRequest, Continuation<? super ResponseResult<PinCodeCocpResponseBean>> $completion);

    Object fetchCommonData(CommonFetchRequest commonFetchRequest, Continuation<? super ResponseResult<B2BCommonResponse>> $completion);

    /**
     * Blocking-free callback style: the result reaches uploadCallback, and nothing is returned to
     * the caller.
     */
    void uploadImage(File file, CocpImageRequestBean cocpImageRequestBean, PhotoUploader.UploadCallback uploadCallback, boolean flag);

    Object generateCaf(COCPCafGenerationRequest cOCPCafGenerationRequest, Continuation<? super ResponseResult<COCPCafGenerationResponseBean>> $completion);

    Object prebookKonnect(KonnectPrebookRequest konnectPrebookRequest, Continuation<? super ResponseResult<KonnectPrebookResponse>> $completion);

    Object fetchBillingDetails(BillingAccountFromLeadIDCOCPRequest billingAccountFromLeadIDCOCPRequest, Continuation<? super ResponseResult<BillingDetailsResponseBean>> $completion);

    Object sendEmail(SendEmailRequest sendEmailRequest, Continuation<? super ResponseResult<SendEmailResponseBean>> $completion);

    Object fetchMasterLov(MasterLovCocpRequest masterLovCocpRequest, Continuation<? super ResponseResult<MasterLOVCocpResponseBean>> $completion);

    Object saveFeedback(FeedbackRequest feedbackRequest, Continuation<? super ResponseResult<FeedbackSaveResponse>> $completion);

    /**
     * Resolves to the same SimDeliveryResponseBean as submitSimDelivery, but takes a
     * DraftCocpRequestModel rather than a SimDeliveryRequest.
     */
    Object saveDraftSimDelivery(DraftCocpRequestModel draftCocpRequestModel, Continuation<? super ResponseResult<SimDeliveryResponseBean>> $completion);

    /**
     * Callers must not confuse this with updateCustomerInfo, which takes the same request type.
     */
    Object fetchCustomerInfo(CustomerInfoRequest customerInfoRequest, Continuation<? super ResponseResult<CustomerInfoResponse>> $completion);

    Object fetchPlanDetail(COCPPlanDetailRequest cOCPPlanDetailRequest, Continuation<? super ResponseResult<COCPPlanDetailResponseBean>> $completion);

    Object submitSimDelivery(SimDeliveryRequest simDeliveryRequest, Continuation<? super ResponseResult<SimDeliveryResponseBean>> $completion);

}
