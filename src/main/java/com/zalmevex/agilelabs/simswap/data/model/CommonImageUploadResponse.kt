/*
 * Upload response adding an optional result to the shared base response.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class CommonImageUploadResponse(
    val result: CommonImageUploadResult? = null,
) : SimSwapCommonsBaseOrionExtensionResponse()
