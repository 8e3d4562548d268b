/*
 * Holds one address as eight nullable strings, with data-class value equality, copy and toString.
 */
package com.zalmevex.agilelab.eactivation.beans

data class LocalAddress(
    val houseNumber: String?,
    val buildingName: String?,
    val landmark: String?,
    val locality: String?,
    val pincode: String?,
    val city: String?,
    val district: String?,
    val state: String?
)
