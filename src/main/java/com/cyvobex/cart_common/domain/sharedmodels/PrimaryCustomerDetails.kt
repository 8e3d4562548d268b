/*
 * Holds a customer's account, name, email, phone, lob, si and type, all required and non-null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class PrimaryCustomerDetails(
    val accountNumber:String,
    val customerName:String,
    val email:String,
    val lob:String,
    val phoneNumber:String,
    val si:String,
    val type:String
)
