/*
 * Nullable feasibility attributes; all default to null except city, which every constructor call
 * must supply.
 */
package com.cyvobex.cart.data.models.feasibility

data class AdditionalAttributes(

    var lcoFlag : Boolean? =null,

    var billingPortabilityFlag : String? =null,

    var planAllowed : List<String>? =null,

    var pinCode : String? =null,

    var city : String?
)
