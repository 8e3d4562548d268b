package com.cyvobex.cart.view.addconnection.viewmodel

import android.os.CountDownTimer
import com.cyvobex.cart.data.models.dth_models_new.DTHAddTopUpDetailsNew
import com.cyvobex.cart.data.models.dth_models_new.DTHSelectedLangList
import com.cyvobex.cart.viewmodel.ViewEvent
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.fromJavaIdentifierToDisplayableString
import com.cyvobex.utility.getLobMapping
import com.cyvobex.utility.isMobileNumber
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import java.util.UUID
import unnamed.ActionData
import unnamed.AddOnComponent
import unnamed.CartData
import unnamed.LazyFactory
import unnamed.LazyProperty
import unnamed.OtpRequestService
import unnamed.SoftBundleValidationRequest
import unnamed.SubItemViewModel

open class AddConnectionViewModel : SubItemViewModel() {

    private var isProcessing = false
    private var hasPendingUpdate = false
    private var cachedKey: String? = null
    private var countDownTimer: CountDownTimer? = null

    private lateinit var gson: Gson
    private lateinit var cartRepository: OtpRequestService
    private lateinit var featureFlags: CartData
    private lateinit var idLiveData: LazyProperty<ArrayList<PrefLanguages>>

    // Connection type chosen for the next step of the connection flow
    private var connectionFlowType: String? = null

    private fun applyPostpaidExistingConnection(item: CartSubItem, position: Int) {
        item.existingNumber?.let { siNumber ->
            if (item.serviceName?.getLobMapping() == ServiceType.POSTPAID.displayName && siNumber.isMobileNumber()) {
                var planType = "retail"
                // Throws ClassCastException if the accountId attribute is present but not a
                // String.
                val accountId = item.siData?.accountNumber ?: item.cartSubItemAttributes?.get("accountId") as String?
                if (item.subServiceName?.startsWith("coip", true) == true) {
                    planType = item.subServiceName!!
                } else {
                    bundledPlanOut().value?.plans?.forEach { plan ->
                        if (plan.accountId == item.siData?.accountNumber) {
                            planType = plan.existingPlan.servicePlanType
                        }
                    }
                }
                // The plan type is written back to the item before the selection is applied.
                item.subServiceName = planType
                applyPlanSelection(siNumber, planType, position, accountId)
            }
        }
    }

    private fun setLangData(selectedPlan: Plan, mp: HashMap<String, Any>?, mp2: HashMap<String, Any>?) {
        // Each key is looked up in mp first and mp2 second, so languages and top-up details may
        // come from different maps.
        val mpList = mp?.get("prefLanguages") ?: mp2?.get("prefLanguages")
        if (mpList != null) {
            val listType = object : TypeToken<ArrayList<DTHSelectedLangList>>() {}.type
            // Round-tripping through JSON turns the untyped map or list into the typed model list.
            val lang = gson.fromJson<ArrayList<DTHSelectedLangList>>(gson.toJson(mpList), listType)
            if (!lang.isNullOrEmpty()) {
                val languages = lang.map { PrefLanguages(it.languageId, it.languageName) }
                selectedPlan.setLanguages(ArrayList(languages))
            }

            // Top-up details are read only when prefLanguages was found.
            val addTopUpList = mp?.get("addTopUpDetails") ?: mp2?.get("addTopUpDetails")
            if (addTopUpList != null) {
                val listType = object : TypeToken<DTHAddTopUpDetailsNew>() {}.type
                val addTopUpDetails = gson.fromJson<DTHAddTopUpDetailsNew>(gson.toJson(addTopUpList), listType)
                val addOnComponents = LazyFactory.create { ArrayList<AddOnComponent>() }

                addTopUpDetails.ADD.forEach {
                    if (it.offerType.equals("VAS", true) || it.offerType.equals("BBP", true)) {
                        addOnComponentsOf(addOnComponents).add(
                            AddOnComponent(
                                tariffId = it.tariffId,
                                offerType = it.offerType,
                                price = it.price!!,
                                desc = it.desc,
                                languages = it.languages
                            )
                        )
                    }
                }

                // Components are set only when at least one matched, so the plan's earlier
                // components stay otherwise.
                if (!addOnComponentsOf(addOnComponents).isNullOrEmpty()) {
                    selectedPlan.setAddOnComponents(addOnComponentsOf(addOnComponents))
                }
                // Offers are cleared whenever top-up details exist, even if no add-on matched.
                selectedPlan.setOffers(null)
            }
        }
    }

