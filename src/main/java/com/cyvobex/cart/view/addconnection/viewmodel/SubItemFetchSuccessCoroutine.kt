/*
 * Prepares a fetched cart sub item for the add-connection screen. It resets the item's plan and
 * copies boosters from planDetails. For family-journey postpaid or home items, it may request free
 * addon information and posts the order id. It then stores the item as the real sub item and
 * records existing-plan state. Selection flags are set on the IO dispatcher, and the items are
 * processed after that step finishes.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.utility.ServiceType
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddConnectionViewModel.subItemFetchSuccess(item: CartSubItem) {
    var cartSubItem = item
    // Replaces plan with an empty PlanItem first, so only the boosters copied below carry over
    // from planDetails.
    cartSubItem.plan = PlanItem()
    // Stores the same object reference rather than a copy, so every later change to cartSubItem
    // here is also seen through cartSubItemForSoftBundle.
    cartSubItemForSoftBundle = cartSubItem
    var planItem =
        gson().fromJson(gson().toJson(cartSubItem.planDetails), PlanItem::class.java)
    planItem?.let { cartSubItem.plan!!.boosters = it.boosters }
    // The addon lookup, subtitle post and sub-item update run only when the item is not pending,
    // the family journey flag is on, and the service is postpaid or home, ignoring case.
    if (isPending() != true && featureFlags().isFamilyJourneyEnabled && (cartSubItem.serviceName.equals(
            ServiceType.POSTPAID.serviceType,
            ignoreCase = true
        ) || cartSubItem.serviceName.equals(
            ServiceType.HOME.serviceType,
            ignoreCase = true
        ))
    ) {
        val isHomeService = cartSubItem.serviceName.equals(
            ServiceType.HOME.serviceType,
            ignoreCase = true
        )
        val initialPlanId = cartSubItem.planId
        // Reads planDetails["plan"]["servicePlanId"]. A missing or non-map plan, or a non-string
        // id, makes a cast throw and yields null.
        val nestedServicePlanId = try {
            (cartSubItem.planDetails?.get("plan") as LinkedTreeMap<*, *>)["servicePlanId"] as String?
        } catch (e: Exception) {
            null
        }

        var isPostPaidExistInHome: Boolean = false
        var effectivePlanId: String?
        var effectiveServiceName: String? = cartSubItem.serviceName
        // For a home item, the last postpaid child wins. For example, children [postpaid p1, DTH,
        // postpaid p3] give plan id p3 and that child's service name. Without a postpaid child,
        // the home plan id is kept, but the fetch below is skipped.
        if (isHomeService && !cartSubItem.childCartSubItems.isNullOrEmpty()) {
            // the last postpaid child of a home item wins
            var matchingChild: CartSubItem? = null
            for (dataID in cartSubItem.childCartSubItems!!) {
                if (dataID != null && dataID.serviceName.equals(
                        ServiceType.POSTPAID.serviceType,
                        ignoreCase = true
                    )
                ) {
                    matchingChild = dataID
                }
            }

            if (matchingChild != null) {
                var matchedChild = matchingChild
                isPostPaidExistInHome = true
                effectivePlanId = matchedChild.planId
                effectiveServiceName = matchedChild.serviceName
            } else {
                effectivePlanId = initialPlanId
            }
        } else {
            effectivePlanId = initialPlanId
        }
        val planId = effectivePlanId
        val isDongleRetailPlan = isDongleRetailService(cartSubItem)
        val isCoipPlan = isCoipService(cartSubItem)
        val isDongleCoipPlan = isDongleCoipService(cartSubItem)
        val isAdvanceRetailTopUp =
            cartSubItem.planDetails?.get("isAdvanceRentailPlan") as Boolean?
        if ((planId != null || nestedServicePlanId != null) && effectiveServiceName != null
            && !isFinalizedOut()
            && (!isHomeService || isPostPaidExistInHome)
            && !isDongleRetailPlan
            && !isCoipPlan
            && !isDongleCoipPlan
            && isAdvanceRetailTopUp != true && !isTocService(cartSubItem)
        ) {
            // Reached only when some id is known, the flow is not finalized, a home item has a
            // postpaid child, and the item is not a dongle retail, Coip, dongle Coip, advance
            // retail top-up or Toc item. A null advance flag counts as false. planId wins over the
            // nested servicePlanId.
            val idToCheck = planId ?: nestedServicePlanId
            fetchFreeAddonInformation(
                cartSubItem.subServiceName ?: "",
                effectiveServiceName,
                idToCheck ?: "",// sending planId or servicePlanId
                "B2C",
                "Family"
            )
        }
        subTitleStateOut().postValue(cartSubItem.orderId)
        callUpdateSubItem(cartSubItem)
    }
    // Must come before subItemSelection, which reads this item back through getRealCartSubItem for
    // applyPlanLocation.
    setRealCartSubItem(cartSubItem)
    if (cartSubItem.existingPlan != null) {
        setHomesId(cartSubItem.existingPlan!!.homesId)
        setProcessing(true)
        (if (isSoftBundle()) cartSubItem.existingPlan?.bundleFamily == "HARD_BUNDLE" else true).let {
            // For soft bundles, the item is pending only when the existing plan's bundle family is
            // HARD_BUNDLE. Every other item with an existing plan is marked pending.
            setPendingFlag(it)
        }
        findNoDTHCase(cartSubItem)
    }
    // Registers cartItemListener without a lifecycle owner, so it keeps receiving updates until it
    // is removed.
    cartItemState.observeForever(cartItemListener)

    // The function suspends until subItemSelection finishes on the IO dispatcher, so
    // processCartItems sees the isSelected flags it set.
    withContext(Dispatchers.IO) {
        subItemSelection(cartSubItem)
    }
    processCartItems(cartSubItem)
}
