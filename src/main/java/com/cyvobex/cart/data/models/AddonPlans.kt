/*
 * Holds one add-on plan's catalogue data: nullable descriptive fields, plus price and
 * specification lists that start as empty mutable lists.
 */
package com.cyvobex.cart.data.models

data class AddonPlans (
    var id                     : String?,
    var description            : String?,
    var isBundle               : Boolean?,
    var isSellable             : Boolean?,
    var lastUpdate             : String?,
    var lifecycleStatus        : String?,
    var name                   : String?,
    var version                : String?,
    var productOfferingPrice   : ArrayList<ProductOfferingPrice> = arrayListOf(),
    var productSpecification   : ArrayList<ProductSpecification> = arrayListOf()
)
