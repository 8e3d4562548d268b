package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.ConfigData
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile.SiData
import com.cyvobex.cart_common.domain.sharedmodels.ServicePlan
import com.cyvobex.cart_common.domain.sharedmodels.isHomeDiscovery
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.cyvobex.utility.getLobMapping
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AddConnectionUseCase
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.DthGtmLiveStatusUseCase
import unnamed.LazyProperty
import unnamed.SoftBundleValidationRequest
import unnamed.SubItemViewModel
import unnamed.getOrCreatePlanAttributes

open class AddConnectionViewModel(
    private val repository: AddConnectionUseCase,
    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    private val analyticsHelper: DthGtmLiveStatusUseCase,
    internal val connectionService: LazyProperty<ConnectionService>
) : SubItemViewModel() {
    private var leadId: String? = null
    private var productName: String? = null

    private fun validateHomesPlanChange(cartSubItem: CartSubItem) {
        var hasRemovePostCart = 0
        getRealCartSubItem().childCartSubItems?.let { cartSubItems ->
            var isPriorAddPlan = true
            cartSubItems.forEach {
                if (it.isSelected) {
                    hasRemovePostCart++
                }
                if (!isPriorAddPlan || it.connectionType != "NEW") {
                    isPriorAddPlan = false
                }
            }
        }
        // The homes validation request is sent only when more than one child sub-item is selected.
        // With zero or one selected, nothing happens.
        if (hasRemovePostCart > 1) {
            executeJob {
                globalStateData.value = GlobalState(State.LOADING, "")
                val homesPlanChangeRequest = withContext(Dispatchers.IO) {
                    HomesPlanChangeRequest(this@AddConnectionViewModel)
                }
                val apiResponseStateObject = adapterRepository().validateHome(
                    homesPlanChangeRequest
                )
                updateGlobalState(
                    apiResponseStateObject,
                    HomesPlanChangeResponseHandler(this@AddConnectionViewModel, cartSubItem)
                )
            }
        }
    }

    private fun verifyCombinedCase(cartId: String, subItemId: String, index: Int) {
        val appendSubitem = getCartSubItemAt(index)
        appendSubitem?.let {
            // Runs the combined journey when subServiceName is null, or when it matches none of
            // DONGLE_COIP, DONGLE_RETAIL or COIP (ignoring case) and does not contain "add" in any
            // case. For example, "AddOn" skips it.
            if ((!it.subServiceName.equals(
                    ServiceSubType.DONGLE_COIP.displayName,
                    true
                ) && !it.subServiceName.equals(
                    ServiceSubType.DONGLE_RETAIL.displayName,
                    true
                ) && !it.subServiceName.equals(
                    ServiceSubType.COIP.displayName,
                    true
                )) && it.subServiceName != null && !it.subServiceName!!.contains("add", true)
                || it.subServiceName == null
            ) {
                executeJob {
                    // The "combinedcase" tag lets observers tell this loading state apart from the
                    // untagged ones.
                    globalStateData.value = GlobalState(State.LOADING, "", tag = "combinedcase")
                    val apiResponseStateObject = adapterRepository().getCombinedJourney(
                        cartId, subItemId
                    )
                    updateGlobalState(
                        apiResponseStateObject,
                        CombinedJourneyResponseHandler(this@AddConnectionViewModel, index)
                    )
                }
            }
        }
    }

    private fun processHomeDiscovery(item: CartItem) {
        item.cartSubItems.forEach { subitem ->
            subitem.tasks?.forEach { task ->
                if (task.type == "DISCOVERY" && task.status == "Closed") {
                    subitem.isSelected = true
                }
            }
        }

        if (isHomeDiscovery(getRealCartSubItem())) {
            // Discovery is fetched again only when no sub-item has a homes order placed, the item
            // is a soft bundle, and isDiscoveryDone is not true. A missing flag counts as not
            // done. Nothing is fetched when alternatePhoneNo is null.
            val placedHomesOrder = item.cartSubItems.firstOrNull { it.isHomesOrderPlaced == true }
            if (placedHomesOrder == null) {
                if (getRealCartSubItem().subServiceName?.equals(
                        ServiceSubType.SOFT_BUNDLE.serviceSubType,
                        true
                    ) == true
                ) {
                    val isDiscoveryDone =
                        getRealCartSubItem().cartSubItemAttributes?.get("isDiscoveryDone") as Boolean?

                    if (isDiscoveryDone != true) {
                        item.alternatePhoneNo?.let { phoneNo ->
                            fetchCartSubItem(phoneNo, populateExtraItems = true)
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun enrichPlanDetails(item: CartItem, configData: ConfigData): CartItem {
        item.cartSubItems.forEach { subitem ->
            val existingHashMap = (subitem.planDetails ?: HashMap())
            if ("postpaid".equals(subitem.serviceName, true)) {
                // brand becomes "" when the plan entry or its serviceAccountType is missing.
                val serviceAccountType =
                    ((existingHashMap["plan"] as Map<String, String>?)?.get("serviceAccountType")
                        ?: "")
                existingHashMap["brand"] = serviceAccountType
            } else if (subitem.serviceName?.let { getLobMapping(it) }.equals("broadband", true)) {
                    // If several top-up entries share the planId, the last one wins.
                    configData.TOPUP_DETAILS?.forEach { topupDetails ->
                            subitem.planId?.let { planId ->
                                if (planId == topupDetails.planId) {
                                    existingHashMap["topUpDetails"] = topupDetails.topUpDetails
                                }
                            }
                        }
                } else if ("dth".equals(subitem.serviceName, true)) {
                existingHashMap["stbDetails"] = configData.DTH_BOX_PRICES
            }
            subitem.planDetails = existingHashMap
        }
        return item
    }

    private fun findSiDataByLob(
        selectedMobileNumber: String, lob: String
    ): Pair<String, List<SiData>?>? {
        // Returns null for a blank lob or an unknown number. The pair holds a null list when the
        // profile has no siList, and an empty list when no SI matches the lob.
        return if (lob.isNotBlank() && getProfileMap().containsKey(
                selectedMobileNumber
            )
        ) {
            var listOfSiData: MutableList<SiData>? = null
            getProfileMap()[selectedMobileNumber]?.siList?.let { siList ->
                listOfSiData = mutableListOf()
                siList.forEach {
                    if (getLobMapping(it.lob) == lob) {
                        listOfSiData?.add(it)
                    }
                }
            }
            Pair(selectedMobileNumber, listOfSiData)
        } else null
    }


    private fun applyExistingPlan(
        item: CartSubItem, data: SiData, shouldExecuteSuccess: Boolean
    ) {
        item.connectionType = "EXISTING"
        item.isSelected = true
        item.existingNumber = data.siNumber
        item.siData = data
        // Plan attributes are written only when existingPlanType is present. The name and id may
        // still be null.
        if (data.existingPlanType != null) {
            item.getOrCreatePlanAttributes()["existingPlanType"] = data.existingPlanType
            item.getOrCreatePlanAttributes()["servicePlanName"] = data.plan?.servicePlanName
            item.getOrCreatePlanAttributes()["servicePlanId"] = data.plan?.servicePlanId
        }
        if (data.upgradeRequired == true) {
            item.getOrCreatePlanAttributes()["isStbUpgrade"] = true
            // item.plan must be non-null whenever the SI requires an upgrade.
            item.plan!!.prodType = data.newStbType
        }
        if (data.lob.equals(ServiceType.DTH.serviceType, true)) {
            item.getOrCreatePlanAttributes()["fixedPlanLenientAllowed"] =
                data.fixedPlanLenientAllowed
            // gtmLive is stored as false when the SI plan or its flag is missing. It is skipped
            // when planDetails has no "plan" entry.
            val plan = item.planDetails?.get("plan") as LinkedTreeMap<String, Any?>?
            plan?.put("gtmLive", data.plan?.gtmLive == true)
        }
        // Exactly one of the success and loading states is set to true.
        if (shouldExecuteSuccess) {
            successStateOut().value = true
        } else {
            loadingStateOut().value = true
        }
    }

    fun selectExistingConnection(
        selectedPlanPos: Int,
        isExistingConnection: Boolean,
        siData: SiData?,
        isPrimary: Boolean,
        isFixedPlan: Boolean,
        isSkipFeasibility: Boolean,
        isLegacyFlow: Boolean,
        leadMobileNumber: String?,
        isSkipPlanCheck: Boolean
    ) {
        getCartSubItemAt(selectedPlanPos)?.let { item ->
            item.leadMobileNumber = leadMobileNumber
            // isSkipFeasibility is used only by the legacy flow, and isSkipPlanCheck only by the
            // other.
            if (isLegacyFlow) {
                setConnectionFlow(
                    isExistingConnection, siData, isPrimary, isFixedPlan, isSkipFeasibility, item
                )
            } else {
                updateExistingConnection(
                    isExistingConnection, siData, isPrimary, isFixedPlan, item, isSkipPlanCheck
                )
            }
        }
    }

    fun setLeadDetails(leadId: String, productName: String) {
        this.leadId = leadId
        this.productName = productName
    }

    fun removeDthExistingHomePlan(cartSubItem: CartSubItem) {
        // When homesSiId is null, no request is made.
        cartSubItem.homesSiId?.let {
            executeJob {
                globalStateData.value = GlobalState(State.LOADING, "")
                // Only the part before the first hyphen is sent. For example, "123-ABC" becomes
                // "123". A value with no hyphen is sent whole.
                val homesSiId = cartSubItem.homesSiId?.split("-")?.get(0)
                val apiResponseStateObject =
                    dthRemoveUseCaseOf(this@AddConnectionViewModel).getDTHRemoveExistingHomePlanData(
                        homesSiId
                    )
                updateGlobalState(
                    apiResponseStateObject,
                    RemovePlanMasterDataCallback(this@AddConnectionViewModel)
                )
            }
        }
    }

    protected open fun validateSoftBundleChildren(
        cartSubItem: CartSubItem,
        softBundleValidationReqModel: SoftBundleValidationRequest
    ) {
        // These sets are seeded from the real cart sub-item's existing plan, not from the
        // cartSubItem argument.
        val existingConnections = HashSet<String>()
        val existingChildConnections = HashSet<String>()
        val existingItems = ArrayList<ServicePlan>()
        getRealCartSubItem().existingPlan?.let { existingPlan ->
            existingConnections.addAll(existingPlan.existingSiList)
            existingPlan.existingChildSiList?.let { existingChildConnections.addAll(it) }
            existingItems.addAll(existingPlan.bundledServices)
        }

        // childCartSubItems and each child's serviceName must be non-null. Children are numbered
        // from 1.
        cartSubItem.childCartSubItems!!.forEachIndexed { idx, childItem ->
            addServiceToValidationRequest(
                cartSubItem, childItem, childItem.serviceName!!, idx + 1,
                softBundleValidationReqModel, existingConnections, existingChildConnections,
                existingItems, getRealCartSubItem().existingPlan?.bundleId
            )
        }

        // Removals come from the argument's existing plan, but the bundleId always comes from the
        // real sub-item.
        cartSubItem.existingPlan?.let {
            addRemovalBundleServices(
                it, softBundleValidationReqModel, existingConnections,
                getRealCartSubItem().existingPlan?.bundleId
            )
        }

        // Existing bundle services are added only when the real plan lists child SIs.
        if (existingChildConnections.size > 0) cartSubItem.existingPlan?.let {
            addExistingBundleServices(
                it, softBundleValidationReqModel, existingChildConnections,
                getRealCartSubItem().existingPlan?.bundleId
            )
        }
    }



}
