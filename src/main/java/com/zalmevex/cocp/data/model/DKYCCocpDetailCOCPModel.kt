/*
 * Holds an optional list of DKYCDetailItem entries, which is null when no list is given.
 */
package com.zalmevex.cocp.data.model

data class DKYCCocpDetailCOCPModel(
    val dkycDetail: List<DKYCDetailItem>? = null
)
