/*
 * Turns catalog, payment, OTP, tariff and cart responses into the domain and UI models the cart
 * uses, or unwraps a payload after checking its status. The catalog builders walk each optional
 * section of a response in a fixed order and wrap every plan in a CatalogData subtype tagged with
 * service type, subtype, unique id, price and name. Each section becomes one or more
 * CatalogService entries appended to a single list, and afterwards one or more entries are marked
 * expanded. Several sections also append type-only entries built from nulls or zero prices. The
 * status mappers throw GenericException with the server text or a fixed fallback message, and the
 * OTP mappers collapse success codes into "200". The home-plan helpers at the end flatten plan
 * resources into description text or label-value rows.
 */
package unnamed

import com.cyvobex.cart.data.models.CartSaveData
import com.cyvobex.cart.data.models.CartSaveResponse
import com.cyvobex.cart.data.models.CatalogPlanResponse
import com.cyvobex.cart.data.models.CheckExistingResponse
import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResponse
import com.cyvobex.cart.data.models.CoipAddOnFeasibilityResult
import com.cyvobex.cart.data.models.FreeAddonResponse
import com.cyvobex.cart.data.models.FreeAddonResult
import com.cyvobex.cart.data.models.HomesProfileResponse
import com.cyvobex.cart.data.models.OrderStatusDetails
import com.cyvobex.cart.data.models.OrderStatusDetailsResponse
import com.cyvobex.cart.data.models.OutstandingPaymentResponse
import com.cyvobex.cart.data.models.PlanUpdateResponse
import com.cyvobex.cart.data.models.PostpaidPlansResponse
import com.cyvobex.cart.data.models.RecommendationPlanResponse
import com.cyvobex.cart.data.models.RecommendationResponse
import com.cyvobex.cart.data.models.TariffDetailResponse
import com.cyvobex.cart.data.models.TariffDetails
import com.cyvobex.cart.data.models.TocDetailData
import com.cyvobex.cart.data.models.TocEligibilityResponse
import com.cyvobex.cart.data.models.XsafeSlotBookingOtpResponse
import com.cyvobex.cart.domain.model.BroadbandPlans
import com.cyvobex.cart.domain.model.CatalogData
import com.cyvobex.cart.domain.model.CatalogHomePlans
import com.cyvobex.cart.domain.model.CatalogService
import com.cyvobex.cart.domain.model.CustomerSupportPlan
import com.cyvobex.cart.domain.model.DthPlans
import com.cyvobex.cart.domain.model.OTPInfo
import com.cyvobex.cart.domain.model.OtpResponse
import com.cyvobex.cart.domain.model.OtpResult
import com.cyvobex.cart.domain.model.OutPayItem
import com.cyvobex.cart.domain.model.OutPayUiModel
import com.cyvobex.cart.domain.model.PostpaidPlans
import com.cyvobex.cart.domain.model.PrepaidPlans
import com.cyvobex.cart.domain.model.XsafePlan
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.cart_common.domain.sharedmodels.HomePlans
import com.cyvobex.networking.helpers.GenericException
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping

/**
 * Sections are appended in a fixed order: home, postpaid with its COIP and add-on services,
 * dongle, Xsafe, prepaid, customer support, COCP lite, broadband, telemedia postpaid broadband,
 * then DTH. This order matters because, without a filter, only index 0 is expanded. The returned
 * list is mutable, and getCatalogServicesWithPlanChange appends to it after this method returns.
 */
