/*
 * Wraps cart API calls for free add-ons and boosters and reshapes their results for callers. Each
 * fetch method sends a repository call and re-wraps an Error so that its code, message and error
 * reach the caller under the method's own result type. fetchBoosters also marks mandatory boosters
 * in place. The two info-style fetches turn a transport success whose body status is not HTTP_OK
 * into an Error, while fetchFreeAddon returns the repository result unchanged.
 */
package unnamed

import com.cyvobex.cart.data.models.AlreadyConsumedFreeAddonsResponse
import com.cyvobex.cart.data.models.FreeAddonInfoResponse
import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.ServiceSubType
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_OK

class FreeAddonUseCase(private val cartRepo: CartApiService) {

    suspend fun fetchBoosters(
        cartId: String,
        productId: String,
        planId: String,
        serviceSubType: String?,
        msisdn: String,
        circle: String,
        tariffId: String
    ): ResponseResult<List<Booster>?> {
        return when (val result = cartRepo.getBoosters(
            cartId,
            productId,
            planId,
            serviceSubType,
            msisdn,
            circle,
            tariffId
        )) {
            is ResponseResult.Success -> {
                val successResponse = result.data.successResponse
                if (successResponse != null) {
                    val boosters = successResponse
                    // A null subtype is treated as ServiceSubType.DEFAULT's displayName, so the
                    // mandatory check still gets a value.
                    val current = serviceSubType ?: ServiceSubType.DEFAULT.displayName
                    // Boosters are changed in place, so the same objects the repository returned
                    // come back marked as selected and mandatory.
                    boosters.forEach { booster ->
                        if (booster.isMandatoryBooster(current)) {
                            booster.selected = true
                            booster.mandatory = true
                        }
                    }
                    ResponseResult.Success(boosters)
                } else {
                    // A success with no successResponse body becomes a 404 error.
                    ResponseResult.Error(HttpURLConnection.HTTP_NOT_FOUND, "Boosters Not Found")
                }
            }

            is ResponseResult.Error -> {
                ResponseResult.Error(result.code, result.message, result.error)
            }
        }
    }

    private fun Booster.isMandatoryBooster(current: String): Boolean {
        // A booster is mandatory only when the subtype passes isPostPaid or isPrepaid and its
        // mandatoryFlag equals "Y", ignoring case, so "y" also counts.
        return (current.isPostPaid() || current.isPrepaid()) &&
                "Y".equals(mandatoryFlag, ignoreCase = true)
    }

    suspend fun fetchAlreadyConsumedFreeAddons(
        cartId: String,
        productIds: ArrayList<String>
    ): ResponseResult<AlreadyConsumedFreeAddonsResponse> {
        // Product ids are sent as one comma-joined value; for example, ["p1", "p2"] becomes
        // "p1,p2".
        val products: String = productIds.joinToString(separator = ",") { it }
        return when (val result = cartRepo.getConsumedFreeAddons(cartId, products)) {
            is ResponseResult.Success<AlreadyConsumedFreeAddonsResponse> -> {
                // The body carries its own status, so a successful call can still come back as an
                // Error using that status and message.
                if (result.data.status != HTTP_OK) {
                    ResponseResult.Error(result.data.status, result.data.message)
                } else {
                    ResponseResult.Success(result.data)
                }
            }

            is ResponseResult.Error -> {
                ResponseResult.Error(result.code, result.message, result.error)
            }
        }
    }

    /**
     * fetches free addon information
     * @param cartId cart id
     * @param circle circle
     * @param msisdn msisdn
     * @param serviceType service type
     */
    suspend fun fetchFreeAddonInformation(
        cartId: String, productId: String,
        circle: String,
        msisdn: String,
        serviceType: String
    ): ResponseResult<FreeAddonInfoResponse> {
        // The result is re-wrapped the same way as in fetchAlreadyConsumedFreeAddons: a body
        // status other than HTTP_OK becomes an Error.
        return when (val result =
            cartRepo.getFreeAddonInfo(
                cartId,
                productId,
                circle,
                msisdn,
                serviceType
            )) {
            is ResponseResult.Success -> {
                if (result.data.status != HTTP_OK) {
                    ResponseResult.Error(result.data.status, result.data.message)
                } else {
                    ResponseResult.Success(result.data)
                }
            }

            is ResponseResult.Error -> {
                ResponseResult.Error(result.code, result.message, result.error)
            }
        }
    }

    suspend fun fetchFreeAddon(cartId: String): ResponseResult<FreeAddonResult?> =
        cartRepo.getFreeAddonResult(cartId)
}
