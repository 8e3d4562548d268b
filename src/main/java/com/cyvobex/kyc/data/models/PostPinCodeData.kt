/*
 * Pairs an outstation flag with a list of pin-code detail records.
 */
package com.cyvobex.kyc.data.models

import java.util.ArrayList

data class PostPinCodeData(
    val outstation: Boolean,
    val pinCodeList: ArrayList<PostPinCodeDetails>
)
