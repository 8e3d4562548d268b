/*
 * Collects optional request fields in one flat class. Every field defaults to null, so a caller
 * can set just the ones it needs.
 */
package com.zalmevex.reverification.enduserverification.model

data class CommonsRequest(
    val interactionId: String? = null,
    val msisdn: String? = null,
    val type: String? = null,
    val productType: String? = null,
    val mobileNumber: String? = null,
    val storeId: String? = null,
    val circleCode: String? = null,
    val serviceType: String? = null,
    val connectionType: String? = null,
    val language: String? = null,
    val idType: String? = null,
    val idValue: String? = null,
    val payload: String? = null
)
