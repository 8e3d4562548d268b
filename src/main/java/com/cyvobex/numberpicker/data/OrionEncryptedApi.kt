/*
 * Retrofit declaration of the prepaid eSIM validation; its path is a NetworkConstants value rather
 * than a literal URL.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.numberpicker.domain.models.PrepaidESIMInfo
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.OrionResponse

interface OrionEncryptedApi {
    @POST(NetworkConstants.validateEsimPrepaid)
    suspend fun validatePrepaidEsim(@Body prepaidValidateSimRequest: PrepaidEsimValidateRequest?): OrionResponse<PrepaidESIMInfo>
}
