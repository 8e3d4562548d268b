/*
 * Runs OTP operations through the inbox API, the same client that handles face dedupe, and returns
 * the raw Response.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.data.bean.OtpRequest
import com.zalmevex.reverification.data.bean.OtpResponse
import retrofit2.Response
import java.util.HashMap

internal suspend fun ReverificationRepository.otpCommonsResult(
    headers: HashMap<String, String>,
    otpRequest: OtpRequest
): Response<OtpResponse> {
    // If inboxApi returns null, !! throws NullPointerException.
    return networkClient.inboxApi(headers)!!.otpOperations(headers, otpRequest)
}
