/*
 * Holds a customer's msisdn, name and email, plus a mutable creatorMsidn that defaults to null.
 */
package com.cyvobex.cart.domain.model

data class CustomerDetails(
    val msisdn: String,
    val name: String,
    val emailId: String,
    var creatorMsidn: String? = null
)
