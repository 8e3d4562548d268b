/*
 * Request body naming one plan by both its code and name.
 */
package com.cyvobex.numberpicker.data

data class PlanDetailRequest(
    val planCode: String,
    val planName: String
)
