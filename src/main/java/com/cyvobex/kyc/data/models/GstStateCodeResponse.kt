/*
 * Adds a nullable GstStateCodeData result to what EcafBaseResponse carries.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class GstStateCodeResponse(val result: GstStateCodeData?) : EcafBaseResponse()
