/*
 * Pairs a cafNumber with a nullable isUsedReused flag, both required arguments.
 */
package com.zalmevex.cocp.data.model.request

data class DraftCocpRequestModel(
    val cafNumber: String?,
    val isUsedReused: Boolean?,
)
