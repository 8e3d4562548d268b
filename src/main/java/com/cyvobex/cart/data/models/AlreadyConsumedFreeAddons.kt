/*
 * Carries a nullable connection count for free add-ons already used.
 */
package com.cyvobex.cart.data.models

data class AlreadyConsumedFreeAddons(
    var noOfConnection: Int?,
)
