package com.cyvobex.numberpicker.domain.models

import com.cyvobex.networking.helpers.SecurityApp

data class NumberInfo(
    val number: String = "",
    val inventoryId: String = "",
    val savedInDraft: Boolean = false,
    val numberType: String = "",
    val viewId: String = "",
    val vanityCode: String = "",
    val price: Float = 0F,
    val dueDate: String? = null,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore these fields, and copy
     * resets them.
     */
    var priceInRupees: Float = 0F
    var selected: Boolean = false
    var vanityFlag: String? = null
    var vanityInfo: VanityInfo? = null
    /** Encrypted amount string for the number. */
    var numberAmountEncrypted: String? = ""

    /**
     * Encrypts the number's price with the number as pass phrase into [numberAmountEncrypted]
     * (null when encryption fails). Blocking: the pickers call it on the IO dispatcher.
     */
    fun encryptPrice() {
        numberAmountEncrypted = SecurityApp.encrypt(price.toString(), number)
    }
}
