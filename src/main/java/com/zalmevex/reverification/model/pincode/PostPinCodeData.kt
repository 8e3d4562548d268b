/*
 * Holds an outstation flag defaulting to false and a nullable pinCodeList with no default.
 */
package com.zalmevex.reverification.model.pincode

import java.util.ArrayList

data class PostPinCodeData(
    val outstation: Boolean? = false,
    val pinCodeList: ArrayList<PostPinCodeDetails>?,
)
