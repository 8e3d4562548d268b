package com.zalmevex.agilelabs.simswap.data.model

import com.google.gson.annotations.SerializedName

/**
 * One declaration of the SIM swap CAF: its type (such as the customer or POS eKYC declaration)
 * and the consent text that was shown.
 */
data class DeclarationBean(
    @SerializedName("type") var type: String? = null,
    @SerializedName("value") var value: String? = null
)
