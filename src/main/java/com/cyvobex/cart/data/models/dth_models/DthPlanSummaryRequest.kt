/*
 * Holds the inputs of a DTH plan summary request; flowType defaults to "ACQ", and accountId and
 * subscriberId default to null.
 */
package com.cyvobex.cart.data.models.dth_models

data class DthPlanSummaryRequest(
    val addTopUpDetails: AddTopUpDetails,
    val customerMobileNumber: String,
    val flowType: String = "ACQ",
    val isPrimary: String,
    val lapuNumber: String,
    val pinCode: String?,
    val stbType: String,
    val accountId : String? = null,
    val subscriberId : String? = null
)
