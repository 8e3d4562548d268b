package com.cyvobex.cart.data.models

import com.cyvobex.utility.EcafBaseResponse

/**
 * @Description: Modal class to hold the result of free addon response
 */
data class FreeAddonResponse(val successResponse:FreeAddonResult):EcafBaseResponse()
