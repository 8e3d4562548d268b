/*
 * Adds a Boolean data result to whatever fields BaseResponse provides.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse

data class PlanUpdateResponse(val data : Boolean) : BaseResponse()
