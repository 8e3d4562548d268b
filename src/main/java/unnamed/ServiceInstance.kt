package unnamed

import com.cyvobex.kyc.data.models.CafRepushDetailsResponse
import com.cyvobex.networking.helpers.ResponseResult

/**
 * Fetches what a CAF that is pushed again (repush) was submitted with, by its CAF id and order id.
 */
class ServiceInstance(private val kycRemoteSource: KycRemoteSource) {
    suspend fun fetchCafRepushDetails(cafId: String, orderId: String): ResponseResult<CafRepushDetailsResponse> =
        kycRemoteSource.fetchCafRepushDetails(cafId, orderId)
}
