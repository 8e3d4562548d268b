/*
 * Checks a PIN code through the profile API as a suspend call and hands back Retrofit's raw
 * Response for the caller to inspect.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.pincode.PincodeWrapper
import retrofit2.Response
import java.util.HashMap

internal suspend fun ReverificationRepository.checkPinCodeResult(
    headers: HashMap<String, String>,
    request: PinCodeRequest
): Response<PincodeWrapper> {
    // If profileApi returns null, !! throws NullPointerException before any request is made.
    return networkClient.profileApi(headers)!!.checkPincode(headers, request)
}
