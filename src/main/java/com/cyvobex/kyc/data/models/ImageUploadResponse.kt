/*
 * Adds a nullable ImageUploadResult to what EcafBaseResponse carries.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class ImageUploadResponse(val result: ImageUploadResult?) : EcafBaseResponse()
