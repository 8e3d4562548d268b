package com.cyvobex.cart.data.models

import java.util.HashMap

/**
 * @Description: Result object of Freeaddon response
 */
data class FreeAddonResult(
    val freeAddOn:HashMap<String,Int>?,
    val totalAddOn:HashMap<String,Int>?,
    val allowedAddOn:Int?
)
