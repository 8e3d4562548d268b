package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.dth_models.AddTopUpDetails
import com.cyvobex.cart_common.domain.sharedmodels.Booster
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.Profile
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import javax.inject.Inject
import unnamed.AddConnectionUseCase
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.DthGtmLiveStatusUseCase
import unnamed.PlanOffer
import unnamed.SubItemViewModel

/**
 * View model for adding connections to a cart. It moves free add-ons into plans, validates
 * numbers, removes the existing DTH plan when no DTH child remains, and converts top-up details
 * into plan offers.
 */
open class AddConnectionViewModel @Inject constructor(
    private val repository: AddConnectionUseCase,
    private val addonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    private val gson: Gson,
    private val analyticsHelper: DthGtmLiveStatusUseCase
) : SubItemViewModel() {
    private var isProcessing = false
    /**
     * For a home cart the postpaid child is updated, otherwise the sub-item itself; the whole real
     * sub-item is always what gets sent.
     */
    private fun updateCartSubItem(cartId: String) {
        val item = if (isHomeCartItem()) {
            getRealCartSubItem().childCartSubItems?.find {
                it.serviceName == ServiceType.POSTPAID.serviceType
            }
        } else {
            getRealCartSubItem()
        }
        if (item?.cartSubItemAttributes?.containsKey("freeAddons") == true) {
            if (item.plan == null) {
                item.plan = PlanItem()
            }
            if (item.plan?.attributes == null) {
                item.plan?.attributes = HashMap()
            }
            // The free add-ons move from the sub-item attributes to the plan attributes and are
            // removed from the former. That leaves them only under the plan, which is linked back
            // to this sub-item's id.
            item.plan?.attributes?.put("freeAddons", item.cartSubItemAttributes?.get("freeAddons")!!)
            item.cartSubItemAttributes?.remove("freeAddons")
            item.plan?.linkedSubCartItemId = item.cartSubItemId
        }

        if (isFamilyJourneyEnabled2()) {
            // LEAD child connections are removed before the update is sent
            if (getRealCartSubItem().childCartSubItems != null) {
                // An explicit iterator lets items be removed while traversing without a
                // ConcurrentModificationException.
                val iterator = getRealCartSubItem().childCartSubItems!!.iterator()
                while (iterator.hasNext()) {
                    val subItem = iterator.next()
                    if (subItem.connectionType == "LEAD") {
                        iterator.remove()
                    }
                }
            }
        }

        launchSafely(
            action = { adapterRepository().updateSubItem(getRealCartSubItem(), cartId) },
            onSuccess = {
                if (it is Boolean && it) {
                    messageEventOut().value = "Your Order is Successfully updated"
                    launchError(RuntimeException("Your Order is Successfully updated"))
                } else {
                    launchError(RuntimeException("Your Order could not be updated, Please try again"))
                }

            })
    }

    private fun validateNumber(
        applicantNumber: String, prvVendor: String, newVendor: Boolean
    ) {
        validateNumber(
            validatedNumber = applicantNumber,
            lob = prvVendor
        ) {
            if (!it) {
                // A profile is fetched only when validation reports false and the number is not
                // already in the profiles map, so a cached number is not fetched again.
                if (!peekProfilesMap().containsKey(applicantNumber)) {
                    setSelectedPlanId(prvVendor)
                    fetchProfile(applicantNumber, newVendor = newVendor)
                }
            }
        }
        // Success is set here whatever the validation result is.
        getGlobalStateData().value = GlobalState(State.SUCCESS, "")
    }

    private fun findNoDTHCase(item: CartSubItem) {
        val existingPlan = item.existingPlan
        // This runs only when there is an existing plan, processing is on and the bundle is not
        // soft.
        if (existingPlan != null && isProcessing && !isSoftBundle()) {
            val allDth = item.childCartSubItems?.filter {
                it.serviceName.equals(ServiceType.DTH.serviceType, ignoreCase = true)
            }
            val dth = existingPlan.bundledServices.filter {
                it.lob.equals(ServiceType.DTH.serviceType, ignoreCase = true)
            }
            // The cart has no DTH child but the existing plan bundles DTH, so the first bundled
            // DTH account is removed.
            if (allDth.isNullOrEmpty() && dth.isNotEmpty()) {
                executeJob {
                    getGlobalStateData().value = GlobalState(State.LOADING, "")
                    updateGlobalState(
                        (dthRemoveExistingHomePlanUseCase().getDTHRemoveExistingHomePlanData(dth[0].accountId)),
                        RemovePlanSuccessHandler(this@AddConnectionViewModel)
                    )
                }
            }

        }
    }

    private suspend fun processCartItems(cartSubItem: CartSubItem) {
        val cartItem = getCartItem(false)
        // For a HOME sub-item the brand comes from the plan's serviceAccountType, and the cart
        // goes through updateHomeCart instead of being posted.
        val isCheckPending = getRealCartSubItem().serviceName == ServiceType.HOME.serviceType

        cartItem.cartSubItems.forEachIndexed { index, item ->
            if (item.serviceName == ServiceType.POSTPAID.serviceType &&
                !item.subServiceName.equals(ServiceSubType.TOC.serviceSubType, true)
            ) {
                if (item.isSelected) {
                    // Only selected postpaid items without child sub-items are checked.
                    if (item.childCartSubItems.isNullOrEmpty()) {
                        if (isFamilyJourneyEnabled2()) {
                            // With the family journey, NEW, MNP, P2P and EXISTING all get the
                            // combined check. Without it, only NEW does.
                            if (item.connectionType.equals("NEW", true) ||
                                item.connectionType.equals("MNP", true) ||
                                item.connectionType.equals("P2P", true) ||
                                item.connectionType.equals("EXISTING", true)
                            ) {
                                item.planDetails?.let {
                                    if (isCheckPending) {
                                        // A missing plan or serviceAccountType sets the brand to
                                        // an empty string, and a blank brand skips the check.
                                        it["brand"] = (it["plan"] as Map<*, *>?)
                                            ?.get("serviceAccountType") as String? ?: ""
                                    }
                                    (it["brand"] as? String)?.let { brand ->
                                        if (brand.isNotBlank()) {
                                            // Each item gets a fresh random name for its combined
                                            // check.
                                            val vmName = UUID.randomUUID().toString()
                                            checkCombinedCase(brand, vmName, item)
                                        }
                                    }
                                }
                            } else {
                                applyPostpaidExistingConnection(item, index)
                            }
                        } else {
                            if (item.connectionType.equals("NEW", true)) {
                                item.planDetails?.let {
                                    if (isCheckPending) {
                                        it["brand"] = (it["plan"] as Map<*, *>?)
                                            ?.get("serviceAccountType") as String? ?: ""
                                    }
                                    (it["brand"] as? String)?.let { brand ->
                                        if (brand.isNotBlank()) {
                                            val vmName = UUID.randomUUID().toString()
                                            checkCombinedCase(brand, vmName, item)
                                        }
                                    }
                                }
                            } else {
                                applyPostpaidExistingConnection(item, index)
                            }
                        }
                    }
                }
            } else if (item.serviceName == ServiceType.BROADBAND.serviceType) {
                item.planDetails?.let {
                    (it["topups"])?.let { topUp ->
                        item.topUps = (topUp as List<*>)
                    }
                }
                applyPlanLocation(item)
            }
        }
        if (!isCheckPending) {
            cartItemStateOut().postValue(cartItem)
            getGlobalStateData().postValue(GlobalState(State.SUCCESS, ""))
        } else {
            updateHomeCart(cartItem, getRealCartSubItem().cartSubItemId, null, null)
        }
    }

    private fun getOTT(
        freeAddOn: HashMap<String, Any?>?, addOnServices: HashMap<String, Any?>?
    ): List<PlanOffer>? {
        // Free add-on details take precedence over add-on service details.
        val addTopUpDetails = freeAddOn?.get("addTopUpDetails") ?: addOnServices?.get("addTopUpDetails")
        if (addTopUpDetails != null) {
            val type = object : TypeToken<AddTopUpDetails>() {}.type
            // The JSON round trip turns the untyped map into AddTopUpDetails.
            val details = gson.fromJson<AddTopUpDetails>(gson.toJson(addTopUpDetails), type)
            val planOffers by lazy { ArrayList<PlanOffer>() }
            details.ADD.forEach {
                if (it.offerType.equals("VAS", true)) {
                    planOffers.add(
                        PlanOffer(
                            id = it.tariffId, offerType = "VAS", offerStatus = "AVAILED"
                        )
                    )
                }
            }
            // Null, not an empty list, when no VAS offer exists.
            return if (planOffers.isNullOrEmpty()) null else planOffers
        }
        return null

    }

    /**
     * Units are summed per category. For example, two "Free Child Discount" packs of 2 and 3 give
     * "Voice and Data" = 5. Packs matching neither type are ignored, and the map is stored even
     * when empty.
     */
    private fun setFreeAddons(position: Int, freeAddonsList: ArrayList<Booster>) {
        val freeAddOns = hashMapOf<String, Int?>()
        freeAddonsList.forEach {
            when {
                it.packType.contains("Free Child Discount", true) -> {
                    freeAddOns["Voice and Data"] =
                        (freeAddOns["Voice and Data"] ?: 0) + it.dispUnit
                }

                it.packType.contains("Free Child Data Discount", true) -> {
                    freeAddOns["Data"] = (freeAddOns["Data"] ?: 0) + it.dispUnit
                }
            }
        }
        if (getCartSubItemAt(position)?.cartSubItemAttributes == null) {
            getCartSubItemAt(position)?.cartSubItemAttributes = HashMap()
        }
        getCartSubItemAt(position)?.cartSubItemAttributes?.put("freeAddons", freeAddOns)
    }

    private fun handleConnectionList(
        connectionValue: String, connectionType: String, siListValue: Pair<String, List<Profile.SiData>>
    ) {
        // An empty SI list is reported as an error naming the connection type and number.
        if (siListValue.second.isNullOrEmpty()) {
            launchError(RuntimeException("No $connectionType Connections linked with MSISDN $connectionValue"))
        } else {
            getSiListEvent().value = siListValue
        }
    }
    private fun checkBundledPlans() {
        // Plans are fetched only when none are held yet; otherwise the held ones are refreshed.
        if (bundledPlanOut().value?.plans.isNullOrEmpty()) fetchBundledPlans()
        else updatePlansInfo()

    }
}
