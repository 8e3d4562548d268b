/*
 * Holds one existing plan record: bundle identity, pricing, bundled services, customer details and
 * SI lists, plus the raw plan JSON attached after construction.
 */
package com.cyvobex.cart_common.domain.sharedmodels

import com.google.gson.JsonObject

data class ExistingPlan(
    val bundleFamily : String,
    val bundleId : String,
    val bundlePlan : String,
    val bundlePricing : BundlePricing,
    val bundledServices : List<ServicePlan>,
    val creatorCustomerDetails : CreatorCustomerDetails,
    val existingSiList : List<String>,
    val existingChildSiList : List<String>?,
    val siList : List<Si>,
    val homesId : String,
    val homesOrderId : String,
    val lastModDate : String,
    val lastModSource : String,
    val orderStatus : String,
    val primaryCustomerDetails : PrimaryCustomerDetails,
    val requestid : String,
    val srAccountNumber : String
) {
     /**
      * Declared in the class body, so equals, hashCode, copy and toString ignore it; reading it
      * before assignment throws UninitializedPropertyAccessException.
      */
     lateinit var planJsonObject: JsonObject
}
