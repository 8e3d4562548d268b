/*
 * Adds a non-null WhiteBGImageUploadResult to EcafBaseResponse, calling that class's no-argument
 * constructor.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class WhiteBGImageUploadResponse(
    val result: WhiteBGImageUploadResult
): EcafBaseResponse()
