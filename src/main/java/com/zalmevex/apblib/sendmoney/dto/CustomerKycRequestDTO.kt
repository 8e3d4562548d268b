/*
 * Request body whose nullable customerId is written under the JSON key customerID.
 */
package com.zalmevex.apblib.sendmoney.dto

import com.google.gson.annotations.SerializedName

data class CustomerKycRequestDTO(@SerializedName("customerID")var customerId: String?)
