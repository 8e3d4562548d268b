package com.cyvobex.feasibility.presentation.view

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference forwarding latitude then longitude to onCoordinatesChanged; argument order must match.
 */
private class GotoLocationRef(obj: Any) :
    FunctionReferenceImpl(
        2,
        obj,
        XsafeFeasibilityActivity::class.java,
        "onCoordinatesChanged",
        "onCoordinatesChanged(DD)V",
        0,
    ),
    Function2<Double, Double, Any?> {

    override fun invoke(lat: Double, lng: Double) {
        (receiver as XsafeFeasibilityActivity).onCoordinatesChanged(lat, lng)
    }
}
