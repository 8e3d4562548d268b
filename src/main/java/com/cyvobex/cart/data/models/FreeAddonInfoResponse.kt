package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse

/**
 * Model to get free addons
 */

data class FreeAddonInfoResponse(
    val data: FreeAddon
):BaseResponse()
