/*
 * Wraps an image validation result in a SimSwapCommonsBaseOrionExtensionResponse subclass.
 */
package com.zalmevex.agilelabs.simswap.data.model

data class PosAndUserImageValidate(val result:PosAndUserImageValidateResult)
    :SimSwapCommonsBaseOrionExtensionResponse()
