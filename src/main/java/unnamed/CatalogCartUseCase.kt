/*
 * Builds cart and catalog requests for CartApiService and keeps a CartCreationRequestModel's plan
 * list and totals in step with the user's selections. Most network methods pass their arguments
 * straight to the repository, and some wrap the result in checkForCartError from BaseCartUseCase.
 * mergeCatalogDataIntoRequest does the bookkeeping: applySelectedCount and
 * buildCartRequestForService set a selectedCount on a CatalogData and route it there. It then
 * adds, updates or removes the matching entry and recomputes totalRental and totalServicesAdded.
 * updatePlanInCart sends only the first entry of newPlans, so the model must already hold at least
 * one plan.
 */
package unnamed

import com.cyvobex.cart.data.models.CartCreationRequestModel
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.PlanUpdateRequest
import com.cyvobex.cart.data.models.RecommendationPlanResponse
import com.cyvobex.cart.data.models.ValidateOfferRequest
import com.cyvobex.cart.data.models.offers.Offer
import com.cyvobex.cart.domain.model.BroadbandPlans
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart.domain.model.DthPlans
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.ServiceSubType
import com.google.gson.JsonObject

internal class CatalogCartUseCase(private val cartRepository: CartApiService) : BaseCartUseCase() {

    private fun buildPlanUpdateRequest(
        cartId: String,
        cartSubItemId: String,
        model: CartCreationRequestModel
    ): PlanUpdateRequest {
        // A null or empty plan list is rejected before index 0 is read. Only the first plan is
        // sent, and any later entries are ignored.
        if (model.newPlans.isNullOrEmpty()) {
            throw GenericException("Can't update with empty plan.")
        }
        return PlanUpdateRequest(cartId = cartId, cartSubItemId = cartSubItemId, planItem = model.newPlans?.get(0)!!)
    }

    suspend fun fetchPostpaidPlans(
        requestType: String,
        planType: String,
        currentPostPaidPlan: String?,
        msisdn: String?
    ): ResponseResult<ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData>> {
        val body = JsonObject()
        body.addProperty("requestType", requestType)
        body.addProperty("planType", planType)

        // customerAccountID and parentMsisdn are added only when non-null, so the service sees
        // these keys absent rather than holding null.
        currentPostPaidPlan?.let { body.addProperty("customerAccountID", it) }
        msisdn?.let {
            body.addProperty("parentMsisdn", it)
        }
        return cartRepository.getPostpaidPlans(
            body
        )
    }

    suspend fun getRecommendationPlans(
        action: String,
        parentId: String,
        parentPrice: Double,
        extnIds: String,
        upsellingJourney: Boolean?
    ): ResponseResult<RecommendationPlanResponse> {
        // The repository result passes through the base class's checkForCartError before it is
        // returned, unlike fetchPostpaidPlans, which returns the raw result.
        return checkForCartError(
            cartRepository.getRecommendedPlans(
                action,
                parentId,
                parentPrice,
                extnIds,
                upsellingJourney
            )
        )
    }

    suspend fun getUpgradeBundleEligibleItems(
        action: String,
        extnIds: List<String?>
    ): ResponseResult<CatalogPlanResponse.HomeResponse> {
        return checkForCartError(cartRepository.getHomeCatalogPlans(action, extnIds))
    }

