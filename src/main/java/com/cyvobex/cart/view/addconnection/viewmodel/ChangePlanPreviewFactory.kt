/*
 * Returns a new ObservableLiveData for ChangePlanPreviewData from each invocation, built through
 * the no-argument constructor.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.domain.model.ChangePlanPreviewData
import unnamed.ObservableLiveData

private object ChangePlanPreviewFactory : () -> ObservableLiveData<ChangePlanPreviewData> {
    override fun invoke(): ObservableLiveData<ChangePlanPreviewData> = ObservableLiveData()
}
