/*
 * Carries one success payload: active and inactive CAList entries, request identifiers, status
 * flags, ca and ba autofill data and a registered address.
 */
package com.zalmevex.cocp.data.model

data class CommonSuccessResponse(
    val caList: MutableList<CAList>,
    var caInActiveList: MutableList<CAList>,
    val requestNo: String,
    val interactionId: String,
    val progress: Boolean,
    val expired: Boolean,
    val repush: Boolean,
    val clearTaxData: Boolean,
    val ca: CAAutoFillData,
    val multiBaIds: ArrayList<String>,
    var multiBa: Boolean,
    val caId: String,
    val segment: String,
    val productType: String,
    val caName: String,
    val regAddress: CASubmitResponse.CommonAddress,
    val ba: CAAutoFillData
    )