    fun mergeCatalogDataIntoRequest(
        createCartRequest: CartCreationRequestModel,
        catData: CatalogData,
        fromPostpaidAddonJourney: Boolean? = false
    ): CartCreationRequestModel {
        createCartRequest.apply {
            // On the first selection, the list holds only catData and the totals come from it
            // alone. For example, unitPrice 499 with selectedCount 2 gives totalRental 998.0 and
            // totalServicesAdded 2. A missing unitPrice counts as 0.0.
            if (newPlans.isNullOrEmpty()) {
                totalServicesAdded = catData.selectedCount
                totalRental = ((catData.unitPrice?.toDouble() ?: 0.0) * catData.selectedCount)
                newPlans = arrayListOf<Any>().apply { add(catData) }
                setFromPostpaidAddonJourney(fromPostpaidAddonJourney)
                return this
            }

            // The totals are rebuilt from scratch over every entry that remains, rather than
            // adjusted by the change in one item.
            var totalPrice = 0.0
            var totalCount = 0
            var isItemMatchingFound = false
            newPlans?.let { plans ->
                val iterator = plans.listIterator() as MutableListIterator<CatalogData>
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    // The match key depends on the incoming item, checked in this order:
                    // parentMsisdn, then parentId, then pinCode, and otherwise uniquePlanId alone.
                    // Each keyed case also requires the same uniquePlanId. So an item carrying a
                    // parentMsisdn matches only on that field, even if its parentId is also set.
                    if (catData.parentMsisdn != null) {
                        if ((data.parentMsisdn == catData.parentMsisdn) && (data.uniquePlanId == catData.uniquePlanId)) {
                            isItemMatchingFound = true
                            // A count of 0 deletes the entry, and continue keeps it out of the
                            // totals. Every entry that matches is updated, not only the first one.
                            if (catData.selectedCount == 0) {
                                iterator.remove()
                                continue
                            }
                            data.selectedCount = catData.selectedCount
                        }
                    } else if (catData.parentId != null) {
                        if ((data.parentId == catData.parentId) && (data.uniquePlanId == catData.uniquePlanId)) {
                            isItemMatchingFound = true
                            if (catData.selectedCount == 0) {
                                iterator.remove()
                                continue
                            }
                            data.selectedCount = catData.selectedCount
                        }
                    } else if (catData.pinCode != null) {
                        if ((data.pinCode == catData.pinCode) && (data.uniquePlanId == catData.uniquePlanId)) {
                            isItemMatchingFound = true
                            if (catData.selectedCount == 0) {
                                iterator.remove()
                                continue
                            }
                            data.selectedCount = catData.selectedCount
                        }
                    } else {
                        if (data.uniquePlanId == catData.uniquePlanId) {
                            isItemMatchingFound = true
                            if (catData.selectedCount == 0) {
                                iterator.remove()
                                continue
                            }
                            data.selectedCount = catData.selectedCount
                        }
                    }

                    // Entries that do not match still count toward the totals. For example, with A
                    // (price 100, count 1) and B (price 250, count 2), changing B to 3 gives
                    // totalCount 4 and totalPrice 850.0.
                    totalCount += data.selectedCount
                    totalPrice += ((data.unitPrice?.toDouble()
                        ?: .0) * data.selectedCount.toDouble())
                }

                // When no entry matches, the selection is appended and its own price and count are
                // added to the totals.
                if (!isItemMatchingFound) {
                    newPlans?.add(catData)
                    totalCount += catData.selectedCount
                    totalPrice += ((catData.unitPrice?.toDouble() ?: .0) * catData.selectedCount)
                }
            }

            totalRental = totalPrice.toDouble()
            totalServicesAdded = totalCount
            // The journey flag is stored on both return paths; its default is false.
            setFromPostpaidAddonJourney(fromPostpaidAddonJourney)

            return this
        }
    }

    fun applySelectedCount(
        data: CatalogData? = null,
        createCartModel: CartCreationRequestModel,
        selectedCount: Int = 1
    ): CartCreationRequestModel {
        // With data, the passed object itself gets the new count before it is merged, and the
        // journey flag stays at its default. Without data, home plans that carry an existingPlanId
        // are dropped from newPlans.
        return data?.run {
            this.selectedCount = selectedCount
            mergeCatalogDataIntoRequest(createCartModel, data)
        } ?: run {
            createCartModel.apply {
                // Remove home plans that carry an existing plan id
                newPlans?.removeAll { childData ->
                    if (childData is CatalogHomePlans && childData.attributes?.existingPlanId != null) {
                        // The attributes are cleared on the removed object itself, so any other
                        // holder of that object sees null.
                        childData.attributes = null
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    fun buildCartRequestForService(
        catalogService: CatalogService,
        index: Int,
        createCartModel: CartCreationRequestModel?,
        selectedCount: Int,
        data: CatalogData? = null,
        fromPostpaidAddonJourney: Boolean? = false
    ): CartCreationRequestModel {
        // The service's own list is changed in place, so a plan inserted here stays in
        // catalogService.catalogDatum.
        @Suppress("UNCHECKED_CAST")
        val dataList = catalogService.catalogDatum as ArrayList<CatalogData>
        // The new plan goes in at index so that dataList[index] below refers to it. Postpaid plans
        // replace a TOC entry at that slot instead of shifting it. Other CatalogData subtypes are
        // not inserted, so the existing entry at index is used.
        data?.let {
            when (it) {
                is DthPlans -> {
                    dataList.add(index, data)
                }

                is PostpaidPlans -> {
                    // Reading dataList[index] requires index < size, whereas add(index, …) also
                    // accepts index == size.
                    if (dataList[index].serviceSubType == ServiceSubType.TOC.serviceSubType) {
                        dataList[index] = data
                    } else {
                        dataList.add(index, data)
                    }
                }

                is BroadbandPlans -> {
                    dataList.add(index, data)
                }
            }

        }

        val catData = dataList[index].apply {
            this.selectedCount = selectedCount
        }
        // A null model is replaced by a new, empty CartCreationRequestModel.
        return mergeCatalogDataIntoRequest(createCartModel ?: CartCreationRequestModel(), catData, fromPostpaidAddonJourney)
    }

    suspend fun updatePlanInCart(
        cartId: String?,
        cartSubItemId: String?,
        model: CartCreationRequestModel
    ): ResponseResult<Boolean> {
        // Both ids are checked before the request is built. buildPlanUpdateRequest can then still
        // throw GenericException if there are no plans.
        if (cartId == null) {
            throw GenericException("Cart Id or Cart sub item Id is null.")
        }
        if (cartSubItemId == null) {
            throw GenericException("Cart Id or Cart sub item Id is null.")
        }
        return cartRepository.updatePlan(buildPlanUpdateRequest(cartId, cartSubItemId, model))
    }

    /** The cart [cartId] as the cart service holds it (status 201: no such cart). */
    suspend fun fetchCart(cartId: String) = cartRepository.fetchCart(cartId)

    /** Applies [offer] to the cart; the service answers with the cart as it now stands. */
    suspend fun validateOffer(cartId: String, offer: Offer) =
        cartRepository.validateOffer(ValidateOfferRequest(cartId, listOf(offer)))

    /**
     * This call and getCatalogServices return the repository result without checkForCartError.
     */
    suspend fun getTocDetails(
        extnId: String,
        baid: String,
        subscriberNo: String,
        zenuUser: Boolean
    ) = cartRepository.getTocDetails(extnId, baid, subscriberNo, zenuUser)

    suspend fun getCatalogServices(
        subscriberNo: String,
        msisdn: String,
        checkEligibility: Boolean
    ) = cartRepository.getCatalogServices(subscriberNo, msisdn, checkEligibility)

}
