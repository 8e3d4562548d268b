package com.cyvobex.feasibility.presentation.view

import com.cyvobex.cart_common.domain.sharedmodels.XsafeData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference forwarding an XsafeData list to onCameraFilterSelected; the signature string must keep the
 * ArrayList parameter type.
 */
private class FilterDataRef(obj: Any) :
    FunctionReferenceImpl(
        1,
        obj,
        XsafeFeasibilityActivity::class.java,
        "onCameraFilterSelected",
        "onCameraFilterSelected(Ljava/util/ArrayList;)V",
        0,
    ),
    Function1<ArrayList<XsafeData>, Any?> {

    override fun invoke(list: ArrayList<XsafeData>) {
        (receiver as XsafeFeasibilityActivity).onCameraFilterSelected(list)
    }
}
