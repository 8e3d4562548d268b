/*
 * Declares one coroutine-style call that takes a PinCodeRequest and answers through the
 * Continuation with city details wrapped in ApiResponse and ResponseResult.
 */
package com.cyvobex.cart_common.domain.repository;

import com.cyvobex.cart_common.domain.CityDetailsResponse;
import com.cyvobex.cart_common.domain.PinCodeRequest;
import com.cyvobex.networking.helpers.ResponseResult;

import unnamed.ApiResponse;
import kotlin.coroutines.Continuation;

public interface UserAddressRepo {
    Object fetchCityDetails(
            PinCodeRequest pinCodeRequest,
            Continuation<? super ResponseResult<ApiResponse<CityDetailsResponse>>> continuation
    );
}
