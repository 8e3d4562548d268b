/*
 * Holds two optional flags and four optional ID strings, all null by default, so readers must
 * handle null.
 */
package com.zalmevex.cocp.data.model

data class SuccessKonnectPrebook(
    val existingOrder:Boolean?=null,
    val fetchBulk:Boolean?=null,
    val billingAcountId:String?=null,
    val cafNumber:String?=null,
    val bulkRequestId:String?=null,
    val interactionId:String?=null,
)
