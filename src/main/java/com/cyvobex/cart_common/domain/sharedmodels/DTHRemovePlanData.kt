/*
 * Bundles a required list of DTHRemovePlanSiData and an account number with an address and
 * MasterDataResponse that may each be null.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class DTHRemovePlanData (
    val siList: List<DTHRemovePlanSiData>,
    val accountNo: String,
    val address: String?,
    val masterDataResponse: MasterDataResponse?
    )
