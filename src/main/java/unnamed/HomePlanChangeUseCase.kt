/*
 * Turns cart API responses about home bundles into display models. getExistingHomePlan fetches one
 * bundle through checkForCartError and wraps its raw JSON, per-lob price lines from
 * groupPricesByLob and a HomePlanUIModel. That model's service rows come from defaultHomeServices
 * for SOFT_BUNDLE and from buildServiceHighlights otherwise. getProspectivePlan does the same for
 * a list of bundles on Dispatchers.IO, pairing each UI model with a CatalogHomePlans entry.
 * getDelta sends a catalog plan, serialized by Gson, with a JSON object. The private helpers keep
 * no state between calls, since each builds new maps and lists.
 */
package unnamed

import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart.domain.model.CustomerDetails
import com.cyvobex.cart.domain.model.ExistingPlanWrapper
import com.cyvobex.cart.domain.model.HomePlanUIModel
import com.cyvobex.cart.domain.model.HomeService
import com.cyvobex.cart.domain.model.ProspectivePlansWrapper
import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.cart_common.domain.sharedmodels.ServicePlan
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.toPreINR
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case for fetching details for all Home Plans
 */
class HomePlanChangeUseCase(private val cartRepo: CartApiService) : BaseCartUseCase() {

    /**
     * Builds one list of display lines per lob, then renames each key to carry its count, so two
     * Mobility services give the key "Mobility(2)" holding two lines of the form "<si>| Parent
     * Postpaid| <price> Rental". A service with a null lob is grouped under an empty key, which
     * becomes "(n)".
     */
    private fun groupPricesByLob(data: ExistingPlan): Map<String, List<String>> {
        val groupedMap = mutableMapOf<String, MutableList<String>>()
        val counterMap = mutableMapOf<String, Int>()
        data.bundledServices.forEach {
            val key = it.lob ?: ""
            counterMap[key] = (counterMap[key] ?: 0).inc()
            val entryValuesList = groupedMap[key] ?: mutableListOf()
            // Each bundled service must have a non-null, non-empty siList; otherwise this line
            // throws.
            val rawSi = it.siList!![0].id
            val name = when (it.lob) {
                "Mobility", ServiceType.POSTPAID.serviceType -> {
                    // Only the PARENT user type adds the suffix; a null plan or any other type
                    // shows the bare SI.
                    if (it.plan?.servicePlanUserType == "PARENT")
                        "$rawSi| Parent Postpaid"
                    else
                        rawSi
                }
                "DTH" -> "$rawSi| ${it.plan!!.servicePlanName}"
                else -> {
                    rawSi
                }
            }
            entryValuesList.apply {
                // finalPlanPrice must be non-null, or the !! throws for that service.
                add("$name| ${it.finalPlanPrice!!.discountedPrice.toPreINR()} Rental")
            }
            groupedMap[key] = entryValuesList
        }

        val counterResponseMap = mutableMapOf<String, List<String>>()

        // Both maps are updated for every service with the same key, so the lookup always finds a
        // list, and output keys keep the insertion order of mutableMapOf.
        counterMap.forEach { pair ->
            "${pair.key}(${pair.value})".let {
                groupedMap[pair.key]?.let { list -> counterResponseMap[it] = list }
            }
        }
        return counterResponseMap
    }

