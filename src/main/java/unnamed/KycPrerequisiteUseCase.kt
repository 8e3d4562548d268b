/*
 * Routes KYC prerequisite requests to a remote source, choosing the endpoint and JSON body from
 * the service type. Some results pass through the base class's cart-error check, the profile
 * result through a local status-code mapping, and the rest return as received. The class keeps no
 * state between calls apart from the injected source.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.kyc.data.models.Task
import com.cyvobex.kyc.data.models.cms_fetch_profile.ResponseProfileBean
import com.cyvobex.kyc.domain.models.KycConfigurationData
import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.ServiceType
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.util.UUID

class KycPrerequisiteUseCase(
    private val kycRepository: KycRemoteSource,
) : BaseCartUseCase() {
    /**
     * A transport success whose body status code is not "200" (case ignored) becomes an error with
     * HTTP 500 and the body's status message; for example, a body code of "401" yields Error(500,
     * message). Real successes and errors are rebuilt with the same contents.
     */
    private fun mapProfileResult(response: ResponseResult<ResponseProfileBean>): ResponseResult<ResponseProfileBean> =
        when (response) {
            is ResponseResult.Success -> {
                if (!response.data.status.code.equals(
                        "200",
                        true,
                    )
                ) {
                    ResponseResult.Error(
                        HttpURLConnection.HTTP_INTERNAL_ERROR,
                        response.data.status.message,
                    )
                } else {
                    ResponseResult.Success(response.data)
                }
            }
            is ResponseResult.Error -> ResponseResult.Error(
                response.code,
                response.message,
                response.error,
            )
        }

    suspend fun fetchCafNumber(
        serviceType: String?,
        interactionId: String?,
        cartSubItemId: String?,
        agentId: String?,
        userIdentifier: String?,
    ): ResponseResult<String> {
        // Broadband and postpaid, compared without case, use the user-details lookup keyed by
        // interaction and cart sub-item, and the result goes through checkForCartError. Any other
        // service type asks for a status report by agent and user, and that result is returned
        // unchecked.
        if (serviceType.equals(ServiceType.BROADBAND.serviceType, true) ||
            serviceType.equals(ServiceType.POSTPAID.serviceType, true)
        ) {
            val microserviceJsonObject =
                JsonObject().apply {
                    addProperty("interactionId", interactionId)
                    addProperty("cartSubItemId", cartSubItemId)
                }

            val response = kycRepository.fetchUserDetails(microserviceJsonObject)
            return checkForCartError(response)
        } else {
            val microserviceJsonObject =
                JsonObject().apply {
                    addProperty("agentId", agentId)
                    addProperty("appName", "ECAF")
                    addProperty("userIdentifier", userIdentifier)
                }

            return kycRepository.fetchStatusReport(microserviceJsonObject)
        }
    }

    suspend fun fetchConfigurationData(
        serviceType: String?,
        forceRefresh: Boolean,
    ): ResponseResult<KycConfigurationData> =
        when {
            // The broadband branch and the default branch both send a fixed msisdn literal in the
            // body, while the prepaid branch sends no body. Only the default branch's
            // fetchKycConfiguration receives forceRefresh.
            serviceType.equals(ServiceType.BROADBAND.serviceType, true) -> {
                val jsonBody =
                    JsonObject().apply {
                        addProperty("msisdn", "9999999999")
                    }
                kycRepository.fetchConfigurationData(jsonBody)
            }
            serviceType.equals(ServiceType.PREPAID.serviceType, true) ->
                kycRepository.fetchPrepaidConfigurationData()

            else -> {
                val jsonBody =
                    JsonObject().apply {
                        addProperty("msisdn", "9999999999")
                    }
                kycRepository.fetchKycConfiguration(jsonBody, forceRefresh)
            }
        }

    suspend fun fetchOperatorName(mobileNumber: String?): ResponseResult<String> {
        val microserviceJsonObject =
            JsonObject().apply {
                addProperty("mobileNumber", mobileNumber)
            }

        return kycRepository.fetchCustomerInfo(microserviceJsonObject)
    }

    suspend fun fetchProfile(): ResponseResult<ResponseProfileBean> {
        val response = kycRepository.fetchProfile()
        return mapProfileResult(response)
    }

    suspend fun fetchPrerequisitePlan(circles: ArrayList<String>): ResponseResult<PrerequisitePlanDataForKyc> =
        kycRepository.fetchPrerequisitePlan(circles)

    suspend fun fetchTasks(circles: ArrayList<String>): ResponseResult<Task> = kycRepository.fetchTasks(circles)

    /**
     * Concatenates a random UUID string of 36 characters with the current epoch milliseconds and
     * no separator, for example a UUID followed by 13 digits.
     */
    fun generateRequestId(): String = UUID.randomUUID().toString() + System.currentTimeMillis()
}
