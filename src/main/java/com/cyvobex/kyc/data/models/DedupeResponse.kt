/*
 * Adds a nullable list of DedupeResult entries to EcafBaseResponse.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse
import java.util.ArrayList

data class DedupeResponse(
    val result : ArrayList<DedupeResult>?
) : EcafBaseResponse()