    private fun setConnectionFlow(
        isNew: Boolean,
        siData: Profile.SiData?,
        isMnp: Boolean,
        isPtm: Boolean,
        isLead: Boolean,
        item: CartSubItem
    ) {
        // The branches are checked in order, so isNew wins over MNP, MNP over P2P, and P2P over
        // LEAD when several flags are true.
        when {
            isNew -> {
                if (siData != null && siData.siNumber != null) {
                    if (featureFlags.isHomesCancellationEnabled()) {
                        flowSiDataCancellable(item, siData)
                    } else {
                        flowSiData(item, siData)
                    }
                } else {
                    // The error event carries an empty first argument.
                    postViewEvent(ViewEvent.ErrorEvent("", "Error Occured:SI Number not found"))
                }
            }

            isMnp -> {
                connectionFlowType = "MNP"
                loadingStateOut().value = true
            }

            isPtm -> {
                connectionFlowType = "P2P"
                loadingStateOut().value = true
            }

            isLead -> {
                connectionFlowType = "LEAD"
                loadingStateOut().value = true
            }

            else -> {
                connectionFlowType = "NEW"
                loadingStateOut().value = true
            }
        }
    }

    private fun updateExistingConnection(
        isNew: Boolean,
        siData: Profile.SiData?,
        isMnp: Boolean,
        isPtm: Boolean,
        item: CartSubItem,
        isCategoryChanged: Boolean
    ) {
        // Unlike setConnectionFlow, this writes the type onto the item and has no LEAD branch, so
        // a lead falls through to NEW.
        when {
            isNew -> {
                if (siData != null && siData.siNumber != null) {
                    var taskCompleted = false
                    item.tasks?.forEach {
                        if (it.type == "DISCOVERY_V2" && it.status == "Closed") {
                            taskCompleted = true
                        }
                    }

                    // Returns silently with the item untouched when the category changed after a
                    // closed DISCOVERY_V2 task.
                    if (isCategoryChanged && taskCompleted) return

                    if (featureFlags.isHomesCancellationEnabled()) {
                        updateHomesExisting(item, siData, isCategoryChanged)
                    } else {
                        flowSiData(item, siData)
                    }
                } else {
                    postViewEvent(ViewEvent.ErrorEvent("", "Error Occured:SI Number not found"))
                }
            }

            isMnp -> {
                item.connectionType = "MNP"
                item.existingNumber = ""
                loadingStateOut().value = true
            }

            isPtm -> {
                item.connectionType = "P2P"
                item.existingNumber = ""
                loadingStateOut().value = true
            }

            else -> {
                item.connectionType = "NEW"
                item.existingNumber = ""
                loadingStateOut().value = true
            }
        }
    }

    private fun refreshChildSelection(position: Int) {
        if (isProcessing) {
            validateHomesPlanChange(getCartSubItemAt(position))
        } else {
            val newItems = getRealCartSubItem().childCartSubItems?.filter {
                it.connectionType == "EXISTING"
            }

            val availablePlans = getRealCartSubItem().childCartSubItems?.filter {
                !it.isSelected
            }

            // Validation runs only when no child is unselected and at least one is EXISTING. With
            // the family journey, a postpaid child that has children of its own skips it.
            if (isFamilyJourneyEnabled2()) {
                // An out-of-range position gives null, which takes the non-postpaid branch.
                val item = getRealCartSubItem().childCartSubItems?.getOrNull(position)
                if (item?.serviceName.equals(ServiceType.POSTPAID.serviceType, true)) {
                    if (item?.childCartSubItems.isNullOrEmpty() && !newItems.isNullOrEmpty() && availablePlans != null && availablePlans.isEmpty()) {
                        validateHomeExisting(newItems)
                    }
                } else {
                    if (!newItems.isNullOrEmpty() && availablePlans != null && availablePlans.isEmpty()) {
                        validateHomeExisting(newItems)
                    }
                }
            } else if (!newItems.isNullOrEmpty() && availablePlans != null && availablePlans.isEmpty()) {
                validateHomeExisting(newItems)
            }
        }
    }

    private fun startTimer(totalTime: Long, interval: Long) {
        // The old timer is cancelled first so that only one countdown ticks at a time.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownTimer = PlanCountdownTimer(totalTime, interval, this)
        countDownTimer?.start()
    }

