/*
 * Describes one cart sub-item with its prices and plan; isSelected defaults to true, and
 * planDetails stays null until it is set.
 */
package com.cyvobex.cart_common.domain

import java.io.Serializable
import java.util.HashMap

/**
 * Being Serializable means every value put into planDetails must be serializable too.
 */
data class EligibleItem(
    val cartSubItemId: String,
    val source: String,
    val connectionType: String,
    val serviceName: String?,
    val subServiceName: String,
    val planId: String,
    val planDescription: String,
    val leadId: String,
    val itemPrice: Double,
    val totalPrice: Double,
    val paymentPrice: Double,
    val upfrontCosts: Double,
    val discount: String,
    val isHomesOrderPlaced: Boolean = false,
    var isSelected: Boolean = true,
    var planDetails: HashMap<String, Any?>? = null

) : Serializable
