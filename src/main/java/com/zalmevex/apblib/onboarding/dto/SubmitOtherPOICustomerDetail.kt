/*
 * Request naming a customer by id, with poiType and poiNumber left null until set.
 */
package com.zalmevex.apblib.onboarding.dto

import com.zalmevex.apblib.dto.GenericRequestDTO
import com.google.gson.annotations.SerializedName

/**
 * The explicit keys keep Gson's JSON names fixed even if properties are renamed.
 */
data class SubmitOtherPOICustomerDetail(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("poiType")
    var poiType: String? = null,
    @SerializedName("poiNumber")
    var poiNumber: String? = null
):GenericRequestDTO()
