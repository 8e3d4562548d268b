/*
 * Response carrying a nullable success flag, with an untyped (Any) payload.
 */
package com.zalmevex.apblib.onboarding.response

import com.zalmevex.apblib.dto.CommonResponseDTO

data class OnBoardSaveConsentResponse(val successful: Boolean?) : CommonResponseDTO<Any>()