    private fun handleHomesItemClick(itemIndex: Int) {
        val item = getCartSubItemAt(itemIndex) ?: return
        val checkSelect = item.isSelected
        if (!checkSelect) {
            // A null connectionType compares as not false, so it is left as is rather than reset
            // to NEW.
            if (item.connectionType?.equals("EXISTING", true) == false && !isHomeCartItem()) {
                item.connectionType = "NEW"
                item.existingNumber = ""
            }

            // Unlike handleItemClick, the STB event is sent only for a home cart state whose order
            // is not placed.
            if (cartItemStateOut().value?.isHome() == true && item.isHomesOrderPlaced != true) {
                getStbEvent().value = ActionData(
                    isHomeCartItem(),
                    serviceName = item.serviceName.orEmpty(),
                    index = itemIndex
                )
            } else {
                processAdditionalStep(itemIndex)
            }
        } else {
            // A selected DTH item whose homesSiId matches the first SI of a bundled service gets
            // an error event and stops there.
            if (isProcessing && item.serviceName.equals(ServiceType.DTH.serviceType, true)) {
                getRealCartSubItem().existingPlan?.bundledServices?.forEach { servicePlan ->
                    val siId = servicePlan.siList?.get(0)?.id
                    if (siId.equals(item.homesSiId)) {
                        getStbEvent().value = ActionData(
                            isHomeCartItem(),
                            serviceName = item.serviceName.orEmpty(),
                            index = itemIndex,
                            cartSubItem = item,
                            errorStatus = true
                        )
                        return
                    }
                }
            }

            getStbEvent().value = ActionData(
                isHomeCartItem(),
                serviceName = item.serviceName.orEmpty(),
                index = itemIndex,
                cartSubItem = item
            )
        }
    }

    private fun handleItemClick(itemIndex: Int) {
        val item = getCartSubItemAt(itemIndex) ?: return
        val checkSelect = item.isSelected
        if (!checkSelect) {
            if (item.connectionType?.equals(
                    "EXISTING", true
                ) == false && !isHomeCartItem()
            ) {
                item.connectionType = "NEW"
                item.existingNumber = ""
            }

            // Whether the order is placed decides the path here, with no check of the home cart
            // state.
            if (item.isHomesOrderPlaced != true) {
                getStbEvent().value = ActionData(
                    isHomeCartItem(),
                    serviceName = item.serviceName.orEmpty(),
                    index = itemIndex
                )
            } else {
                processAdditionalStep(itemIndex)
            }
        } else {
            if (isProcessing && item.serviceName.equals(ServiceType.DTH.serviceType, true)) {
                getRealCartSubItem().existingPlan?.bundledServices?.forEach { servicePlan ->
                    val siId = servicePlan.siList?.get(0)?.id
                    if (siId.equals(item.homesSiId)) {
                        getStbEvent().value = ActionData(
                            isHomeCartItem(),
                            serviceName = item.serviceName.orEmpty(),
                            index = itemIndex,
                            cartSubItem = item,
                            errorStatus = true
                        )
                        return
                    }
                }
            }

            getStbEvent().value = ActionData(
                isHomeCartItem(),
                serviceName = item.serviceName.orEmpty(),
                index = itemIndex,
                cartSubItem = item
            )
        }
    }

    // Collects the name/value pairs of nested plan detail maps into detailDesc
    private fun flattenPlanDetails(
        detailDesc: ArrayList<CatalogPlanDetails>, map: Map<String, Any?>?
    ) {
        // A map holding exactly the two keys "name" and "value" is one detail entry. For example,
        // {name: "dataLimit", value: 10.0} becomes a single entry labelled from "dataLimit" with
        // value "10.0", and nothing under it is walked.
        if (map?.size == 2 && map.containsKey("name") && map.containsKey("value")) {
            detailDesc.add(
                CatalogPlanDetails(
                    label = (map["name"] as String?)?.fromJavaIdentifierToDisplayableString(),
                    value = map["value"]?.toString()
                )
            )
        } else {
            map?.forEach { (key, value) ->
                if (value !is String? && value !is Double?) {
                    if (value is LinkedTreeMap<*, *> || value == null) {
                        flattenPlanDetails(detailDesc, value as LinkedTreeMap<String, Any?>?)
                    } else if (value is ArrayList<*>) {
                        // Only map elements of a list are walked. Scalar list items add no entry.
                        value.forEach {
                            if (it is LinkedTreeMap<*, *>) {
                                flattenPlanDetails(detailDesc, it as LinkedTreeMap<String, Any?>)
                            }
                        }
                    }
                } else {
                    detailDesc.add(
                        CatalogPlanDetails(
                            label = key.fromJavaIdentifierToDisplayableString(),
                            value = value?.toString()
                        )
                    )
                }
            }
        }
    }

    private fun createBundleRequest(item: CartSubItem): SoftBundleValidationRequest {
        val bundleValidationRequest = SoftBundleValidationRequest(
            bundleType = if (isSoftBundle()) ServiceSubType.SOFT_BUNDLE.serviceSubType else "HARD_BUNDLE",
            bundleId = UUID.randomUUID().toString(),
            transactionType = if (hasPendingUpdate) "CHANGE_BUNDLE" else null
        )
        // Child items are added to the request after it is built.
        validateSoftBundleChildren(item, bundleValidationRequest)
        return bundleValidationRequest
    }

    private fun getCachedKey(): String {
        // The request id is generated on first use and reused for the life of this ViewModel.
        if (cachedKey == null) {
            cachedKey = cartRepository.generateRequestId()
        }
        return cachedKey!!
    }
}
