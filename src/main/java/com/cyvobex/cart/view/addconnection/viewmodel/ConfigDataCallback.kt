/*
 * Handles a config-data response in one of two modes, chosen by whether a sequence was given. With
 * a non-empty sequence it acts as a serviceability check: it raises serviceableFlag and emits the
 * DTH box prices from the config. Without one, it stores the config and posts the cart item
 * enriched with plan details. It then may request an OTP on the item's alternate phone number.
 * Errors are reported only in the no-sequence mode.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart.data.models.CartItem
import com.cyvobex.cart.data.models.ConfigData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.State
import kotlin.Function1

internal class ConfigDataCallback(
    private val model: AddConnectionViewModel,
    private val sequence: String?,
    private val item: CartItem?,
    private val isUpgrade: Boolean?
) : Function1<ResponseResult<ConfigData>, Unit> {
    override fun invoke(configData: ResponseResult<ConfigData>) {
        if (configData is ResponseResult.Success) {
            model.globalStateData.postValue(GlobalState(State.SUCCESS, ""))
            if (!sequence.isNullOrEmpty()) {
                model.serviceableFlag.value = true
                model.dthBoxPricesEvent().value = configData.data.DTH_BOX_PRICES
            } else {
                model.setConfigData(configData.data)
                // Posts null when no item was supplied.
                model.cartItemState.postValue(
                    item?.let { model.enrichPlanDetails(it, configData.data) }
                )
                // Only proceeds when no sub-item has isHomesOrderPlaced set to true; a null flag
                // counts as not placed, and a null item also passes.
                if (item?.cartSubItems?.find { it.isHomesOrderPlaced == true } == null) {
                    val isDiscoveryDone =
                        (model.getRealCartSubItem().cartSubItemAttributes?.get("isDiscoveryDone") as Boolean?) == true
                    if (!isDiscoveryDone) {
                        val alternatePhoneNo = item?.alternatePhoneNo
                        alternatePhoneNo?.let {
                            // Requested only when the alternate phone number is present.
                            model.requestOtp(it)
                        }
                    }
                }
            }
        } else if (configData is ResponseResult.Error) {
            // On failure with a sequence, no error is posted; serviceableFlag takes the caller's
            // isUpgrade, which may be null.
            if (sequence.isNullOrEmpty()) {
                model.handleError(Exception(configData.message ?: configData.error?.message))
            } else
                model.serviceableFlag.value = isUpgrade
        }
    }
}
