/*
 * Sends a face validation request through the inbox API and returns the raw Retrofit response.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse

import java.util.HashMap

import retrofit2.Response

suspend fun ReverificationRepository.validatePosImageResults(headers:HashMap<String,String>,request: FaceValidationRequest):
    Response<ValidatePosImageResponse> {
    // The same headers set up the API and go with the request; a null API throws here.
    val api = networkClient.inboxApi(headers)!!
    return api.validatePosAndUserImage(headers,request)
}
