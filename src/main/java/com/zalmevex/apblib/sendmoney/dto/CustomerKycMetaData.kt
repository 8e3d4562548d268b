/*
 * Holds the nullable code, description and status of a customer KYC reply.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class CustomerKycMetaData(@SerializedName("code") var code: String?, @SerializedName("description")var description: String?,@SerializedName("status")var status :Int?)
