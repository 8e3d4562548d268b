/*
 * Sends the app's COCP requests to remote endpoints and returns the replies. Each suspend method
 * builds a full URL from a base URL read from cocpData, appends a fixed path, and passes it with
 * the caller's request to one call on an injected CocpApiService2. That call runs inside
 * executeApiCall, which hands back a ResponseResult. Image upload works differently: it goes
 * through PhotoUploader with headers from buildHeaders, and its outcome arrives through a
 * callback. Every method reads cocpData, so that property must be assigned before any call.
 */
package unnamed

import com.zalmevex.cocp.data.model.B2BCommonResponse
import com.zalmevex.cocp.data.model.BillingDetailsResponseBean
import com.zalmevex.cocp.data.model.COCPCafGenerationResponseBean
import com.zalmevex.cocp.data.model.COCPPlanDetailResponseBean
import com.zalmevex.cocp.data.model.COCPPlanResponseBean
import com.zalmevex.cocp.data.model.COCPRepushResponseBean
import com.zalmevex.cocp.data.model.CocpImageRequestBean
import com.zalmevex.cocp.data.model.CustomerInfoResponse
import com.zalmevex.cocp.data.model.FeedbackSaveResponse
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean
import com.zalmevex.cocp.data.model.KonnectPrebookResponse
import com.zalmevex.cocp.data.model.MasterLOVCocpResponseBean
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SendEmailResponseBean
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean
import com.zalmevex.cocp.data.model.UpdateCustomerInfoResponse
import com.zalmevex.cocp.data.model.request.BillingAccountFromLeadIDCOCPRequest
import com.zalmevex.cocp.data.model.request.COCPCafGenerationRequest
import com.zalmevex.cocp.data.model.request.COCPPlanDetailRequest
import com.zalmevex.cocp.data.model.request.COCPPlanRequestBean
import com.zalmevex.cocp.data.model.request.CommonFetchRequest
import com.zalmevex.cocp.data.model.request.CustomerInfoRequest
import com.zalmevex.cocp.data.model.request.DraftCocpRequestModel
import com.zalmevex.cocp.data.model.request.FeedbackRequest
import com.zalmevex.cocp.data.model.request.KonnectPrebookRequest
import com.zalmevex.cocp.data.model.request.MasterLovCocpRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.data.model.request.SendEmailRequest
import com.zalmevex.cocp.data.model.request.SimDeliveryRequest
import java.io.File
import okhttp3.RequestBody

/**
 * Two service instances are injected. getPlans is the only method that uses cocpApiService; every
 * other network method uses cocpencryptionApiService.
 */
