/*
 * One language preference; its selection flag takes part in equality and copy().
 */
package com.cyvobex.cart.data.models.dth_models_new

data class DTHLangPrefResponse(
    val langId: String,
    val langName: String,
    var isSelected: Boolean
)
