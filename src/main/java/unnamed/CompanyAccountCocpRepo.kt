/*
 * Declares the suspend calls behind the company account screens, so callers run each one from a
 * coroutine and read its outcome from the ResponseResult that wraps the call's own response bean.
 * Most calls take a typed request model; the document list and repush calls take an okhttp
 * RequestBody the caller has already built, and the image upload takes its file and identifiers as
 * separate arguments. The interface holds no state and ties no call to another, so any order of
 * calls is left to the screens that use it.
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
import okhttp3.RequestBody

/**
 * The COCP company account (CA) calls: group search, GST/PAN validation, creating, submitting and
 * repushing the account, its documents and images, and the CAF number of the order.
 */
interface CompanyAccountCocpRepo {
    suspend fun createGroupName(request: GroupNameRequest): ResponseResult<GroupNameResponseBean>
    suspend fun saveCADetails(request: CompanyCADetailsRequest): ResponseResult<CompanyCADetailsResponse>
    suspend fun submitCA(request: CASubmitRequest): ResponseResult<B2BCommonResponse>
    /**
     * Unlike the other typed calls, this one accepts a null request, so an implementation must
     * cope with it.
     */
    suspend fun sendPincodeRequest(request: PinCodeRequest?): ResponseResult<PinCodeCocpResponseBean>
    suspend fun fetchCommonListData(request: CommonFetchRequest): ResponseResult<B2BCommonResponse>
    suspend fun caDocList(body: RequestBody): ResponseResult<CABADocLists>
    suspend fun validateGSTPAN(request: ValidateGSTPANRequest): ResponseResult<ValidateGSTPANResponse>
    suspend fun fetchCafnumber(request: COCPCafGenerationRequest): ResponseResult<COCPCafGenerationResponseBean>
    suspend fun fetchAccountDetail(request: AccountDetailRequest): ResponseResult<AccountDetailResponseBean>
    suspend fun repushCA(body: RequestBody): ResponseResult<CArepuseResponseData>
    /**
     * Every argument except caNo is nullable, so the file and the ids may be absent while the
     * account number must always be passed.
     */
    suspend fun imageUpload(
        requestId: String?,
        file: File?,
        leadID: String?,
        brmsAppld: String?,
        accountNo: String?,
        imgType: String?,
        methodName: String?,
        caNo: String,
    ): ResponseResult<UploadPhotoCocpModel>
    suspend fun fetchCAPANDetails(request: CommonFetchRequest): ResponseResult<B2BCommonResponse>
}
