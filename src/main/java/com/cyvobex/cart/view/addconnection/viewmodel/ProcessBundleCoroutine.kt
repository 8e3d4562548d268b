/*
 * Builds a change-plan preview through the view model's change plan use case and posts it to the
 * view model's preview data.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.home.ChangeInBenefitResponse
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem

private class ProcessBundleCoroutine(
    private val model: AddConnectionViewModel,
    private val cartSubItem: CartSubItem,
    private val changeInBenefitResponse: ChangeInBenefitResponse
) {

    fun invoke() {

        // Two sub-items feed the preview: the existing plan comes from getRealCartSubItem, while
        // the bundle request is built from the cartSubItem passed in. The bundled plan is whatever
        // bundledPlanOut holds when invoke runs.
        model.previewData()
            .postValue(model.getChangePlanUseCase().buildPreviewData(
                existingPlan = model.getRealCartSubItem().existingPlan,
                softBundleValidationReqModel = model.createBundleRequest(cartSubItem),
                bundledPlan = model.bundledPlanOut().value,
                response = changeInBenefitResponse
            ))

    }
}
