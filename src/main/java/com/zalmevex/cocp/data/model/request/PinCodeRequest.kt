package com.zalmevex.cocp.data.model.request

import java.io.Serializable

/**
 * Asks the pincode service for the city and state of a pincode the user typed.
 */
data class PinCodeRequest(
    var userPincode: String? = null
) : Serializable
