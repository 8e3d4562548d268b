/*
 * Domain model of a fetched lead. Five of its fields are nullable, and EmailAddress,
 * ecafTrackingId and orderId also have defaults for Kotlin callers.
 */
package com.cyvobex.ecaf_cart.domain

data class LeadDetails(
     val AlternatePhone: String,
     val FirstName: String,
     val LastName: String,
     val EmailAddress: String?="",
     val LeadProduct: String,
     val cartid: String,
     val ecafTrackingId:String?="",
     val ccCartId:String,
     val status:String,
     val planNotFound:Boolean?,
     val paymentStatus:String?,
     val orderId:String?=""
)