class CocpRepoImpl(
    private val cocpencryptionApiService: CocpApiService2,
    private val cocpApiService : CocpApiService2
): CocpApi, BaseRepository2() {
    /**
     * Supplies the base URLs and the JWT header map. Being lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException, and that includes reads from buildHeaders and
     * from every endpoint method.
     */
    lateinit var cocpData: AppConfig
    /**
     * Starts with fixed User-Agent and Content-Type entries, then merges jwtTokenHeader. Because
     * putAll overwrites matching keys, a Content-Type inside the JWT map would replace the JSON
     * value set here.
     */
    fun buildHeaders(): HashMap<String, String> {
        val header: HashMap<String, String> = HashMap()
        header["User-Agent"] = "android"
        header["Content-Type"] = "application/json;charset=UTF-8"
        header.putAll(cocpData.jwtTokenHeader)
        header.putAll(cocpData.jwtTokenHeader)
        return header
    }

    /**
     * Returns nothing. Success or failure reaches the caller only through onwebServiceListener,
     * and the upload reads the file from imageRequestBean.
     */
    override fun uploadImage(
        file: File?,
        imageRequestBean: CocpImageRequestBean,
        onwebServiceListener: PhotoUploader.UploadCallback,
        isMultipart: Boolean
    ) {
        // A fresh PhotoUploader is created for each call, so no uploader state carries over
        // between uploads.
        val uploader = PhotoUploader()
        val baseUrl = "${cocpData.commonUrl()}/api/v2/image/upload-image"
        // The flag chooses between the two endpoints. For example, isMultipart = true gives
        // commonUrl() + "/api/v2/image/multipart-image", and false keeps the upload-image path.
        val apiUrl = if (isMultipart) "${cocpData.commonUrl()}/api/v2/image/multipart-image" else baseUrl
        // Arguments are positional, so their order has to match the uploadPhoto signature. The
        // source label "COCP" is passed as a fixed value.
        uploader.uploadPhoto(
            apiUrl,
            imageRequestBean.file,
            imageRequestBean.interactionId,
            imageRequestBean.imageType,
            imageRequestBean.latitude,
            imageRequestBean.longitude,
            "COCP",
            imageRequestBean.anchor,
            onwebServiceListener,
            buildHeaders()
        )
    }

    /**
     * Takes an already built RequestBody, so the caller is responsible for serializing and setting
     * the content type.
     */
    override suspend fun fetchBulkId(body: RequestBody): ResponseResult<FetchBulkIdResponseBean> =
        executeApiCall {
            cocpencryptionApiService.fetchBulkId(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/fetch/billingAccountDetails/v1",
                body)
        }

    override suspend fun updateCustomerInfo(request: CustomerInfoRequest): ResponseResult<UpdateCustomerInfoResponse> =
        executeApiCall {
            cocpencryptionApiService.updateCustomerInfo(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/updateProfile/v1",
                request
            )
        }

    /**
     * Like fetchBulkId, it forwards a raw RequestBody unchanged.
     */
    override suspend fun repush(body: RequestBody): ResponseResult<COCPRepushResponseBean> =
            executeApiCall {
                cocpencryptionApiService.repushCocp(
                    "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/evrejected/repush/v1",
                    body)
            }

    /**
     * Targets the same base URL as the other B2B calls but goes through cocpApiService instead.
     */
    override suspend fun getPlans(bean: COCPPlanRequestBean): ResponseResult<COCPPlanResponseBean> =
        executeApiCall {
            cocpApiService.planRequest(
                "${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/fetchplans/v1",
                bean,
            )
        }

    /**
     * Returns the same response type as fetchBulkId but calls a different service method and a
     * bulkRequest path.
     */
    override suspend fun fetchBulkIdFromFile(body: RequestBody): ResponseResult<FetchBulkIdResponseBean> =
        executeApiCall {
            cocpencryptionApiService.fetchBulkIdBody("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/query/bulkRequest/v1",body)
        }

    override suspend fun fetchPinCode(request: PinCodeRequest): ResponseResult<PinCodeCocpResponseBean> =
        executeApiCall {
            // Uses ecafButterflyPostPaidUrl rather than ecafButterflyUrl, so this endpoint follows
            // a separately configured base.
            cocpencryptionApiService.pinCode("${cocpData.ecafButterflyPostPaidUrl()}/ecafPostpaid/pincode/details/v1", request)
        }

    override suspend fun fetchCommonData(request: CommonFetchRequest): ResponseResult<B2BCommonResponse> =
        executeApiCall {
            cocpencryptionApiService.commonFetch("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/fetch/ca/v1",request)
        }

    override suspend fun generateCaf(request: COCPCafGenerationRequest): ResponseResult<COCPCafGenerationResponseBean> =
        executeApiCall {
            cocpencryptionApiService.cafGeneration("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/generateCaf/v1",request)
        }

    override suspend fun prebookKonnect(request: KonnectPrebookRequest): ResponseResult<KonnectPrebookResponse> =
        executeApiCall {
            cocpencryptionApiService.konnectPrebook("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/prebook/v1",request)
        }

    override suspend fun fetchBillingDetails(request: BillingAccountFromLeadIDCOCPRequest): ResponseResult<BillingDetailsResponseBean> =
        executeApiCall {
            // The path is appended with no slash in between, so the URL comes out correct only
            // when ecafCartUrl() ends with one.
            cocpencryptionApiService.billingAccount("${cocpData.ecafCartUrl()}fetchB2BCartByLead",request)
        }

    override suspend fun sendEmail(request: SendEmailRequest): ResponseResult<SendEmailResponseBean> =
        executeApiCall {
            cocpencryptionApiService.sendEmail("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/send/email/v1",request)
        }
    override suspend fun fetchMasterLov(request: MasterLovCocpRequest): ResponseResult<MasterLOVCocpResponseBean> =
        executeApiCall {
            cocpencryptionApiService.masterLov("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/lov/fetchAll/v1 ",request)
        }

    override suspend fun saveFeedback(request: FeedbackRequest): ResponseResult<FeedbackSaveResponse> =
        executeApiCall {
            cocpencryptionApiService.submitFeedback("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/send/feedBack/v1",request)
        }

    /**
     * Shares its response type with submitSimDelivery, so callers can handle a saved draft and a
     * submitted delivery with the same parsing.
     */
    override suspend fun saveDraftSimDelivery(model: DraftCocpRequestModel): ResponseResult<SimDeliveryResponseBean> =
        executeApiCall {
            cocpencryptionApiService.draftCocp("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/fetch/draft/v1",model)
        }

    /**
     * Takes the same request type as updateCustomerInfo, but posts to a customerInfo submit path
     * instead of updateProfile.
     */
    override suspend fun fetchCustomerInfo(request: CustomerInfoRequest): ResponseResult<CustomerInfoResponse> =
        executeApiCall {
            cocpencryptionApiService.customerInfo("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/customerInfo/submit/v1",request)
        }

    /**
     * Plan detail is fetched from a freebies path, unlike getPlans, which lists plans through
     * fetchplans.
     */
    override suspend fun fetchPlanDetail(request: COCPPlanDetailRequest): ResponseResult<COCPPlanDetailResponseBean> =
        executeApiCall {
            cocpencryptionApiService.planDetail("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/cocp/freebies/v1",request)
        }

    /**
     * Creates the SIM delivery transaction. The reply is shaped like the draft reply from
     * saveDraftSimDelivery.
     */
    override suspend fun submitSimDelivery(request: SimDeliveryRequest): ResponseResult<SimDeliveryResponseBean> =
        executeApiCall {
            cocpencryptionApiService.simDelivery("${cocpData.ecafButterflyUrl()}/ecafPostpaidB2B/createTransaction/simdelivery/v1",request)
        }

}
