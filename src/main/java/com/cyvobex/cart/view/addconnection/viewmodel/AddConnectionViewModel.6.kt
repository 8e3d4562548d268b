package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.ServicePlan
import com.cyvobex.cart_common.domain.sharedmodels.Si
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import unnamed.ResourceEntry
import unnamed.SoftBundleValidationRequest
import unnamed.SubItemViewModel
import unnamed.getBundleIdForService

/**
 * Builds entries of a soft-bundle validation request from cart sub-items, one service entry per
 * connection.
 */
open class AddConnectionViewModel : SubItemViewModel() {


    private var homesId: String? = null
    private var defaultDthPincode: String? = null



    /**
     * Adds at most one entry to softBundleValidationReqModel.services and may remove siNumber from
     * existingConnections. parentItem.alternatePhoneNo must be non-null on both paths, or the !!
     * throws.
     */
    protected fun addServiceToValidationRequest(
        parentItem: CartSubItem,
        lobItem: CartSubItem,
        serviceName: String,
        siN: Int,
        softBundleValidationReqModel: SoftBundleValidationRequest,
        existingConnections: HashSet<String>,
        existingChildConnections: HashSet<String>,
        changePlanList: ArrayList<ServicePlan>?,
        planId: String?
    ) {
        // No SI yet: the connection is new and its plan is added to the bundle
        if (lobItem.siData == null &&
            (lobItem.cartSubItemAttributes?.get("homesSiId") as String?).isNullOrBlank()
        ) {
            val sbPlan = lobItem.sbPlan ?: lobItem.plan
            val planMap = lobItem.planDetails?.get("plan") as Map<String, Any?>?
            val pId = if (lobItem.serviceName != ServiceType.DTH.serviceType) {
                // Non-DTH plans are keyed by their unique plan id, DTH plans by planCode. Each
                // falls back to "" when no source has a value.
                sbPlan?.uniquePlanId ?: lobItem.planId ?: planMap?.get("servicePlanId") as String? ?: ""
            } else {
                sbPlan?.attributes?.get("planCode") as String?
                    ?: sbPlan?.planCode
                    ?: lobItem.cartSubItemAttributes?.get("planCode") as String?
                    ?: lobItem.planId
                    ?: ""
            }

            val servicePlanName = sbPlan?.planName ?: planMap?.get("servicePlanName") as String? ?: ""
            val serviceItem = SoftBundleValidationRequest.ServiceEntry(
                parentItem.alternatePhoneNo!!,
                serviceName,
                "NEW"
            )
            // New connections are always sent as ADD. Existing ones become PLAN_CHANGE only when
            // their selection changed.
            serviceItem.bundleType = "ADD"
            val servicePlanArray = ArrayList<Plan>()
            val resources = planMap?.get("resources") as List<Map<String, Any?>>?
            val servicePlan = Plan(
                pId, servicePlanName, ResourceEntry(
                    "cost",
                    "monthly", lobItem.itemPrice.toString()
                )
            )
            // The plan type is looked up in the plan map first, then the bundle plan, then the
            // item's own sub-service type.
            var spt = planMap?.get("servicePlanType") as String?
            if (spt == null) {
                spt = sbPlan?.serviceSubType
                if (spt == null) {
                    spt = lobItem.subServiceType
                }
            }
            servicePlan.servicePlanType = spt
            var ldapCode = sbPlan?.ldapCode
            if (ldapCode == null) {
                ldapCode = planMap?.get("ldapCode") as String?
            }
            servicePlan.ldapCode = ldapCode
            servicePlan.resources = ArrayList()

            when {
                sbPlan?.serviceType == ServiceType.DTH.serviceType ||
                        lobItem.serviceName == ServiceType.DTH.serviceType -> {
                    servicePlan.servicePlanUserType = "PARENT"
                    // For a new DTH connection the set-top box code falls back to "HD" when no
                    // source names one.
                    val stbType = lobItem.planDetails?.get("stbCategory") as String?
                        ?: sbPlan?.resourcesMap?.stbCode
                        ?: resources?.find { it.containsValue("stbCode") }?.get("value") as String?
                        ?: (lobItem.cartSubItemAttributes?.get("resourcesMap") as Map<String, Any?>?)
                            ?.get("stbCode") as String?
                        ?: "HD"
                    servicePlan.resources!!.add(
                        ResourceEntry("stbCode", value = stbType)
                    )
                    // Set up offers and language data for DTH service
                    servicePlan.offers = getOTT(sbPlan?.attributes, lobItem.cartSubItemAttributes)
                    setLangData(servicePlan, sbPlan?.attributes, lobItem.cartSubItemAttributes)
                    // A new DTH item must carry planDetails, since the !! throws otherwise. The
                    // pincode then falls through the plan attributes, the stored default and the
                    // item attributes before "".
                    serviceItem.pinCode = lobItem.planDetails!!["dthPincode"] as String?
                        ?: lobItem.plan?.attributes?.get("dthPincode") as String?
                        ?: defaultDthPincode
                        ?: lobItem.cartSubItemAttributes?.get("dthPincode") as String?
                        ?: ""
                    var prodType = lobItem.planDetails?.get("stbType") as String?
                    if (prodType == null) {
                        prodType = sbPlan?.prodType
                        if (prodType == null) {
                            // The stbType detail takes precedence over the bundle plan, the
                            // prodType attribute and the prodType detail. "HD_SMART" is used only
                            // when none is set.
                            prodType = lobItem.cartSubItemAttributes?.get("prodType") as String? ?: (lobItem.planDetails?.get("prodType") as String? ?: "HD_SMART")
                        }
                    }
                    serviceItem.prodType = prodType
                    // This must run after serviceItem.pinCode is resolved so the plan carries the
                    // same pincode.
                    servicePlan.pinCode = serviceItem.pinCode
                }

                sbPlan?.serviceType == ServiceType.BROADBAND.serviceType ||
                        lobItem.serviceName == ServiceType.BROADBAND.serviceType -> {
                    val speed = sbPlan?.dslSpeed
                        ?: (resources?.find { it.containsValue("speed") }
                            ?.get("value") as String?)
                    // The speed must be stored on the plan first, because the speed resource below
                    // reads it back from servicePlan.dslSpeed.
                    servicePlan.dslSpeed = speed
                    servicePlan.resources!!.add(
                        ResourceEntry(
                            "data",
                            value = sbPlan?.dslData
                                ?: resources?.find { it.containsValue("data") }
                                    ?.get("value") as String? ?: ""
                        )
                    )
                    servicePlan.resources!!.add(
                        ResourceEntry(
                            "speed",
                            value = servicePlan.dslSpeed ?: ""
                        )
                    )
                    serviceItem.pinCode = lobItem.plan?.pinCode ?: planMap?.get("pinCode") as String?
                    serviceItem.cityName = lobItem.plan?.cityName ?: planMap?.get("cityName") as String?
                }

                (sbPlan?.serviceType == ServiceType.POSTPAID.serviceType ||
                        lobItem.serviceName == ServiceType.POSTPAID.serviceType) && resources != null -> {
                    // containsValue matches the resource whose values include "addOnConnections",
                    // not a key of that name. Only the first such map is added.
                    val resourcesPostPaid =
                        resources?.find { it.containsValue("addOnConnections") }
                    if (resourcesPostPaid != null) {
                        servicePlan.resources!!.add(
                            ResourceEntry(
                                resourcesPostPaid["name"] as String? ?: "",
                                resourcesPostPaid["frequency"] as String?,
                                resourcesPostPaid["value"] as String? ?: ""
                            )
                        )
                    }
                }
            }

            servicePlanArray.add(servicePlan)
            // The parent's plan id takes precedence. Without it, the bundle id is looked up from
            // changePlanList for this service name.
            serviceItem.bundleId = resolveFamilyName(
                softBundleValidationReqModel.bundleFamily,
                parentItem.planId ?: getBundleIdForService(changePlanList, serviceName)
            )
            serviceItem.plans = servicePlanArray
            softBundleValidationReqModel.services.add(serviceItem)
            // Returning here keeps a new connection from also going through the
            // existing-connection path below.
            return
        }

        // The SI comes from siData first, then the homesSiId attribute. If both are null, nothing
        // is added for this item.
        val siNumber = lobItem.siData?.siNumber ?: (lobItem.cartSubItemAttributes?.get(
            "homesSiId") as String?)
        if (siNumber != null) {
            val serviceItem = SoftBundleValidationRequest.ServiceEntry(
                parentItem.alternatePhoneNo!!,
                serviceName,
                "EXISTING"
            )
            val siList = ArrayList<Si>()
            val servicetype = lobItem.serviceName
            // An existing connection is identified by its SI, sent as the primary SI with a
            // category derived from the service name.
            siList.add(Si(siNumber, toConnectionCategory(servicetype ?: ""), "primary"))
            serviceItem.siList = siList
            // siN is sent as text, so 3 becomes "3".
            serviceItem.uniqueIdentifier = siN.toString()

            serviceItem.bundleId = resolveFamilyName(softBundleValidationReqModel.bundleFamily, parentItem.planId ?: planId)
            val siData = lobItem.siData
            if(siData != null){
                // The new set-top box type is sent only when an upgrade is flagged. The
                // lenient-plan flag is copied whenever SI data is present.
                if (siData.upgradeRequired == true) {
                    val newStbType = siData.newStbType
                    serviceItem.prodType = newStbType
                    serviceItem.upgradeRequired = true
                }
                serviceItem.fixedPlanLenientAllowed = siData.fixedPlanLenientAllowed
            }

            var isSelectionChanged = false

            // Removing the SI means a later call with the same SI no longer matches, so only the
            // first such item gets homesId.
            if (existingConnections.contains(siNumber)) {
                serviceItem.homesId = homesId
                existingConnections.remove(siNumber)
                isSelectionChanged = true
            }
            // An existing connection chosen for a hard bundle is sent as a plan change too
            else if (lobItem.connectionType?.equals("EXISTING", true) == true &&
                softBundleValidationReqModel.bundleFamily?.equals(
                    "HARD_BUNDLE",
                    true
                ) == true
            ) {
                isSelectionChanged = true
            }

            if (isSelectionChanged) {
                // A changed selection is sent as a plan change and carries the full plan, built as
                // for a new connection.
                serviceItem.bundleType = ServiceType.PLAN_CHANGE.serviceType
                val sbPlan = lobItem.sbPlan ?: lobItem.plan
                val planMap = lobItem.planDetails?.get("plan") as Map<String, Any?>?
                /*servicePlanId*/
                var pId: String = if (lobItem.serviceName != ServiceType.DTH.serviceType) {
                    sbPlan?.uniquePlanId ?: lobItem.planId ?: planMap?.get("servicePlanId") as String? ?: ""
                } else {
                    sbPlan?.attributes?.get("planCode") as String?
                        ?: sbPlan?.planCode
                        ?: lobItem.cartSubItemAttributes?.get("planCode") as String?
                        ?: lobItem.planId
                        ?: ""
                }

                var servicePlanName = sbPlan?.planName ?: planMap?.get("servicePlanName") as String? ?: ""
                if (softBundleValidationReqModel.bundleFamily.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType, true)) {
                    // Every changePlanList entry whose Primary SI matches overrides the id and
                    // name, so the last match wins. Without a match, the cart values stay.
                    changePlanList?.forEach {
                        val siItem = it.siList?.filter { listItem ->
                            "Primary".equals(listItem.type, true) && listItem.id == siNumber
                        }
                        if (!siItem.isNullOrEmpty()) {
                            pId = it.plan?.servicePlanId ?: pId
                            servicePlanName = it.plan?.servicePlanName ?: servicePlanName
                        }
                    }
                }
                //Cost Details
                var resourceCost: ResourceEntry? = null
                if (softBundleValidationReqModel.bundleFamily.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType, true)) {
                    changePlanList?.forEach {
                        // Unlike the name lookup above, this matches the SI whatever its type, and
                        // the last match wins. frequency falls back to "monthly" and value to the
                        // item price.
                        val siItem = it.siList?.find { listItem -> listItem.id == siNumber }
                        if (siItem != null) {

                            val frequency = it.plan?.cost?.frequency ?: "monthly"
                            val value = it.plan?.cost?.value ?: lobItem.itemPrice.toString()

                            resourceCost = ResourceEntry("cost", frequency, value)
                        }
                    }
                }

                val servicePlanArray = ArrayList<Plan>()
                val resources = planMap?.get("resources") as List<Map<String, Any?>>?

                val servicePlan = Plan(
                    pId,
                    servicePlanName,
                    resourceCost ?: ResourceEntry("cost", "monthly", lobItem.itemPrice.toString())
                )
                var spt = planMap?.get("servicePlanType") as String?
                if (spt == null) {
                    spt = sbPlan?.serviceSubType
                    if (spt == null) {
                        spt = lobItem.subServiceType
                    }
                }
                servicePlan.servicePlanType = spt
                var ldapCode = sbPlan?.ldapCode
                if (ldapCode == null) {
                    ldapCode = planMap?.get("ldapCode") as String?
                }
                servicePlan.ldapCode = ldapCode
                servicePlan.resources = ArrayList()

                when {
                    sbPlan?.serviceType == ServiceType.DTH.serviceType ||
                            lobItem.serviceName == ServiceType.DTH.serviceType -> {
                        servicePlan.servicePlanUserType = "PARENT"
                        // Unlike a new connection, an existing DTH connection falls back to ""
                        // rather than "HD" for the set-top box code.
                        val stbType = lobItem.planDetails?.get("stbCategory") as String?
                            ?: sbPlan?.resourcesMap?.stbCode
                            ?: resources?.find { it.containsValue("stbCode") }?.get("value") as String?
                            ?: (lobItem.cartSubItemAttributes?.get("resourcesMap") as Map<String, Any?>?)
                                ?.get("stbCode") as String?
                            ?: ""
                        servicePlan.resources!!.add(
                            ResourceEntry("stbCode", value = stbType)
                        )
                        setLangData(servicePlan, sbPlan?.attributes, lobItem.cartSubItemAttributes)
                        serviceItem.pinCode = lobItem.planDetails?.get("dthPincode") as String?
                            ?: lobItem.plan?.attributes?.get("dthPincode") as String?
                            ?: defaultDthPincode
                            ?: lobItem.cartSubItemAttributes?.get("dthPincode") as String?
                            ?: ""
                        var prodType = lobItem.planDetails?.get("stbType") as String?
                        if (prodType == null) {
                            prodType = sbPlan?.prodType
                            if (prodType == null) {
                                // Here the final fallback is "" rather than "HD_SMART".
                                prodType = lobItem.cartSubItemAttributes?.get("prodType") as String? ?: (lobItem.planDetails?.get("prodType") as String? ?: "")
                            }
                        }
                        serviceItem.prodType = prodType
                        // This copies the pincode resolved just above, so the order must stay.
                        servicePlan.pinCode = serviceItem.pinCode
                    }

                    sbPlan?.serviceType == ServiceType.BROADBAND.serviceType ||
                            lobItem.serviceName == ServiceType.BROADBAND.serviceType -> {
                        val speed = sbPlan?.dslSpeed ?: (resources?.find { it.containsValue("speed") }
                            ?.get("value") as String?)
                        servicePlan.dslSpeed = speed
                        servicePlan.resources!!.add(
                            ResourceEntry(
                                "data",
                                value = sbPlan?.dslData
                                    ?: resources?.find { it.containsValue("data") }
                                        ?.get("value") as String? ?: ""
                            )
                        )
                        servicePlan.resources!!.add(
                            ResourceEntry(
                                "speed",
                                value = servicePlan.dslSpeed ?: ""
                            )
                        )
                    }

                    (sbPlan?.serviceType == ServiceType.POSTPAID.serviceType ||
                            lobItem.serviceName == ServiceType.POSTPAID.serviceType) && resources != null -> {
                        var resourcesPostPaid = resources?.find { it.containsValue("addOnConnections") }
                        if (resourcesPostPaid != null) {
                            servicePlan.resources!!.add(
                                ResourceEntry(
                                    resourcesPostPaid["name"] as String? ?: "",
                                    resourcesPostPaid["frequency"] as String?,
                                    resourcesPostPaid["value"] as String? ?: ""
                                )
                            )
                        }
                    }
                }

                servicePlanArray.add(servicePlan)
                serviceItem.plans = servicePlanArray

            } else {
                val plan = lobItem.plan
                if (plan?.serviceType == ServiceType.DTH.serviceType) {
                    var gtmLive = false
                    if (softBundleValidationReqModel.bundleFamily.equals(ServiceSubType.SOFT_BUNDLE.serviceSubType, true)) {
                        // For an unchanged soft-bundle DTH connection, only a live gtmLive plan is
                        // sent as a plan change. Otherwise bundleType is left unset.
                        gtmLive = lobItem.siData?.plan?.gtmLive == true
                        if(gtmLive){
                            serviceItem.bundleType = ServiceType.PLAN_CHANGE.serviceType
                        }
                    }

                    // An unchanged DTH connection only carries a plan when the planCode attribute
                    // is present. Other unchanged connections are sent with no plans.
                    if (lobItem.plan?.attributes?.get("planCode") != null) {
                        val servicePlanArray = ArrayList<Plan>()
                        val servicePlan = Plan(
                            lobItem.plan?.attributes?.get("planCode") as String?
                                ?: "",
                            lobItem.plan?.attributes?.get("planName") as String?
                                ?: "",
                            ResourceEntry(
                                "cost",
                                "monthly",
                                (lobItem.plan?.attributes?.get("totalPrice") as Double?)?.toString()
                                    ?: lobItem.itemPrice.toString()
                            )
                        )
                        // Language data for the DTH plan
                        setLangData(servicePlan, lobItem.plan?.attributes, lobItem.cartSubItemAttributes)
                        servicePlanArray.add(servicePlan)
                        serviceItem.plans = servicePlanArray
                    }
                }
            }
            // The entry is built either way but is only added when the SI is not already listed as
            // a child connection.
            if(!existingChildConnections.contains(siNumber))
                softBundleValidationReqModel.services.add(serviceItem)
        }
    }

}
