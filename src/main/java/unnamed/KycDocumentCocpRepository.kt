package unnamed

import com.zalmevex.cocp.data.model.KYCDocumentCOCPResponseBean
import com.zalmevex.cocp.data.model.KYCDocumentListResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.request.KYCCADocumentListRequest
import com.zalmevex.cocp.data.model.request.KYCDocumentCOCPRequest

/**
 * The COCP KYC document calls: uploading the company account's document list, and fetching the
 * documents of a draft or of an order.
 */
interface KycDocumentCocpRepository {
    suspend fun submitDocumentList(request: KYCCADocumentListRequest): ResponseResult<KYCDocumentListResponseBean>
    suspend fun fetchDocumentDraftRequest(request: KYCDocumentCOCPRequest): ResponseResult<KYCDocumentCOCPResponseBean>
    suspend fun fetchDocumentList(request: KYCDocumentCOCPRequest): ResponseResult<KYCDocumentCOCPResponseBean>
}
