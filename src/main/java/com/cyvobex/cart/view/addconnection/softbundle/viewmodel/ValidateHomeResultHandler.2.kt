package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.cyvobex.cart.data.models.home.ValidateHomeResponse
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State
import unnamed.handleError

/**
 * Handles the result of a Validate Home API call for a cart subitem.
 */
internal class ValidateHomeResultHandler(
    private val viewModel: SoftBundleViewModel,
    private val parentIndex: Int,
    private val cartSubItem: CartSubItem,
    private val childIndex: Int
) : (ResponseResult<ValidateHomeResponse>) -> Unit {
    override fun invoke(it: ResponseResult<ValidateHomeResponse>) {
        when (it) {
            is ResponseResult.Success -> {
                viewModel.globalStateData.value = GlobalState(State.SUCCESS, "")
                // Only the first bundled plan is kept, so the response must carry at least one.
                viewModel.bundledPlanData.value = it.data.bundledPlans!![0]
                val subItem = viewModel.getCartSubItemAt(parentIndex)
                subItem?.let { item ->
                    val childSubItem = item.childCartSubItems!![childIndex]
                    val bundledPlan = viewModel.bundledPlanData.value
                    bundledPlan?.plans?.forEach { planItem ->
                        if (planItem.accountId == childSubItem.siData?.accountNumber && childSubItem.siData != null) {
                            viewModel.applyExistingPlanPriceOf(childSubItem, planItem)
                        } else if (viewModel.subItemsByAccountNumber.containsKey(planItem.accountId)) {
                            viewModel.hasPendingOkToProceedUiEffect = true
                            viewModel.subItemsByAccountNumber[planItem.accountId]?.let { secondaryPlanItem ->
                                viewModel.applyExistingPlanPriceOf(secondaryPlanItem, planItem)
                                viewModel.subItemsByAccountNumber.remove(secondaryPlanItem.siData?.accountNumber)
                            }
                        }
                    }




                }
                // Join all non-blank rejection reasons with " | ".
                val failedServicesMessage = buildString {
                    it.data.rejectedServicesMap?.values?.forEach { reason ->
                        if (reason is String && !reason.isBlank()) {
                            // The first reason goes in bare and later ones get the separator:
                            // reasons "a", "", "b" give "a | b".
                            if (isBlank()) {
                                append(reason)
                            } else {
                                append(" | $reason")
                            }
                        }
                    }
                }
                // The success state is already posted above, so rejected services are reported as
                // an error on top of it.
                if (failedServicesMessage.isNotEmpty()) {
                    viewModel.handleError(Exception(failedServicesMessage))
                }
                if (!viewModel.cartData.isFamilyJourneyEnabled()) {
                    viewModel.familyJourneyEventData.value = true
                } else {
                    if (cartSubItem.serviceName.equals(ServiceType.POSTPAID.serviceType, true)) {
                       viewModel.familyJourneyEventData.value = true
                    } else {
                        viewModel.familyJourneyEventData.value = true
                    }
                }
            }

            is ResponseResult.Error -> {
                // On failure the child at childIndex is removed, along with its pending account
                // entry.
                viewModel.getCartSubItemAt(parentIndex)?.let { item ->
                    item.childCartSubItems!!.removeAt(childIndex).also { child ->
                        viewModel.subItemsByAccountNumber.remove(child.siData?.accountNumber)
                    }

                }
                // Falls back to the wrapped error's message when the result has none.
                viewModel.handleError(Exception(it.message ?: it.error?.message))
            }
        }
    }
}
