/*
 * Wraps a HomesProfileDataResponse, which Gson reads from the JSON "data" key, in a class that
 * extends BaseResponse.
 */
package com.cyvobex.cart.data.models

import com.cyvobex.utility.BaseResponse
import com.google.gson.annotations.SerializedName

data class HomesProfileResponse (
@SerializedName("data")
val homesProfileDataResponse: HomesProfileDataResponse
) : BaseResponse()