internal fun CatalogPlanResponse.buildCatalogServices(
    filter: String?,
    pinCode: String?,
    addSoftBundle: Boolean,
    includeSimSwap: Boolean,
    includeXsafe: Boolean,
): ArrayList<CatalogService> {
    // Each section adds its services here in the order built, so the first section present in the
    // response becomes the default expanded service.
    val catalogServices = ArrayList<CatalogService>()

//home listing
    home?.data?.let { homeData ->
        val homes = arrayListOf<CatalogData>()
        // Each home bundle takes its uniquePlanId from the first inner plan's bundleId, while
        // cPlanName comes from the bundle's own bundleId, so the two ids can differ.
        homeData.forEach {
            val price = it.bundlePricing?.discountedPrice
            val id = it.plans?.get(0)?.bundleId
            val homePlan: CatalogData =
                CatalogHomePlans(
                    it.plans,
                    it.bundlePricing,
                    it.bundleFamily,
                    it.bundlePlan,
                    it.bundleId,
                    it.bundleBenefits,
                )
            homePlan.serviceType = ServiceType.HOME.serviceType
            homePlan.serviceSubType = ServiceSubType.DEFAULT.displayName
            homePlan.uniquePlanId = id
            // Stays null when the bundle has no pricing, because discountedPrice is read through a
            // safe call.
            homePlan.unitPrice = price
            homePlan.cPlanName = it.bundleId
            homes.add(homePlan)
        }

        // The soft-bundle entry is added only when home data is present and the flag is set; it is
        // always last in the home list, priced 0.0, and has no uniquePlanId.
        if (addSoftBundle) {
            val softBundlePlan: CatalogData =
                CatalogHomePlans(null, null, "SOFT_BUNDLE", "SOFT_BUNDLE", "SOFT_BUNDLE", null)
            softBundlePlan.serviceType = ServiceType.HOME.serviceType
            softBundlePlan.serviceSubType = ServiceSubType.SOFT_BUNDLE.serviceSubType
            softBundlePlan.unitPrice = 0.0
            homes.add(softBundlePlan)
        }
        // The HOME service is added whenever home data is non-null, even if that data list is
        // empty, in which case it holds only the optional soft-bundle entry or nothing.
        catalogServices.add(CatalogService(ServiceType.HOME.serviceType, homes))
    }

//post paid listing
    postpaid?.data?.let { postpaidData ->
        val postpaid = arrayListOf<CatalogData>()
        // Advance-rental plans are collected apart from regular ones so they can form a second
        // postpaid service.
        val addonPostpaid by lazy { ArrayList<PostpaidPlans>() }
        postpaidData.forEach {
            val plan = PostpaidPlans(
                it.planCode, it.planName, it.brand,
                it.price, it.isAdvanceRentailPlan, it.noOfFreebies,
                it.planInventoryItemId, it.itemType, it.pricePoint,
                it.planConstructId, it.customerAccountId,
                it.parentAccountNumber, it.rootAccountNumber,
                it.benefits, it.networkType, it.custValue,
                it.sharingType, it.combinedJourney,
                it.parentPlanName, it.billingId, it.accountId,
                it.custClass, it.custType, it.organizationName,
                priceInDouble = it.priceInDouble, pricePlan = it.pricePlan
            )

            plan.serviceType = ServiceType.POSTPAID.displayName
            plan.serviceSubType = ServiceSubType.DEFAULT.displayName
            plan.uniquePlanId = plan.planCode
            plan.unitPrice = plan.price?.toDouble()
            plan.cPlanName = it.planName
            plan.showRecommendedPlans = it.showRecommendedPlans

            // For example, plans A (false), B (true) and C (false) give a first POSTPAID service
            // of [A, C, add-on entry] and a second POSTPAID service of [B].
            if (it.isAdvanceRentailPlan) {
                addonPostpaid.add(plan)
            } else {
                postpaid.add(plan)
            }
        }

        // This type-only ADD_ON entry is appended to the regular postpaid list after every real
        // plan whenever postpaid data is non-null, even if that data is empty.
        val postpaidPlan: CatalogData =
            PostpaidPlans(
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        postpaidPlan.serviceType = ServiceType.POSTPAID.displayName
        postpaidPlan.serviceSubType = ServiceSubType.ADD_ON.displayName
        postpaid.add(postpaidPlan)
        catalogServices.add(CatalogService(ServiceType.POSTPAID.displayName, postpaid))
        // The second service reuses the POSTPAID display name, so callers can see two services
        // with the same type; when a filter matches that type, both are expanded.
        if (addonPostpaid.isNotEmpty()) {
            catalogServices.add(
                CatalogService(
                    ServiceType.POSTPAID.displayName,
                    addonPostpaid
                )
            )
        }

//postpaid coip listing
        val coip = arrayListOf<CatalogData>()
        // The COIP service is built inside the postpaid block, so it exists only when postpaid
        // data is non-null; it never holds real plans, only this DEFAULT entry and the ADD_ON
        // entry below.
        val coipPlan: CatalogData =
            PostpaidPlans(
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        coipPlan.serviceType = ServiceType.COIP.displayName
        coipPlan.serviceSubType = ServiceSubType.DEFAULT.displayName
        coip.add(coipPlan)

        val addonCoipPlan: CatalogData =
            PostpaidPlans(
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )

        addonCoipPlan.serviceType = ServiceType.COIP.displayName
        addonCoipPlan.serviceSubType = ServiceSubType.ADD_ON.displayName
        coip.add(addonCoipPlan)
        catalogServices.add(CatalogService(ServiceType.COIP.displayName, coip))
    }

//Dongle Listing
    dongle?.data?.let { dongleData ->
        val dongles = arrayListOf<CatalogData>()
        // Dongle plans copy the same fields as postpaid plans, but every plan goes into one list
        // regardless of isAdvanceRentailPlan.
        dongleData.forEach {
            val dongle = PostpaidPlans(
                it.planCode, it.planName, it.brand,
                it.price, it.isAdvanceRentailPlan, it.noOfFreebies,
                it.planInventoryItemId, it.itemType, it.pricePoint,
                it.planConstructId, it.customerAccountId,
                it.parentAccountNumber, it.rootAccountNumber,
                it.benefits, it.networkType, it.custValue,
                it.sharingType, it.combinedJourney,
                it.parentPlanName, it.billingId, it.accountId,
                it.custClass, it.custType, it.organizationName,
                priceInDouble = it.priceInDouble, pricePlan = it.pricePlan
            )
            dongle.serviceType = ServiceType.DONGLE.displayName
            dongle.serviceSubType = ServiceSubType.DEFAULT.displayName
            dongle.uniquePlanId = dongle.planCode
            dongle.unitPrice = dongle.price?.toDouble()
            dongle.cPlanName = it.planName

            dongles.add(dongle)
        }

        // A type-only DONGLE_COIP entry always ends the dongle list, after the real plans.
        val dongleCoip: CatalogData =
            PostpaidPlans(
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        dongleCoip.serviceType = ServiceType.DONGLE.displayName
        dongleCoip.serviceSubType = ServiceSubType.DONGLE_COIP.displayName
        dongles.add(dongleCoip)
        catalogServices.add(CatalogService(ServiceType.DONGLE.displayName, dongles))
    }

//Xsafe listing
    Xsafe?.data?.let { xsafeData ->
        val xsafeAddonPlan by lazy { ArrayList<XsafePlan>() }
        // Products after the first are never mapped, and the else branch adds one entry with empty
        // ids and zero cardinalities. Either way xsafeAddonPlan holds exactly one item, so
        // inclusion below depends only on includeXsafe.
        if (xsafeData.catalogProductList.size > 0) {
            // add() always returns true, so first {} stops after the first product
            xsafeData.catalogProductList.first {
                xsafeAddonPlan.let { xsafePlans ->
                    val xsafePlan =
                        XsafePlan(
                            it.productId,
                            it.serviceId,
                            it.minCardinality,
                            it.maxCardinality,
                            it.active,
                            it.bundle,
                            it.lob,
                            it.telcoBenefits,
                            it.productOfferingTerms,
                            it.productSpecification,
                            it.pricingDetails,
                            it.filterAttributes,
                            it.relatedProducts,
                        )
                    // Xsafe entries get a service type but no subtype, uniquePlanId or unitPrice.
                    xsafePlan.serviceType = ServiceType.XSAFE.serviceType
                    xsafePlans.add(xsafePlan)
                }
            }
        } else {
            xsafeAddonPlan.let {
                val xsafePlan =
                    XsafePlan("", "", 0, 0, false, false, null, null, null, null, null, null, null)
                xsafePlan.serviceType = ServiceType.XSAFE.serviceType
                it.add(xsafePlan)
            }
        }
        if (xsafeAddonPlan.size > 0 && includeXsafe) {
            catalogServices.add(CatalogService(ServiceType.XSAFE.serviceType, xsafeAddonPlan))
        }
    }

//Prepaid listing
    prepaid?.let {
        // Only whether the prepaid section is non-null matters; its content is never read, and the
        // service always holds one entry priced 0.0.
        val prepaidPlan by lazy { ArrayList<PrepaidPlans>() }
        prepaidPlan.let {
            val plan = PrepaidPlans(price = 0.0,)
            plan.serviceType = ServiceType.PREPAID.displayName
            plan.unitPrice = 0.0
            it.add(plan)
        }
        catalogServices.add(CatalogService(ServiceType.PREPAID.displayName, prepaidPlan))
    }

//customer support listing
    customerSupport?.let {
        // With includeSimSwap false the list is [Reverification, TOC]; with it true, Simswap sits
        // between those two.
        val customerSupportPlans by lazy { ArrayList<CustomerSupportPlan>() }
        customerSupportPlans.let {
            val plan = CustomerSupportPlan("Reverification", "verify number")
            plan.serviceType = ServiceType.CUSTOMERSUPPORT.displayName
            plan.serviceSubType = ServiceSubType.REVERIFICATION.displayName
            it.add(plan)
        }
        if (includeSimSwap) {
            customerSupportPlans.let {
                val plan = CustomerSupportPlan("Simswap", "simswap number")
                plan.serviceType = ServiceType.CUSTOMERSUPPORT.displayName
                plan.serviceSubType = ServiceSubType.SIMSWAP.displayName
                it.add(plan)
            }
        }
        customerSupportPlans.let {
            val plan = CustomerSupportPlan("TOC", "Transfer Ownership")
            // The TOC entry is tagged with the POSTPAID service type even though it is grouped
            // under the CUSTOMERSUPPORT service.
            plan.serviceType = ServiceType.POSTPAID.displayName
            plan.serviceSubType = ServiceSubType.TOC.serviceSubType
            it.add(plan)
        }
        catalogServices.add(
            CatalogService(
                ServiceType.CUSTOMERSUPPORT.displayName,
                customerSupportPlans,
            ),
        )
    }

//Cocp listing
    val cocpPlans by lazy { ArrayList<CustomerSupportPlan>() }
    // The COCP lite service does not depend on any response section, so every result from this
    // method contains it.
    cocpPlans.let {
        val plan = CustomerSupportPlan(
            ServiceSubType.END_USER_KYC.displayName,
            "COCP end user KYC",
        )
        plan.serviceType = ServiceType.COCP_LITE.displayName
        plan.serviceSubType = ServiceSubType.END_USER_KYC.displayName
        it.add(plan)
    }
    catalogServices.add(CatalogService(ServiceType.COCP_LITE.displayName, cocpPlans))

//broadband listing
    broadband?.data?.let { broadbandData ->
        broadbandData.broadBandPlans?.let { broadbandPlans ->
            val addonBBPlan by lazy { ArrayList<BroadbandPlans>() }
            // Every broadband plan copies activationCost and arpActivationCost from the enclosing
            // data, and takes its unitPrice from calculatedPrice. The service is added whenever
            // broadBandPlans is non-null, even if that list is empty.
            broadbandPlans.forEach { broadbandPlan ->
                val plan = BroadbandPlans(
                    broadbandPlan.planDescription, broadbandPlan.planCode,
                    broadbandPlan.billPlanSpeed, broadbandPlan.billPlanQuota,
                    broadbandPlan.postFupSpeed, broadbandPlan.perMonthCharge,
                    broadbandPlan.billPlanRental, broadbandPlan.rentalType,
                    broadbandPlan.arpRentalMonth, broadbandPlan.totalArpAmount,
                    broadbandPlan.discountPercentage, broadbandPlan.schemeId,
                    broadbandPlan.totalAmountWithGst, broadbandPlan.actualPlanCharges,
                    broadbandPlan.crmID, broadbandPlan.calculatedActivationCost,
                    broadbandPlan.calculatedPrice, broadbandPlan.actualPaymentCharges,
                    broadbandPlan.topUpDetails, broadbandPlan.meshes,
                )
                plan.serviceType = ServiceType.BROADBAND.serviceType
                plan.uniquePlanId = plan.planCode
                plan.unitPrice = plan.calculatedPrice
                plan.ldapCode = broadbandPlan.crmID
                plan.activationCost = broadbandData.activationCost
                plan.arpActivationCost = broadbandData.arpActivationCost
                plan.cPlanName = broadbandPlan.planDescription
                addonBBPlan.add(plan)
            }
            catalogServices.add(
                CatalogService(
                    ServiceType.BROADBAND.serviceType,
                    addonBBPlan,
                ),
            )
        }
    }

//Broadband Postpaid listing
    if ("telemedia_postpaid".equals(filter, true)) {
        postpaidBroadband.data?.let { postpaidBroadbandData ->

            postpaidBroadbandData.broadBandPlans?.let { broadbandPlans ->
                val addonBBPlan by lazy { ArrayList<BroadbandPlans>() }
                broadbandPlans.forEach { broadbandPlan ->
                    val plan = BroadbandPlans(
                        broadbandPlan.planDescription, broadbandPlan.planCode,
                        broadbandPlan.billPlanSpeed, broadbandPlan.billPlanQuota,
                        broadbandPlan.postFupSpeed, broadbandPlan.perMonthCharge,
                        broadbandPlan.billPlanRental, broadbandPlan.rentalType,
                        broadbandPlan.arpRentalMonth, broadbandPlan.totalArpAmount,
                        broadbandPlan.discountPercentage, broadbandPlan.schemeId,
                        broadbandPlan.totalAmountWithGst, broadbandPlan.actualPlanCharges,
                        broadbandPlan.crmID, broadbandPlan.calculatedActivationCost,
                        broadbandPlan.calculatedPrice, broadbandPlan.actualPaymentCharges,
                        broadbandPlan.topUpDetails, broadbandPlan.meshes,
                    )
                    plan.serviceType = ServiceType.BROADBAND.serviceType
                    plan.uniquePlanId = plan.planCode
                    plan.unitPrice = plan.calculatedPrice
                    plan.ldapCode = broadbandPlan.crmID
                    plan.activationCost = postpaidBroadbandData.activationCost
                    plan.arpActivationCost = postpaidBroadbandData.arpActivationCost
                    plan.cPlanName = broadbandPlan.planDescription

                    addonBBPlan.add(plan)
                }
                catalogServices.add(
                    CatalogService(
                        ServiceType.BROADBAND.serviceType,
                        addonBBPlan,
                    ),
                )
            }
        }
    }

//DTH Listing
    dth?.let { dth ->
        val dthPlans = arrayListOf<CatalogData>()
        // This writes the caller's pinCode into the response object itself, replacing any value it
        // had, including with null.
        dth.data?.pinCode = pinCode
        // With no set-top box details or no pin code, the DTH list holds a single all-null entry
        // tagged only with the DTH type.
        if (dth.data?.stbDetails == null || dth.data?.pinCode.isNullOrEmpty()) {
            val dthPlan: CatalogData = DthPlans(null, null, null, null, null)
            dthPlan.serviceType = ServiceType.DTH.serviceType
            dthPlans.add(dthPlan)
        } else {
            // Only boxes whose stbType contains "HD SMART" or "ANDROID T", ignoring case, are
            // kept. If none match, the DTH service is added with an empty list.
            val result = dth.data?.stbDetails?.filter { boxPlan ->
                boxPlan?.stbType?.contains("HD SMART", true) == true ||
                    boxPlan?.stbType?.contains("ANDROID T", true) == true
            }
            result?.forEach {
                val dthPlan = DthPlans(it.stbCategory, it.stbDesc, 0, it.stbType, it.ottEligible)
                dthPlan.serviceType = ServiceType.DTH.serviceType
                dthPlan.uniquePlanId = dthPlan.stbType
                dthPlan.unitPrice = 0.0
                dthPlan.cPlanName = it.stbDesc
                dthPlan.pinCode = dth.data?.pinCode
                dthPlans.add(dthPlan)
            }
        }
        // DTH is keyed by its display name, while home, Xsafe and broadband use serviceType, which
        // is why the filter below checks both forms.
        catalogServices.add(CatalogService(ServiceType.DTH.displayName, dthPlans))
    }

    // Without a filter only the first service is expanded. With a filter, every service whose type
    // equals the filter, or whose display name found through displayNameByType equals it, is
    // expanded, ignoring case. Several services can match, and if none match nothing is expanded.
    if (filter.isNullOrEmpty()) {
        if (catalogServices.size > 0) {
            catalogServices[0].isExpanded = true
        }
    } else {
        catalogServices.forEach {
            if (filter.lowercase().equals(it.serviceType, true) ||
                filter.lowercase().equals(
                    ServiceType.displayNameByType(it.serviceType.uppercase()),
                    true,
                )
            ) {
                it.isExpanded = true
            }
        }
    }

    return catalogServices
}

/**
 * Always returns exactly one HOME service. Unlike buildCatalogServices, the soft-bundle entry is
 * always appended here, and for null or empty data it is the only entry.
 */
internal fun CatalogPlanResponse.HomeResponse.toHomeServices(): ArrayList<CatalogService> {
    val catalogServices = ArrayList<CatalogService>()
    if (this.data.isNullOrEmpty()) {
        val homesPlans = arrayListOf<CatalogData>()
        val softBundlePlan: CatalogData = CatalogHomePlans(null, null, "SOFT_BUNDLE", "SOFT_BUNDLE", "SOFT_BUNDLE", null)
        softBundlePlan.serviceType = ServiceType.HOME.serviceType
        softBundlePlan.serviceSubType = ServiceSubType.SOFT_BUNDLE.serviceSubType
        softBundlePlan.unitPrice = 0.0
        homesPlans.add(softBundlePlan)
        catalogServices.add(
            CatalogService(ServiceType.HOME.serviceType, homesPlans),
        )
    } else {
        val homesPlans = arrayListOf<CatalogData>()
        this.data?.forEach {
            val price = it.bundlePricing?.discountedPrice
            val id = it.plans?.get(0)?.bundleId
            val homePlan: CatalogData =
                CatalogHomePlans(
                    it.plans,
                    it.bundlePricing,
                    it.bundleFamily,
                    it.bundlePlan,
                    it.bundleId,
                    it.bundleBenefits,
                )
            homePlan.serviceType = ServiceType.HOME.serviceType
            homePlan.serviceSubType = ServiceSubType.DEFAULT.displayName
            homePlan.uniquePlanId = id
            homePlan.unitPrice = price
            homePlan.cPlanName = it.bundleId

            homesPlans.add(homePlan)
        }

        // The soft-bundle entry goes after all real bundles and is priced 0.0.
        val softBundlePlan: CatalogData = CatalogHomePlans(null, null, "SOFT_BUNDLE", "SOFT_BUNDLE", "SOFT_BUNDLE", null)
        softBundlePlan.serviceType = ServiceType.HOME.serviceType
        softBundlePlan.serviceSubType = ServiceSubType.SOFT_BUNDLE.serviceSubType
        softBundlePlan.unitPrice = 0.0
        homesPlans.add(softBundlePlan)

        catalogServices.add(CatalogService(ServiceType.HOME.serviceType, homesPlans))
    }
    // The list always has one service at this point, so the HOME service is always returned
    // expanded.
    if (catalogServices.size > 0) {
        catalogServices[0].isExpanded = true
    }
    return catalogServices
}

/**
 * Groups the outstanding split by line of business. The result is a flat list in which each
 * group's header row comes before that group's items, ready for a single adapter.
 */
internal fun OutstandingPaymentResponse.toUi(): OutPayUiModel {
    val paymentList = ArrayList<OutPayItem>()
    // When there is nothing to pay, every amount is zeroed, the id is empty and the item list is
    // empty, whatever the response holds.
    if (payOutstanding.not()) { // Empty state
        return OutPayUiModel(
            0.0, 0,
            "",
            0.0, 0.0, false, 0.0, paymentList,
        )
    }
    // LinkedHashMap keeps the order in which each lob first appears. For example, splits A1, B1,
    // A2 become [A header, A1, A2, B header, B1].
    val itemGroup = LinkedHashMap<String, ArrayList<OutPayItem>>()
    outstandingSplit.forEach {
        val items = itemGroup[it.lob] ?: ArrayList()
        // Each item carries only the first entry of its siList.
        items.add(OutPayItem(it.billedAmount, it.unbilledAmount, it.lob.getLobMapping(), it.siList[0]))
        itemGroup[it.lob] = items
    }

    // Header rows have null amounts and a label made of the mapped lob name plus " Connections".
    itemGroup.forEach {
        val item = OutPayItem(null, null, it.key.getLobMapping() + " Connections", null)
        item.isHeader = true
        paymentList.add(item)
        paymentList.addAll(it.value)
    }

    return OutPayUiModel(
        billedAmount, homeBillDueDate, homeId,
        outstandingAmount, outstandingAmountAfterDueDate, payOutstanding, unbilledAmount,
        paymentList,
    )
}

/**
 * Success needs both conditions: the result, read as a string, equals one of the two literals
 * ignoring case, and status.code is exactly "200". For example, a matching result with code "201"
 * yields status "201" and the server message.
 */
internal fun OtpResponse.toOtpResult(): OtpResult {
    val status = this.status
    // A response without a status object maps to status "500" with no message.
    if (status != null) {
        return if ((
                result.toString().equals("otp-success001", true) ||
                    result.toString().equals("otp-success002", true)
                ) &&
            status.code == "200"
        ) {
            OtpResult().also {
                it.status = "200"
                it.message = status.message
            }
        } else {
            OtpResult().also {
                it.status = status.code ?: "500"
                it.message = status.message
            }
        }
    } else {
        return OtpResult().also { it.status = "500" }
    }
}

/**
 * Unlike toOtpResult, only status.code is examined and result is ignored. The code
 * "OTP-SUCCESS001" yields "200", while a null code fails all three comparisons and yields "500".
 */
internal fun OtpResponse.toOtpResultByCode(): OtpResult {
    val status = this.status
    if (status != null) {
        return if (!status.code.equals("otp-success001", true) &&
            !status.code.equals("otp-success002", true) &&
            status.code != "200"
        ) {
            OtpResult().also {
                it.status = status.code ?: "500"
                it.message = status.message
            }
        } else {
            OtpResult().also {
                it.status = "200"
                it.message = status.message
            }
        }
    } else {
        return OtpResult().also { it.status = "500" }
    }
}

internal fun OrderStatusDetailsResponse.toUi(): ArrayList<OrderStatusDetails> {
    if (httpStatusCode != 200 || (successResponse == null && result == null)) {
        throw GenericException(errorResponse?.description ?: "Something went wrong. Please try again.")
    }
    // successResponse is preferred; result is used only when successResponse is null, and the
    // check above guarantees that at least one of them is present.
    return successResponse ?: result!!
}

/**
 * Builds a table in the fixed order voice, messaging, data, roaming and video. Each non-empty
 * category adds a header row flagged true with the column titles, followed by its rows; null or
 * empty categories add nothing. For example, two voice rows and one data row give [Voice header,
 * v1, v2, Data header, d1].
 */
internal fun TariffDetailResponse.toItemClass(): ArrayList<TariffDetails> {
    if (httpStatusCode != 200 || (successResponse == null && result == null)) {
        throw GenericException(errorResponse?.description ?: "Something went wrong. Please try again.")
    }
    val tariffData = successResponse ?: result
    val tariffDetailsArrayList = ArrayList<TariffDetails>()
    tariffData?.let {
        if (!it.voice.isNullOrEmpty()) {
            tariffDetailsArrayList.add(TariffDetails("Voice", "Local", "STD", "Price", true))
            tariffDetailsArrayList.addAll(it.voice)
        }
        if (!it.message.isNullOrEmpty()) {
            tariffDetailsArrayList.add(TariffDetails("Messaging", "Local", "STD", "Price", true))
            tariffDetailsArrayList.addAll(it.message)
        }
        if (!it.data.isNullOrEmpty()) {
            tariffDetailsArrayList.add(TariffDetails("Data", "Local", "STD", "Price", true))
            tariffDetailsArrayList.addAll(it.data)
        }
        if (!it.roaming.isNullOrEmpty()) {
            tariffDetailsArrayList.add(TariffDetails("Roaming", "Local", "STD", "Price", true))
            tariffDetailsArrayList.addAll(it.roaming)
        }
        if (!it.video.isNullOrEmpty()) {
            tariffDetailsArrayList.add(TariffDetails("Video", "Local", "STD", "Price", true))
            tariffDetailsArrayList.addAll(it.video)
        }
    }
    return tariffDetailsArrayList
}

/**
 * Here connectionDataList is compared as a code string. On success the status becomes "200" and
 * the matched value is kept in code. On failure the value itself, or "500" when it is null,
 * becomes the status and code is left unset.
 */
internal fun XsafeSlotBookingOtpResponse.toOtpResult(): OtpResult {
    return if (connectionDataList != null &&
        (
            connectionDataList.equals("otp-success001", true) ||
                connectionDataList.equals("otp-success002", true) ||
                connectionDataList == "200"
            )
    ) {
        OtpResult().also {
            it.status = "200"
            it.message = message
            it.code = connectionDataList
        }
    } else {
        OtpResult().also {
            it.status = connectionDataList ?: "500"
            it.message = message
        }
    }
}

/**
 * Throws unless the status is 200 and the data is present; the msisdn passed in is used only when
 * the response has no msidn of its own.
 */
internal fun CheckExistingResponse.toOtpInfo(msisdn: String): OTPInfo {
    if (status != 200 || connectionDataList == null) {
        throw GenericException(message)
    }
    return OTPInfo(status, connectionDataList.message, connectionDataList.code, connectionDataList.msidn ?: msisdn, connectionDataList.requestId, connectionDataList.sentSuccessfully)
}

/**
 * Returns the same response object unchanged, once the status and the profile data have been
 * checked.
 */
internal fun HomesProfileResponse.toUi(): HomesProfileResponse {
    if (status != 200 || homesProfileDataResponse == null) {
        throw GenericException(message)
    }

    return this
}

internal fun RecommendationResponse.toUi(): RecommendationResponse {
    if (status != 200) {
        throw GenericException(message)
    }
    return this
}

/**
 * The inner data is returned only when the status is 200 and the data is present; otherwise the
 * server message is thrown.
 */
internal fun TocEligibilityResponse.toUi(): TocDetailData {
    if (status != 200 || data == null) {
        throw GenericException(message)
    }
    return data
}

/**
 * A 200 response with null data is reported as false rather than as an error.
 */
internal fun PlanUpdateResponse.toUi(): Boolean {
    if (status != 200) {
        throw GenericException(message)
    }
    return data ?: false
}

/**
 * Only the HTTP status is checked here; successResponse is returned as received.
 */
internal fun CoipAddOnFeasibilityResponse.toItemClass(): CoipAddOnFeasibilityResult {
    if (httpStatusCode != 200) {
        throw GenericException(
            errorResponse?.description ?: "Something went wrong. Please try again.",
        )
    }
    return successResponse
}

/**
 * Unlike the COIP mapper, this one also throws when a 200 response has no successResponse.
 */
internal fun FreeAddonResponse.toItemClass(): FreeAddonResult {
    if (httpStatusCode != 200 || successResponse == null) {
        throw GenericException(
            errorResponse?.description ?: "Something went wrong. Please try again.",
        )
    }
    return successResponse
}

/**
 * The postpaid plan list is returned as received once the HTTP status is 200; it is not wrapped
 * into catalog services.
 */
internal fun PostpaidPlansResponse.toListing(): ArrayList<CatalogPlanResponse.PostpaidResponse.PostpaidData> {
    if (httpStatusCode != 200) {
        throw GenericException(
            errorResponse?.description ?: "Something went wrong. Please try again.",
        )
    }
    return successResponse
}

/**
 * Throws the server message unless the status is 200 and the saved data is present.
 */
internal fun CartSaveResponse.toItemClass(): CartSaveData {
    if (status != 200 || data == null) {
        throw GenericException(message)
    }
    return data
}

/**
 * Same shape as toHomeServices, but reads the homes section: one expanded HOME service whose last
 * entry is always the soft-bundle entry.
 */
internal fun RecommendationPlanResponse.toCatalogServices(): ArrayList<CatalogService> {
    val catalogServices = ArrayList<CatalogService>()
    if (homes.data.isNullOrEmpty()) {
        val homesPlans = arrayListOf<CatalogData>()
        val softBundlePlan: CatalogData = CatalogHomePlans(null, null, "SOFT_BUNDLE", "SOFT_BUNDLE", "SOFT_BUNDLE", null)
        softBundlePlan.serviceType = ServiceType.HOME.serviceType
        softBundlePlan.serviceSubType = ServiceSubType.SOFT_BUNDLE.serviceSubType
        softBundlePlan.unitPrice = 0.0
        homesPlans.add(softBundlePlan)
        catalogServices.add(
            CatalogService(ServiceType.HOME.serviceType, homesPlans),
        )
    } else {
        val homesPlans = arrayListOf<CatalogData>()
        homes.data.forEach {
            val price = it.bundlePricing?.discountedPrice
            val id = it.plans?.get(0)?.bundleId
            val homePlan: CatalogData =
                CatalogHomePlans(
                    it.plans,
                    it.bundlePricing,
                    it.bundleFamily,
                    it.bundlePlan,
                    it.bundleId,
                    it.bundleBenefits,
                )
            homePlan.serviceType = ServiceType.HOME.serviceType
            homePlan.serviceSubType = ServiceSubType.DEFAULT.displayName
            homePlan.uniquePlanId = id
            homePlan.unitPrice = price
            homePlan.cPlanName = it.bundleId

            homesPlans.add(homePlan)
        }

        val softBundlePlan: CatalogData =
            CatalogHomePlans(null, null, "SOFT_BUNDLE", "SOFT_BUNDLE", "SOFT_BUNDLE", null)
        softBundlePlan.serviceType = ServiceType.HOME.serviceType
        softBundlePlan.serviceSubType = ServiceSubType.SOFT_BUNDLE.serviceSubType
        softBundlePlan.unitPrice = 0.0
        homesPlans.add(softBundlePlan)

        catalogServices.add(CatalogService(ServiceType.HOME.serviceType, homesPlans))
    }
    if (catalogServices.size > 0) {
        catalogServices[0].isExpanded = true
    }
    return catalogServices
}

/**
 * Builds the normal catalog and then appends a PLAN_CHANGE service. That service is added after
 * the expansion step inside buildCatalogServices, so no filter ever expands it.
 */
internal fun CatalogPlanResponse.getCatalogServicesWithPlanChange(
    filter: String?,
    pincode: String?,
    addSoftBundle: Boolean,
    simswap: Boolean,
    xsafe: Boolean,
): ArrayList<CatalogService> {
    val catalogServices = buildCatalogServices(
        filter,
        pincode,
        addSoftBundle,
        simswap,
        xsafe,
    )
    // Unlike the other soft-bundle entries, this one carries the HOME service type as its family,
    // plan and id, and is marked as a plan change.
    val planChangeList = arrayListOf<CatalogData>()
    val softBundlePlan: CatalogData = CatalogHomePlans(
        null,
        null,
        ServiceType.HOME.serviceType,
        ServiceType.HOME.serviceType,
        ServiceType.HOME.serviceType,
        null,
    )
    softBundlePlan.serviceType = ServiceType.HOME.serviceType
    softBundlePlan.serviceSubType = ServiceSubType.SOFT_BUNDLE.serviceSubType
    softBundlePlan.isPlanChange = true
    softBundlePlan.unitPrice = 0.0
    planChangeList.add(softBundlePlan)
    // PLAN_CHANGE is always the last service in the returned list.
    catalogServices.add(CatalogService(ServiceType.PLAN_CHANGE.displayName, planChangeList))
    return catalogServices
}

/**
 * For DTH, the product type starts the text. For broadband, data is put in front and speed is
 * added at the end, joined by " | ". For example, resources speed=100 then data=50 give "50 GB
 * data | Upto 100 Mbps speed".
 */
internal fun HomePlans.getPlanDescription(): String {
    var desc: String = ""
    // DTH plans take only their product type, because the data and speed cases below apply only to
    // broadband.
    if (lob.equals(ServiceType.DTH.serviceType, true)) {
        desc = this.prodType ?: ""
    }
    this.plan?.resources?.forEach {
        when (it.name) {
            "data" -> {
                if (lob.equals(
                        ServiceType.BROADBAND.serviceType,
                        true,
                    )
                ) {
                    desc = desc.let { description ->
                        if (description.isEmpty()) {
                            it.value + " GB data"
                        } else {
                            "${it.value} GB data | $description"
                        }
                    }
                }
            }
            "speed" -> {
                if (lob.equals(
                        ServiceType.BROADBAND.serviceType,
                        true,
                    )
                ) {
                    desc = desc.let { description ->
                        if (description.isEmpty()) {
                            "Upto ${it.value} Mbps speed"
                        } else {
                            "$description | Upto ${it.value} Mbps speed"
                        }
                    }
                }
            }

            "fourGData" -> {
                if (lob.equals(
                        ServiceType.POSTPAID.serviceType,
                        true,
                    )
                ) {
                    // Postpaid four-G data is added with no separator, so repeated entries of this
                    // resource run together.
                    desc += "${it.value} mobile data"
                }
            }
        }
    }
    return desc
}

/**
 * Mutates and returns the same list: the first BROADBAND service's plans are replaced by one entry
 * priced 0.0, and the list is unchanged when there is no such service.
 */
internal fun ArrayList<CatalogService>.addBroadbandData(): ArrayList<CatalogService> {
    val addonBroadband by lazy { arrayListOf<BroadbandPlans>() }
    val broadbandPlan = BroadbandPlans(calculatedPrice = 0.0)
    broadbandPlan.serviceType = ServiceType.BROADBAND.serviceType
    addonBroadband.add(broadbandPlan)

    // firstOrNull means that when two BROADBAND services exist, only the first one is replaced.
    this.firstOrNull { it.serviceType == ServiceType.BROADBAND.serviceType }?.catalogDatum = addonBroadband
    return this
}

/**
 * Produces label-value rows in the order each label is first added. For example, plans [BROADBAND,
 * DTH] give a Connections row of "Broadband, Dth" followed by the resource rows. Writing an
 * existing key again keeps its position and replaces its value.
 */
internal fun CatalogHomePlans.toCatalogPlanDetails(): ArrayList<CatalogPlanDetails> {
    val catalogPlanDetailList by lazy { arrayListOf<CatalogPlanDetails>() }
    val connectionsMap by lazy {
        linkedMapOf<String, String>()
    }
    // Plans with any other lob add nothing to Connections, but their resources are still passed to
    // putPlanDetails.
    this.plans?.forEach {
        when (it.lob) {
            ServiceType.DTH.serviceType -> {
                // The Dth type row holds the product type of the last DTH plan, and an empty
                // string when that type is null.
                connectionsMap.put("Connections", connectionsMap["Connections"]?.let { "$it, Dth" } ?: "Dth")
                connectionsMap.put("Dth type", it.prodType ?: "")
            }

            ServiceType.BROADBAND.serviceType -> {
                connectionsMap.put("Connections", connectionsMap["Connections"]?.let { "$it, Broadband" } ?: "Broadband")
            }

            ServiceType.POSTPAID.serviceType -> {
                connectionsMap.put("Connections", connectionsMap["Connections"]?.let { "$it, Postpaid" } ?: "Postpaid")
            }
        }
        // putPlanDetails matches lob against the literals "TELEMEDIA" and "POSTPAID", not against
        // the ServiceType values used in the when above.
        putPlanDetails(it.plan?.resources, it.lob, connectionsMap)
    }

    // Every map entry, Connections and Dth type included, becomes one CatalogPlanDetails row.
    connectionsMap.forEach {
        catalogPlanDetailList.add(CatalogPlanDetails(it.key, it.value))
    }

    return catalogPlanDetailList
}

/**
 * Writes into the caller's map, so when several plans share a resource name the last plan's value
 * wins. Resource names not listed here are ignored.
 */
internal fun putPlanDetails(
    resources: ArrayList<HomePlans.Plan.Resources>?,
    lob: String?,
    planDetailsMap: HashMap<String, String>,
) {
    resources?.forEach {
        when (it.name) {
            "data" -> {
                if (lob == "TELEMEDIA") {
                    planDetailsMap.put("Broadband data", it.value + " GB")
                }
            }
            "speed" -> {
                if (lob == "TELEMEDIA") {
                    planDetailsMap.put("Broadband speed", "Up to ${it.value} Mbps")
                }
            }
            "amazonPrime" -> {
                // Only the exact lowercase string "true" adds the benefit row; any other value,
                // such as "TRUE", adds nothing.
                if (it.value == "true") {
                    planDetailsMap.put("Amazon Prime", "Free")
                }
            }
            "netflix" -> {
                if (it.value == "true") {
                    planDetailsMap.put("Netflix", "Free")
                }
            }
            "fourGData" -> {
                if (lob == "POSTPAID") {
                    // The value is turned into text with toString(), and no unit is added.
                    planDetailsMap.put("Postpaid mobile data", it.value.toString())
                }
            }
        }
    }
}
