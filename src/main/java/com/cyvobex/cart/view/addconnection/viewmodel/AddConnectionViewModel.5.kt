package com.cyvobex.cart.view.addconnection.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.cyvobex.cart.data.models.BoosterRequest
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.DTHRemovePlanData
import com.cyvobex.cart_common.domain.sharedmodels.ExistingPlan
import com.cyvobex.cart_common.domain.sharedmodels.Si
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.getLobMapping
import unnamed.AdditionalInfo
import unnamed.CartData
import unnamed.SoftBundleValidationRequest
import unnamed.SubItemViewModel
import unnamed.copyPlanAttributes
import unnamed.getOrCreateAttributes
import unnamed.getOrCreatePlan

open class AddConnectionViewModel : SubItemViewModel() {
    private var countDownTimer: CountDownTimer? = null
    private val idLiveData = lazy { MutableLiveData<String?>() }
    private var homesId: String? = null
    private lateinit var cartData: CartData

    /**
     * Update the total price state of cart
     */
    open fun updateTotalPrice() {
        // Stays 0.0 and is still posted when the cart item state is null.
        var finalPrice = 0.0
        cartItemStateOut().value?.apply {
            val isHomePlan = productName.equals(ServiceType.HOME.serviceType, true)
            // A home plan charges the parent price once and skips each sub-item's own price, while
            // boosters and top-ups are always added. For example, a parent at 500 with one 50
            // booster posts 550.
            finalPrice += if (isHomePlan) itemPrice else 0.0
            cartSubItems.forEach { subItem ->
                var itemsPrice = if (isHomePlan) 0.0 else subItem.itemPrice
                subItem.plan?.apply {
                    boosters?.forEach { itemsPrice += it.pricePoint }
                    // A top-up with a null amount counts as zero.
                    topUpDetails?.forEach { itemsPrice += it.amount ?: 0.0 }
                }
                subItem.childCartSubItems?.forEach {
                    var childItemPrice = 0.0
                    // Children of an existing connection are charged when the family journey is off
                    if (!cartData.isFamilyJourneyEnabled() && subItem.connectionType.equals("EXISTING", true)) {
                        childItemPrice += it.itemPrice
                    }
                    // Family Journey specific condition
                    if (cartData.isFamilyJourneyEnabled()
                        && (it.serviceName.equals(ServiceType.POSTPAID.serviceType,true)
                                ||it.serviceName.equals(ServiceType.HOME.serviceType,true))
                        && !it.connectionType.equals("LEAD",true)
                        && it.isFreeAddOn==false){
                        childItemPrice += it.itemPrice
                    }

                    it.plan?.apply {
                        boosters?.forEach { childItemPrice += it.pricePoint }
                        topUpDetails?.forEach { childItemPrice += it.amount ?: 0.0 }
                    }
                    itemsPrice += childItemPrice
                }
                finalPrice += itemsPrice
            }
        }
        priceStateOut().postValue(finalPrice)
    }

    protected fun addRemovalBundleServices(
        existingPlan: ExistingPlan,
        softBundleValidationReqModel: SoftBundleValidationRequest,
        existingConnections: HashSet<String>,
        existingFamilyName: String?
    ) {
        // add removal bundle types
        existingPlan.bundledServices.forEachIndexed { index, removeServiceEntry ->
            removeServiceEntry.siList?.get(0)?.let { si ->
                if (existingConnections.contains(si.id)) {
                    // Only the first Si of each entry is used: a null siList skips the entry and
                    // an empty one throws. A telemedia lob is passed through unmapped. Any other
                    // lob goes through getLobMapping, and a null lob throws.
                    val serviceEntry = SoftBundleValidationRequest.ServiceEntry(
                            existingPlan.primaryCustomerDetails.phoneNumber,
                            if (removeServiceEntry.lob.equals("telemedia", true)) {
                                removeServiceEntry.lob!!
                            } else { getLobMapping(removeServiceEntry.lob!!) },
                            connectionType = "EXISTING",
                        ).apply {
                            siList = mutableListOf(Si(si.id, si.subLob, si.type))
                            homesId = this@AddConnectionViewModel.homesId
                            bundleId =
                                resolveFamilyName(softBundleValidationReqModel.bundleFamily, removeServiceEntry.bundleId ?: existingFamilyName)
                            // Uses the position in bundledServices, so skipped entries leave gaps,
                            // for example DEL0 and DEL2.
                            uniqueIdentifier = "DEL$index"
                            bundleType = "DEL"
                            // Falls back to "0" when the plan has no cost.
                            previewPlanCost = removeServiceEntry?.plan?.cost?.value ?: "0"
                        }
                    softBundleValidationReqModel.services.add(serviceEntry)
                }
            }
        }
    }

    /**
     * Adds the existing child connections of the plan as EXISTING services to the bundle validation request
     */
    protected fun addExistingBundleServices(
        existingPlan: ExistingPlan,
        softBundleValidationReqModel: SoftBundleValidationRequest,
        existingChildConnections: HashSet<String>,
        parentFamilyName: String?
    ) {
        // Unlike removal entries, these get no uniqueIdentifier or bundleType.
        existingPlan.bundledServices.forEachIndexed { _, plan ->
            plan.siList?.get(0)?.also { si ->
                if (existingChildConnections.contains(si.id))
                    SoftBundleValidationRequest.ServiceEntry(
                        existingPlan.primaryCustomerDetails.phoneNumber,
                        if (plan.lob.equals("telemedia", true)) {
                            plan.lob!!
                        } else { getLobMapping(plan.lob!!) },
                        connectionType = "EXISTING"
                    ).apply {
                        siList = mutableListOf(
                            Si(si.id, si.subLob, si.type),
                        )
                        homesId = this@AddConnectionViewModel.homesId
                        bundleId =
                            resolveFamilyName(softBundleValidationReqModel.bundleFamily, plan.bundleId ?: parentFamilyName)
                    }.apply {
                        softBundleValidationReqModel.services.add(this)
                    }
            }
        }
    }

