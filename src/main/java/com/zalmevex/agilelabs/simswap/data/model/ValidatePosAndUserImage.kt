/*
 * Adds a non-null ValidatePosAndUserImageResult field to EcafBaseResponse.
 */
package com.zalmevex.agilelabs.simswap.data.model

import com.cyvobex.utility.EcafBaseResponse

data class ValidatePosAndUserImage(
    val result: ValidatePosAndUserImageResult,
) : EcafBaseResponse()
