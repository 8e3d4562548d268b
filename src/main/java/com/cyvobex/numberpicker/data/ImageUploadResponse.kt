/*
 * Adds a nullable ImageUploadResult to the fields inherited from EcafBaseResponse.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.utility.EcafBaseResponse

data class ImageUploadResponse(
    val result: ImageUploadResult?
) : EcafBaseResponse()
