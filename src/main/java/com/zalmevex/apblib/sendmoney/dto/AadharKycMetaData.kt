/*
 * Holds the nullable code, description and status of an Aadhar KYC reply.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class AadharKycMetaData(@SerializedName("code") var code: String?, @SerializedName("description")var description: String?,@SerializedName("status")var status :Int?)
