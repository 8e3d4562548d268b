/*
 * Looks up city details for a pin code through UserAddressRepo, then passes the repository result
 * through checkForCartError.
 */
package com.cyvobex.cart_common.domain

import com.cyvobex.cart_common.domain.repository.UserAddressRepo
import com.cyvobex.networking.helpers.ResponseResult

class CityDetailsUseCase(private val userAddressRepo: UserAddressRepo) : BaseCartUseCase() {

    suspend fun getCityDetails(pinCode: String): ResponseResult<CityDetailsResponse> {
        // Wraps the raw pin code in a PinCodeRequest.
        val request = PinCodeRequest(pinCode)
        return checkForCartError(userAddressRepo.fetchCityDetails(request))
    }
}
