package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.PinCodeRequest
import com.zalmevex.reverification.model.pincode.PostPaidPinCodeResponse
import retrofit2.Response
import java.util.HashMap

internal suspend fun ReverificationRepository.checkPinPostpaidResult(
    headers: HashMap<String, String>,
    request: PinCodeRequest
): Response<PostPaidPinCodeResponse> {
    // Uses paymentApi rather than profileApi; callers must check the returned Response's status
    // and body.
    return networkClient.paymentApi(headers)!!.checkPinPostpaid(headers, request)
}
