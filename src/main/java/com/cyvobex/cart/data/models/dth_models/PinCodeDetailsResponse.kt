/*
 * Wraps PinCodeData as the data payload of a TimedMetadataResponse subclass.
 */
package com.cyvobex.cart.data.models.dth_models

import unnamed.TimedMetadataResponse

data class PinCodeDetailsResponse(
    val data: PinCodeData
) : TimedMetadataResponse()
