/*
 * Holds a named string value plus description and frequency strings.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class Resource(
    val descriptionType: String,
    val descriptionValue: String,
    val frequency: String,
    val name: String,
    val value: String
)
