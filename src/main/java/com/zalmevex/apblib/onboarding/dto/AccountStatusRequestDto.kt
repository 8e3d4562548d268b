/*
 * Request body carrying an optional id along with what GenericRequestDTO contributes.
 */
package com.zalmevex.apblib.onboarding.dto

import com.zalmevex.apblib.dto.GenericRequestDTO

data class AccountStatusRequestDto(
    var id: String ?= null
) :GenericRequestDTO()
