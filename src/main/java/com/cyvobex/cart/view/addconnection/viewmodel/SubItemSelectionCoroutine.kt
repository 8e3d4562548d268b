/*
 * Marks a cart sub item and its children as selected, based on its tasks and family-journey
 * attributes. It then applies plan location to the stored real sub item. Flags are only ever set
 * to true here, never cleared.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.utility.ServiceType

internal fun AddConnectionViewModel.subItemSelection(item: CartSubItem){
    val tasks = item.tasks
    if (tasks != null) {
        for (task in tasks) {
            // A task selects the item when the flow is finalized, or when the task type is
            // DISCOVERY, DISCOVERY_V2, NEW_CONNECTION or NEW_CONNECTION_V2 with status Closed. For
            // example, NEW_CONNECTION with status Open is skipped unless finalized.
            if (!isFinalizedOut() && ((task.type != "DISCOVERY" && task.type != "DISCOVERY_V2"
                        && task.type != "NEW_CONNECTION" && task.type != "NEW_CONNECTION_V2")
                        || task.status != "Closed")
            ) continue else {
                item.isSelected = true
            }
        }
    }

    // in the Family Journey, select the child items and an existing postpaid connection
    if (featureFlags().isFamilyJourneyEnabled && (item.serviceName.equals(
            ServiceType.POSTPAID.serviceType, ignoreCase = true
        ) || item.serviceName.equals(ServiceType.HOME.serviceType, ignoreCase = true)) && (item.cartSubItemAttributes?.get(
            "isAirtelFamilyJourney"
        ) ?: "false").toString().toBoolean()
    ) {
        // Reached only when the item's family-journey attribute reads as true, where a missing
        // attribute counts as false. Children with a null cartSubItemId stay unselected.
        if (item.childCartSubItems != null) {
            for (childItem in item.childCartSubItems!!) {
                if (childItem.cartSubItemId != null) childItem.isSelected = true
            }
        }
        if (item.serviceName.equals(
                ServiceType.POSTPAID.serviceType,
                ignoreCase = true
            ) && item.connectionType.equals("EXISTING", ignoreCase = true)
        ) item.isSelected = true
    }
    // Works on getRealCartSubItem(), not on item, so it relies on setRealCartSubItem having run
    // first.
    applyPlanLocation(getRealCartSubItem())
}
