package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The retailer's Aadhaar (KUA) details: name, gender, date of birth, home address and the shop
 * address on record. DataDTO is Serializable so it can be handed to the next screen in a Bundle.
 */
class RetailerKUAResponseDTO : CommonResponseDTO<RetailerKUAResponseDTO.DataDTO>() {
    data class DataDTO(
        @SerializedName("firstName")
        val firstName: String? = null,

        @SerializedName("lastName")
        val lastName: String? = null,

        @SerializedName("gender")
        val gender: String? = null,

        @SerializedName("dateOfBirth")
        val dateOfBirth: String? = null,

        @SerializedName("careOf")
        val careOf: String? = null,

        @SerializedName("email")
        val email: String? = null,

        @SerializedName("photo")
        val photo: String? = null,

        @SerializedName("house")
        val house: String? = null,

        @SerializedName("street")
        val street: String? = null,

        @SerializedName("landMark")
        val landMark: String? = null,

        @SerializedName("locality")
        val locality: String? = null,

        @SerializedName("city")
        val city: String? = null,

        @SerializedName("district")
        val district: String? = null,

        @SerializedName("state")
        val state: String? = null,

        @SerializedName("pinCode")
        val pinCode: String? = null,

        @SerializedName("shopName")
        val shopName: String? = null,

        @SerializedName("shopAddressLine1")
        val shopAddressLine1: String? = null,

        @SerializedName("shopAddressLine2")
        val shopAddressLine2: String? = null,

        @SerializedName("shopPinCode")
        val shopPinCode: String? = null,

        /**
         * Not in the reply's data: the meta token, set after parsing.
         */
        var metaToken: String? = null
    ) : Serializable
}