    /** Returns the selected boosters of the given list */
    fun getSelectedBoosters(boosters: List<Booster>): List<Booster> {
        return boosters.mapNotNull { booster -> if (booster.selected) booster else null }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        // Clearing the reference makes a repeated cancel a no-op.
        countDownTimer = null
    }

    open fun removeSubItem(
        index: Int, childIndex: Int, removeDTH: DTHRemovePlanData?
    ) {
        getCartSubItemAt(index)?.apply {
            loadingStateOut().value = false
            if (removeDTH != null) {
                this.selected = false
                this.combined = false
                this.plan = null
                // A negative childIndex drops every child. Otherwise a single child is removed,
                // which throws if the index is out of range.
                if (childIndex >= 0) {
                    this.childCartSubItems?.removeAt(childIndex)
                } else {
                    this.childCartSubItems?.clear()
                }
                if (isProcessing()) {
                    this.existingNumber = ""
                    this.siData = null
                }
                // Runs after the plan and children are cleared, so the removed prices drop out of
                // the total.
                updateTotalPrice()
                getAddonEvent().value = AdditionalInfo(101, "REMOVE SERVICE", index)
                // Appends to the existing removal list, or creates it on first use.
                this.dthRemoveExistingPlanData?.add(removeDTH) ?: kotlin.run {
                    this.dthRemoveExistingPlanData = arrayListOf<DTHRemovePlanData>(removeDTH)
                }
            } else {
                // Without DTH removal data, only NEW or home items are reset, and other connection
                // types are left untouched with no event.
                if (this.connectionType.equals("NEW", true) || isHomeCartItem()) {
                    this.selected = false
                    this.combined = false
                    this.plan = null
                    this.childCartSubItems?.clear()
                    if (isProcessing()) {
                        this.existingNumber = ""
                        this.siData = null
                    }
                    updateTotalPrice()
                    getAddonEvent().value = AdditionalInfo(101, "REMOVE SERVICE", index)
                }
            }
        }
    }

    open fun removeUnconnectedSubItem(
        index: Int, childIndex: Int, removeDTH: DTHRemovePlanData?
    ) {
        getCartSubItemAt(index)?.apply {
            loadingStateOut().value = false
            if (removeDTH != null) {
                this.selected = false
                this.combined = false
                this.plan = null
                if (childIndex >= 0) {
                    this.childCartSubItems?.removeAt(childIndex)
                } else {
                    this.childCartSubItems?.clear()
                }
                if (isProcessing()) {
                    this.existingNumber = ""
                    this.siData = null
                }
                updateTotalPrice()
                getAddonEvent().value = AdditionalInfo(101, "REMOVE SERVICE", index)
                this.dthRemoveExistingPlanData?.add(removeDTH) ?: kotlin.run {
                    this.dthRemoveExistingPlanData = arrayListOf<DTHRemovePlanData>(removeDTH)
                }
            } else {
                // Unlike removeSubItem, MNP, P2P and LEAD items are also reset here.
                if (this.connectionType.equals("NEW", true) || this.connectionType.equals(
                        "MNP",
                        true
                    ) || this.connectionType.equals("P2P", true) || this.connectionType.equals(
                        "LEAD", true
                    ) || isHomeCartItem()
                ) {
                    this.selected = false
                    this.combined = false
                    this.plan = null
                    this.childCartSubItems?.clear()
                    if (isProcessing()) {
                        this.existingNumber = ""
                        this.siData = null
                    }
                    updateTotalPrice()
                    getAddonEvent().value = AdditionalInfo(101, "REMOVE SERVICE", index)
                }
            }
        }
    }

    open fun applyPlanLocation(cartSubItem: CartSubItem) {
        val planData = cartSubItem.planDetails?.get("plan") as Map<*, *>?
        if (planData != null && planData["cityName"] != null) {
            getOrCreatePlan(cartSubItem).apply {
                pinCode = planData["pinCode"] as String?
                cityName = planData["cityName"] as String?
                getOrCreateAttributes(this).copyPlanAttributes(cartSubItem.cartSubItemAttributes)
            }
        }
    }

    fun filterMandatoryBoosters(
        boosterRequest: BoosterRequest, responseBoosters: List<Booster>?
    ) {
        // Home requests other than ADDON keep only mandatory boosters, and a null response is
        // stored as null.
        getBoosterList().value = if (boosterRequest.isHome > 0 && boosterRequest.requestType != "ADDON"
        ) responseBoosters?.filterTo(arrayListOf()) { it.mandatory } else responseBoosters
    }

    fun validateNumber(
        validatedNumber: String,
        lob: String,
        isLoaded: ((Boolean) -> Unit)?
    ) {
        findSiDataByLob(
            validatedNumber, lob
        )?.also {
            // Reports loaded before handleConnectionList runs. When no Si data matches the number
            // and lob, only false is reported.
            isLoaded?.invoke(true)
            handleConnectionList(
                validatedNumber, lob, it
            )
        } ?: kotlin.run { isLoaded?.invoke(false) }
    }
}
