/*
 * All fields are mutable; flag, code and waiver reason start null, the discount as the string "0"
 * and totalAmount as 0F.
 */
package com.cyvobex.numberpicker.domain.models

data class VanityInfo(
    var vanityFlag: String? = null,
    var vanityDiscount: String? = "0",
    var vanityCode: String? = null,
    var vanityWaiverReason: String? = null,
    var totalAmount: Float = 0F
)
