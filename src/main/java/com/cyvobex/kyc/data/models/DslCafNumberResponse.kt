/*
 * Adds a nullable string result to what EcafBaseResponse carries.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class DslCafNumberResponse(val result: String?) : EcafBaseResponse()