    /**
     * Adds rows for the resource names it recognises for Mobility or postpaid, broadband and DTH
     * plans, then one count row per lob. Services of any other lob add no resource rows but are
     * still counted. For example, two broadband plans with speed 100 give two "Broadband Speed"
     * rows of "100 Mbps" and a connections row of "2".
     */
    private fun buildServiceHighlights(data: List<ServicePlan>): List<HomeService> {
        val servicesList = mutableListOf<HomeService>()
        val countedMap = mutableMapOf<String, Int>()
        data.forEach {
            val lobKey = it.lob ?: ""
            countedMap[lobKey] = (countedMap[lobKey] ?: 0).inc()
            when (it.lob) {
                "Mobility", ServiceType.POSTPAID.serviceType -> {
                    it.plan?.resources?.forEach {
                        when (it.name) {
                            "fourGData" -> {
                                servicesList.add(
                                    HomeService(
                                        lob = "Mobile Data",
                                        description = "${it.value} GB"
                                    )
                                )
                            }
                            "addOnConnections" -> {
                                servicesList.add(
                                    HomeService(
                                        lob = "Add On Postpaid Connections",
                                        description = it.value
                                    )
                                )
                            }
                        }
                    }
                }
                ServiceType.BROADBAND.serviceType -> {
                    it.plan?.resources?.forEach {
                        when (it.name) {
                            "speed" -> {
                                servicesList.add(
                                    HomeService(
                                        lob = "Broadband Speed",
                                        description = "${it.value} Mbps",
                                    )
                                )
                            }
                            "data" -> {
                                servicesList.add(
                                    HomeService(
                                        lob = "Broadband Monthly Data",
                                        description = "${it.value} GB"
                                    )
                                )
                            }
                        }
                    }
                }
                ServiceType.DTH.serviceType -> {
                    it.plan?.resources?.forEach {
                        when (it.name) {
                            "billPlanRental", "totalPrice" -> {
                                servicesList.add(
                                    HomeService(lob = "Channels worth", description = it.value.toPreINR().toString())
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
        // Count rows come after all resource rows, in the order each lob was first seen, labelled
        // through getLobMapping.
        countedMap.forEach {
            servicesList.add(
                HomeService(
                    lob = "No. of ${it.key.getLobMapping()} connections",
                    description = it.value.toString()
                )
            )
        }
        return servicesList
    }

    /**
     * Fixed rows used for SOFT_BUNDLE bundles in place of rows derived from the plan resources.
     */
    private fun defaultHomeServices() = mutableListOf<HomeService>().apply {
        add(HomeService(lob = "One bill for all services", description = "Yes"))
        add(HomeService(lob = "Discount on total rental", description = "Yes"))
        add(HomeService(lob = "Premium Call centre services", description = "Yes"))
        add(HomeService(lob = "Bundle limit", description = "Unlimited"))
    }

    /**
     * Returns whatever checkForCartError makes of the plan-details response, with no mapping
     * lambda.
     */
    suspend fun getDelta(
        jsonObject: JsonObject,
        uiModel: CatalogHomePlans
    ) = checkForCartError(cartRepo.getPlanDetailsMap(
        jsonObject,
        Gson().toJsonTree(uiModel, CatalogHomePlans::class.java)
    ))

    suspend fun getExistingHomePlan(id: String) =
        checkForCartError(cartRepo.getExistingPlan(id)) { plan -> with(plan) {
            val jsonObject = planJsonObject
            val groupedPrices = groupPricesByLob(this)
            val originalPrice = bundlePricing.originalPrice.toString()
            // Savings are original minus discounted price, so 1500 and 1200 give "300"; unlike the
            // prospective path, this is not passed through toPreINR.
            val saveDetails =
                (bundlePricing.originalPrice - bundlePricing.discountedPrice).toString()
            val homeServices = if (bundleFamily == "SOFT_BUNDLE") {
                defaultHomeServices()
            } else {
                buildServiceHighlights(bundledServices)
            }
            val customerDetails = CustomerDetails(
                primaryCustomerDetails.phoneNumber,
                primaryCustomerDetails.customerName,
                primaryCustomerDetails.email,
                creatorCustomerDetails.si
            )
            // homesId is the requested id, and customerDetails is passed by position as the last
            // argument.
            val uiModel = HomePlanUIModel(
                bundlePrice = originalPrice,
                bundleFamily = bundleFamily,
                discount = saveDetails,
                services = homeServices,
                homesId = id,
                customerDetails
            )
            ExistingPlanWrapper(jsonObject, groupedPrices, uiModel)
        } }

    /**
     * The whole fetch and mapping runs on the IO dispatcher.
     */
    suspend fun getProspectivePlan(id: String) = withContext(Dispatchers.IO) {
        checkForCartError(cartRepo.getBundledPlans(id)) { plans -> with(plans) {
            val uiModelList = mutableListOf<HomePlanUIModel>()
            val catalogLou = mutableListOf<CatalogHomePlans>()
            forEach { item ->
                if (item.bundlePricing == null) return@forEach
                item.bundlePricing?.let {
                    // The shown price is the discounted one, and the discount is formatted with
                    // toPreINR, so original 1000 and discounted 800 give the formatted form of
                    // 200.
                    uiModelList.add(
                        HomePlanUIModel(
                            bundlePrice = it.discountedPrice.toString(),
                            bundleFamily = item.bundleFamily ?: "",
                            discount = (it.originalPrice - it.discountedPrice).toPreINR().toString(),
                            services = buildServiceHighlights(item.plans)
                        )
                    )
                }
                val price = item.bundlePricing?.discountedPrice
                // Each kept item must have at least one plan; the unique id is taken from the
                // first plan's bundleId.
                val uniquePlanId = item.plans[0].bundleId
                val catalogHomePlans = CatalogHomePlans(
                    item.plans as ArrayList<HomePlans>,
                    item.bundlePricing,
                    item.bundleFamily,
                    item.bundlePlan,
                    item.bundleId,
                    item.bundleBenefits
                )
                // Cart fields are set after construction; cPlanName copies the bundleId passed
                // above.
                catalogHomePlans.apply {
                    this.serviceType = ServiceType.HOME.serviceType
                    this.serviceSubType = ServiceSubType.DEFAULT.displayName
                    this.uniquePlanId = uniquePlanId
                    // Items without bundlePricing are skipped above.
                    this.unitPrice = price
                    this.cPlanName = this.bundleId
                }
                catalogLou.add(catalogHomePlans)
            }
            ProspectivePlansWrapper(catalogLou, uiModelList)
        } }
    }
}
