/*
 * Adds a nullable, untyped string-keyed map to BaseResponse, so readers must null-check and cast
 * each value.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.BaseResponse

data class PlanDetailsForKycResponse  (val data:HashMap<String,Any>?): BaseResponse()
