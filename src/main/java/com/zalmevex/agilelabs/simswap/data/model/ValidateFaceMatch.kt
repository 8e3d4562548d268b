/*
 * Adds one nullable ValidateFaceMatchResult field to SimSwapCommonsBaseOrionExtensionResponse.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class ValidateFaceMatch(
    val result: ValidateFaceMatchResult?
): SimSwapCommonsBaseOrionExtensionResponse()
