/*
 * Header entry with an id and a title; its selection flag counts toward equality.
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHComparisonBSHeaderData(
    val id: String,
    val title: String,
    var isSelected: Boolean = false
)
