/*
 * Turns a set-top-box details response into a list of box-price entries for the view model. Each
 * returned StbDetails gets its own DTHResourceMap, built from the plan resources and stamped with
 * that box's category, OTT eligibility and the pin code. The map is paired with the box's type. An
 * empty details list is reported as an unserviceable pin code.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.DthBoxPrices
import com.cyvobex.cart.data.models.dth_models.DthStbDetails
import com.cyvobex.cart.data.models.dth_models.StbDetails
import com.cyvobex.cart_common.domain.sharedmodels.DTHResourceMap
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.Function1

internal class StbDetailsCallback(
    private val model: AddConnectionViewModel,
    private val planResources: Map<String, String>?,
    private val pinCode: String?
) : Function1<ResponseResult<DthStbDetails>, Unit> {
    override fun invoke(it: ResponseResult<DthStbDetails>) {
        if (it is ResponseResult.Success) {
            model.globalStateData.value = GlobalState(State.SUCCESS, "")
            if (it.data.stbDetails.isNotEmpty()) {
                // The plan resources are serialized once and parsed per box, so each entry gets an
                // independent map. For example, two details yield two separate DTHResourceMap
                // objects with different stbCode values.
                val jsonString = model.gson().toJson(planResources)
                val boxPrices = ArrayList<DthBoxPrices>()
                it.data.stbDetails.forEach { details: StbDetails ->
                    val resourceMap: DTHResourceMap =
                        model.gson().fromJson(jsonString, DTHResourceMap::class.java)
                    resourceMap.stbCode = details.stbCategory
                    // allowedSTB is read straight from the plan resources map, so a missing key
                    // leaves it null.
                    resourceMap.allowedSTB = planResources?.get("allowedSTB")
                    // A missing OTT eligibility value is treated as false.
                    resourceMap.ottEligible = details.ottEligible ?: false
                    resourceMap.dthPinCode = pinCode
                    // stbType must be non-null for every detail, or the !! throws partway through
                    // the list.
                    boxPrices.add(DthBoxPrices(resourceMap, details.stbType!!))
                }
                // The serviceable flag is set before the prices are emitted.
                model.serviceableFlag.value = true
                model.dthBoxPricesEvent().value = boxPrices
            } else
                model.handleError(Exception("Pin code is not serviceable at this point."))
        } else if (it is ResponseResult.Error) {
            model.handleError(Exception(it.message ?: it.error?.message))
        }
    }
}
