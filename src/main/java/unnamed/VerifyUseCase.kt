/*
 * Runs cart repository calls through the base class's error checks and reshapes what comes back.
 * fetchProfileWithOtp rewrites the profile's connection list so that DTH connections belonging to
 * an account with a PARENT collapse into that parent, which then carries an ordered
 * secondarySiList of itself, its children and their VAS add-ons. Both home-validation calls share
 * checkHomesBundling, which turns rejected services or response code "40" into an error before
 * mapping the data. The combined-journey call only passes the repository result through a
 * base-class check.
 */
package unnamed

import com.cyvobex.cart.data.models.CombinedJourneyResponse
import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.cart.data.models.home.ValidateHomeResponse
import com.cyvobex.cart.domain.model.homeplan.BundledPlan
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.cart_common.domain.sharedmodels.SecondarySiDetail
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.getLobMapping
import com.google.gson.JsonObject

class VerifyUseCase(
    private val cartRepository: CartApiService
) : BaseCartUseCase() {

    suspend fun fetchProfileWithOtp(
        mobile: String?,
        otp: String?,
        customerId: String?,
        lineOfBusiness: String? = null,
        cartId: String? = null,
        hash: String? = null
    ): ResponseResult<Profile> {
        return checkForCartError(
            cartRepository.getProfile(
                mobile, otp, customerId, lineOfBusiness, cartId, hash
            )
        ).also {
            // Only a successful result is reshaped; its data is changed in place, and also hands
            // back the same result object, so an error passes through untouched.
            if (it is ResponseResult.Success) {
                val siList = it.data.siList
                val filterSiList = mutableListOf<Profile.SiData>()

                // DTH connections are grouped by account number when a parent connection exists
                val childMap: HashMap<String?, ArrayList<Profile.SiData>> = java.util.HashMap()
                siList?.forEach {
                    if (it.lob.getLobMapping() == "DTH") {
                        // The PARENT lookup is limited to this connection's account number, so
                        // only accounts that hold a PARENT send their DTH connections into
                        // childMap.
                        val parent = siList.find { si -> si.type == "PARENT" && si.accountNumber == it.accountNumber }
                        // When the PARENT's own lob maps to DTH, the parent lands in childMap as
                        // well, which is how the later search inside each group finds it.
                        if (parent != null) {
                            val list = childMap[it.accountNumber]
                            // The first DTH connection of an account creates its group, and later
                            // connections of that account are appended to it.
                            if (childMap.containsKey(it.accountNumber)) {
                                list?.add(it)
                            } else {
                                childMap[it.accountNumber] = arrayListOf(it)
                            }
                        } else {
                            filterSiList.add(it)
                        }
                    } else {
                        filterSiList.add(it)
                    }
                }
                // Grouped parents are appended after every ungrouped connection, in HashMap
                // iteration order, so the rewritten list does not keep the response's order.
                childMap.forEach { (key, value) ->
                    val parent = value.find { it.type == "PARENT" }
                    parent?.let {
                        // The parent is taken out of its group so the loop over children below
                        // does not list it a second time.
                        value.remove(it)
                        val secList = arrayListOf<SecondarySiDetail>()
                        // Entry type 0 marks the parent, 1 a child, and 2 a block of VAS add-ons
                        // placed right after the connection it belongs to.
                        secList.add(
                            0,
                            SecondarySiDetail(
                                it.siNumber,
                                it.stbType,
                                0,
                                it.plan?.servicePlanName,
                                it.plan?.cost?.value,
                            )
                        )
                        val parentAddOns = it.plan?.addOnComponents?.filter {
                            it.type == "VAS"
                        }
                        if (parentAddOns.isNullOrEmpty().not()) {
                            secList.add(
                                1,
                                SecondarySiDetail(
                                    type = 2,
                                    addonComponent = parentAddOns
                                )
                            )
                        }
                        // Example: parent P with VAS add-on V and a child C without add-ons gives
                        // [P type 0, V type 2, C type 1], and only P goes into filterSiList.
                        value.forEach { childSi ->
                            secList.add(
                                SecondarySiDetail(
                                    childSi.siNumber,
                                    childSi.stbType,
                                    1,
                                    childSi.plan?.servicePlanName,
                                    childSi.plan?.cost?.value
                                )
                            )
                            val addOns = childSi.plan?.addOnComponents?.filter {
                                it.type == "VAS"
                            }
                            if (addOns.isNullOrEmpty().not()) {
                                secList.add(
                                    SecondarySiDetail(
                                        type = 2,
                                        addonComponent = addOns
                                    )
                                )
                            }
                        }
                        it.secondarySiList = secList
                        filterSiList.add(it)
                    }
                }
                // Replaces the response's list, so callers see parents carrying their children
                // instead of separate DTH entries.
                it.data.siList = filterSiList
            }
        }
    }

    suspend fun validateOneAirtelBundle(request: JsonObject?): ResponseResult<ValidateHomeResponse> {
        // The identity block returns the ValidateHomeResponse itself once the rejection and code
        // checks pass.
        return checkForCartError(cartRepository.validateHomeJson(request)).checkHomesBundling {
            this
        }
    }

    suspend fun getChangePlanBenefits(request: JsonObject?): ResponseResult<ChangeInBenefitResponse> {
        // The lambda hands the checked response back unchanged.
        return checkForCartError(cartRepository.getChangeInBenefit(request)) {
            it
        }
    }

    suspend fun validateCart(request: CartSubItem?): ResponseResult<BundledPlan> {
        return checkForCartError(cartRepository.validateHome(request)).checkHomesBundling {
            // Expects a non-null, non-empty bundledPlans on success: the non-null assertion and
            // first() throw otherwise.
            bundledPlans!!.first()
        }
    }

    suspend fun verifyCombined(
        customerId: String?,
        cartId: String?,
    ): ResponseResult<CombinedJourneyResponse> {
        // Uses checkForButterFlyError rather than checkForCartError, and applies no bundling
        // check.
        return checkForButterFlyError(cartRepository.getCombinedJourney(customerId, cartId))
    }

    // Rejected services (unless code "20") and code "40" become errors; otherwise the data is mapped
    private fun <R> ResponseResult<ValidateHomeResponse>.checkHomesBundling(
        block: ValidateHomeResponse.() -> R
    ): ResponseResult<R> {
        return when (this) {
            is ResponseResult.Success -> {
                // Response code "20" lets a response through even when it lists rejected services.
                if (!data.rejectedServicesMap.isNullOrEmpty() && data.responseCode != "20") {
                    val builder = StringBuilder()
                    // Duplicate messages are dropped and blank or non-String values skipped; for
                    // values "X", "X", "Y" the message is "X | Y".
                    data.rejectedServicesMap?.values?.distinct()?.forEach { value ->
                        if (value is String && !value.isBlank()) {
                            // Only the first kept message is appended without the " | " separator.
                            if (builder.isBlank()) {
                                builder.append(value)
                            } else {
                                builder.append(" | $value")
                            }
                        }
                    }
                    // The response code must parse as an Int here; a non-numeric code makes toInt
                    // throw.
                    ResponseResult.Error(data.responseCode.toInt(), builder.toString())
                } else if (data.responseCode == "40") {
                    ResponseResult.Error(data.responseCode.toInt(), data.responseMessage)
                } else {
                    // Success is rebuilt around the block's result, so callers get a mapped value
                    // of type R rather than the whole response.
                    ResponseResult.Success(data.block())
                }
            }
            is ResponseResult.Error -> this
        }
    }
}
