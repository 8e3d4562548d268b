/*
 * Builds a recommendation request from comma-separated product codes and a total cost, sends it
 * through cartRepo, and converts each recommended product into a typed plan model chosen by its
 * uppercased name. Each plan's planJson is round-tripped through Gson into the matching class and
 * given a service type, price and zero selected count. The list mixes plan objects with a trailing
 * opt-out string. A failed call becomes a GenericException.
 */
package unnamed

import com.cyvobex.cart.data.models.CartCreationRequestModel
import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.data.models.RecommendationRequest
import com.cyvobex.cart.data.models.RecommendationResponse
import com.cyvobex.cart.data.models.RecommendedProduct
import com.cyvobex.cart.domain.model.BroadbandPlans
import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart.domain.model.DthPlans
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.cart.domain.model.PrepaidPlans
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson

class RecommendationUseCase(
    private val gson: Gson,
    private val cartRepo: CartApiService,
) {
    /**
     * Appends into the caller's list rather than returning one; the list is typed Any because it
     * holds plan models of five classes plus a String.
     */
    private fun addRecommendedPlans(
        response: RecommendationResponse,
        plans: ArrayList<Any>
    ) {
        val productPlan = response.data

        // A null data or product list adds no plans, and with the empty list from
        // fetchRecommendations the opt-out entry is then skipped too.
        productPlan?.recommendedProductsList?.forEach { recProduct ->
            when (recProduct.name!!.uppercase()) {
                ServiceType.HOME.serviceType, ServiceType.HOME.displayName.uppercase(), "HOMES" -> {
                    // Serialising planJson and parsing it back converts whatever structure it
                    // holds into the typed plan class; every branch uses the same conversion.
                    val catalogHomePlans = gson.fromJson(
                        gson.toJson(recProduct.planJson),
                        CatalogHomePlans::class.java
                    )
                    var serviceSubType = ServiceSubType.DEFAULT.displayName
                    var unitPrice: Double? =
                        catalogHomePlans.bundlePricing?.discountedPrice
                    // The first bundled plan's bundleId serves as the unique id, and a null plans
                    // list gives a null id.
                    var id: String? = catalogHomePlans.plans?.get(0)?.bundleId
                    catalogHomePlans.apply {
                        this.serviceType = ServiceType.HOME.serviceType
                        this.serviceSubType = serviceSubType
                        this.uniquePlanId = id
                        this.unitPrice = unitPrice
                        selectedCount = 0
                    }.run { plans.add(catalogHomePlans) }
                }
                ServiceType.POSTPAID.serviceType, ServiceType.DONGLE.serviceType -> {
                    val catalogPostpaidPlans = gson.fromJson(
                        gson.toJson(recProduct.planJson),
                        PostpaidPlans::class.java
                    )
                    var serviceSubType = ServiceSubType.DEFAULT.displayName
                    var id: String? = catalogPostpaidPlans.planCode
                    var unitPrice: Double? = catalogPostpaidPlans.price?.toDouble()
                    catalogPostpaidPlans.apply {
                        // Dongle recommendations are stored under the postpaid display name as
                        // well, and this branch uses displayName where the home, broadband and DTH
                        // branches use serviceType.
                        this.serviceType = ServiceType.POSTPAID.displayName
                        this.serviceSubType = serviceSubType
                        this.uniquePlanId = id
                        this.unitPrice = unitPrice
                        this.selectedCount = 0
                    }.run { plans.add(catalogPostpaidPlans) }
                }
                ServiceType.BROADBAND.serviceType, ServiceType.BROADBAND.displayName.uppercase() -> {
                    val catalogBbPlans = gson.fromJson(
                        gson.toJson(recProduct.planJson),
                        BroadbandPlans::class.java
                    )
                    var id: String? = catalogBbPlans.planCode
                    // The monthly charge is the unit price here; unlike the home and postpaid
                    // branches, no service sub-type is set.
                    var unitPrice: Double? = catalogBbPlans.perMonthCharge?.toDouble()
                    catalogBbPlans.apply {
                        this.serviceType = ServiceType.BROADBAND.serviceType
                        this.uniquePlanId = id
                        this.unitPrice = unitPrice
                        this.selectedCount = 0
                    }.run { plans.add(catalogBbPlans) }
                }
                ServiceType.PREPAID.serviceType -> {
                    val catalogPrepaidPlans = gson.fromJson(
                        gson.toJson(recProduct.planJson),
                        PrepaidPlans::class.java
                    )
                    // Prepaid entries get a unit price of 0.0 and no unique id.
                    catalogPrepaidPlans.apply {
                        this.serviceType = ServiceType.PREPAID.displayName
                        this.unitPrice = 0.0
                        this.selectedCount = 0
                    }.run { plans.add(catalogPrepaidPlans) }
                }
                ServiceType.DTH.displayName.uppercase() -> {
                    val catalogDthPlans = gson.fromJson(
                        gson.toJson(recProduct.planJson),
                        DthPlans::class.java
                    )
                    // For DTH, the set-top box type is the unique id and its price is the unit
                    // price.
                    var id: String? = catalogDthPlans.stbType
                    var unitPrice: Double? = catalogDthPlans.stbPrice?.toDouble()
                    catalogDthPlans.apply {
                        this.serviceType = ServiceType.DTH.serviceType
                        this.uniquePlanId = id
                        this.unitPrice = unitPrice
                        this.selectedCount = 0
                    }.run { plans.add(catalogDthPlans) }
                }
            }
        }

        // offer an opt-out entry alongside any recommendations
        if(plans.isNotEmpty()) {
            // Added last, and only when at least one plan was added, so consumers must expect a
            // String after the plan objects.
            plans.add("Customer is not interested.")
        }
    }

    suspend fun fetchRecommendations(
        productCodes: String,
        totalCost: Double
    ): ArrayList<Any> {
        val products = arrayListOf<RecommendedProduct>()
        // Pieces are not trimmed, so "P1, P2" gives products named P1 and " P2".
        productCodes.split(",").forEach { prod ->
            products.add(RecommendedProduct(name = prod))
        }
        val request = RecommendationRequest(products, totalCost)
        request.recommendationType = null

        val recommendedPlans = arrayListOf<Any>()
        when (val response = cartRepo.getRecommendations(request)) {
            is ResponseResult.Success -> {
                addRecommendedPlans(response.data, recommendedPlans)
            }

            is ResponseResult.Error -> {
                // An error result is raised as GenericException with its message, so a returned
                // empty list means the call succeeded but no product name matched.
                throw GenericException(response.message)
            }
        }

        return recommendedPlans
    }

    suspend fun saveCart(model: CartCreationRequestModel): ResponseResult<CartSaveData?> {
        // Returns the repository result unchanged, including errors, whereas fetchRecommendations
        // throws on an error.
        return cartRepo.saveCart(model)
    }

}
