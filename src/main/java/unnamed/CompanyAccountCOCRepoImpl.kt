/*
 * Sends each company-account request to a backend endpoint and returns the reply as a
 * ResponseResult. Every method except imageUpload builds its URL by appending a fixed path to a
 * base URL from cocpData. It then passes the typed request or raw RequestBody to
 * cocpencryptionApiService inside executeApiCall. imageUpload instead builds a multipart form from
 * a file and several text fields, sends it through cocpApiService and never reads cocpData.
 * Because cocpData is lateinit, it must be assigned before any URL-based method runs.
 */
package unnamed

import com.zalmevex.cocp.data.model.AccountDetailResponseBean
import com.zalmevex.cocp.data.model.B2BCommonResponse
import com.zalmevex.cocp.data.model.CABADocLists
import com.zalmevex.cocp.data.model.CASubmitRequest
import com.zalmevex.cocp.data.model.CArepuseResponseData
import com.zalmevex.cocp.data.model.COCPCafGenerationResponseBean
import com.zalmevex.cocp.data.model.CompanyCADetailsResponse
import com.zalmevex.cocp.data.model.GroupNameResponseBean
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.UploadPhotoCocpModel
import com.zalmevex.cocp.data.model.ValidateGSTPANResponse
import com.zalmevex.cocp.data.model.request.AccountDetailRequest
import com.zalmevex.cocp.data.model.request.COCPCafGenerationRequest
import com.zalmevex.cocp.data.model.request.CommonFetchRequest
import com.zalmevex.cocp.data.model.request.CompanyCADetailsRequest
import com.zalmevex.cocp.data.model.request.GroupNameRequest
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.data.model.request.ValidateGSTPANRequest

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CompanyAccountCOCRepoImpl(
    private val cocpencryptionApiService: CocpApiService2,
    private val cocpApiService: CocpApiService2,
) : BaseRepository2(), CompanyAccountCocpRepo {

    /**
     * Holds the base URLs. Reading it before assignment throws
     * UninitializedPropertyAccessException, so callers must set it after construction and before
     * calling any method other than imageUpload.
     */
    lateinit var cocpData: AppConfig
    override suspend fun createGroupName(
        request: GroupNameRequest
    ): ResponseResult<GroupNameResponseBean> {
        // executeApiCall, inherited from BaseRepository2, runs the service call and supplies the
        // ResponseResult that is returned. Every method below follows the same pattern.
        return executeApiCall {
            cocpencryptionApiService.groupName(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/search/group/v1",
                request
            )
        }
    }

    override suspend fun saveCADetails(request: CompanyCADetailsRequest): ResponseResult<CompanyCADetailsResponse> {
        return executeApiCall {
            cocpencryptionApiService.companyCaDetails(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/ca/createaccount/v1",
                request
            )
        }
    }

    override suspend fun submitCA(request: CASubmitRequest): ResponseResult<B2BCommonResponse> {
        return executeApiCall {
            cocpencryptionApiService.submitCa(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/ca/submit/v1",
                request
            )
        }
    }

    override suspend fun sendPincodeRequest(request: PinCodeRequest?): ResponseResult<PinCodeCocpResponseBean> {
        return executeApiCall {
            // Unlike the other endpoints, this path is built on ecafButterflyPostPaidUrl, so
            // changing the other base URL does not move the pincode call. A null request is passed
            // through to the service unchanged.
            cocpencryptionApiService.pinCode(
                cocpData.ecafButterflyPostPaidUrl() + "/ecafPostpaid/pincode/details/v1",
                request
            )
        }
    }


    override suspend fun fetchCommonListData(request: CommonFetchRequest): ResponseResult<B2BCommonResponse> {
        return executeApiCall {
            cocpencryptionApiService.commonFetch(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/fetch/ca/v1",
                request
            )
        }
    }

    /**
     * Takes a prebuilt RequestBody rather than a typed request, so the caller controls the
     * serialized content; repushCA works the same way.
     */
    override suspend fun caDocList(body: RequestBody): ResponseResult<CABADocLists> {
        return executeApiCall {
            cocpencryptionApiService.caDocLists(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/caBa/docDetails/v1",
                body
            )
        }
    }

    override suspend fun validateGSTPAN(request: ValidateGSTPANRequest): ResponseResult<ValidateGSTPANResponse> {
        return executeApiCall {
            cocpencryptionApiService.validateGstPan(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/search/ca/v1",
                request
            )
        }
    }

    override suspend fun fetchCafnumber(request: COCPCafGenerationRequest): ResponseResult<COCPCafGenerationResponseBean> {
        return executeApiCall {
            cocpencryptionApiService.cafGeneration(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/cocp/generateCaf/v1",
                request
            )
        }
    }

    override suspend fun fetchAccountDetail(request: AccountDetailRequest): ResponseResult<AccountDetailResponseBean> {
        return executeApiCall {
            cocpencryptionApiService.accountDetail(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/ca/getcadetails/v1",
                request
            )
        }
    }

    override suspend fun repushCA(body: RequestBody): ResponseResult<CArepuseResponseData> {
        return executeApiCall {
            cocpencryptionApiService.caRepush(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/rePush/ca/v1",
                body
            )
        }
    }

    override suspend fun imageUpload(
        requestId: String?,
        file: File?,
        leadID: String?,
        brmsAppld: String?,
        accountNo: String?,
        imgType: String?,
        methodName: String?,
        caNo: String,
    ): ResponseResult<UploadPhotoCocpModel> {
        // file, leadID, brmsAppld, accountNo and imgType are all forced non-null with !!, so a
        // null in any of them throws NullPointerException before any request is built or sent.
        val imgValue1 = file!!.path
        val adharImage: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        val imageValue = MultipartBody.Part.createFormData("imageValue", imgValue1, adharImage)
        val id: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), leadID!!)
        val applicationId: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), brmsAppld!!)
        val accountNumber: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), accountNo!!)
        val imageTypee: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), imgType!!)
        // The execution mode is always the fixed text COCP, whatever the inputs.
        val executionMode: RequestBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "COCP")
        // methodName is not sent; the last part carries caNo
        val methodNameNew = RequestBody.create("text/plain".toMediaTypeOrNull(), caNo)
        return executeApiCall {
            // Arguments are matched to uploadPhotoRetry by position, so reordering these parts
            // changes which form field each value fills. requestId.toString() turns a null
            // requestId into the text "null" rather than throwing.
            cocpApiService.uploadPhotoRetry(
                requestId.toString(),
                imageValue,
                id,
                applicationId,
                accountNumber,
                imageTypee,
                executionMode,
                methodNameNew,
            )
        }
    }

    /**
     * Calls the same commonFetch service method as fetchCommonListData, so both return the
     * B2BCommonResponse shape; only the endpoint path differs.
     */
    override suspend fun fetchCAPANDetails(request: CommonFetchRequest): ResponseResult<B2BCommonResponse> {
        return executeApiCall {
            cocpencryptionApiService.commonFetch(
                cocpData.ecafButterflyUrl() + "/ecafPostpaidB2B/ca/pan/v1",
                request
            )
        }
    }


}
