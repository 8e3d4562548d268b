/*
 * Requests face dedupe status through the inbox API by sending a FaceDedupeRequest to its
 * nonAadhaarImageResult endpoint.
 */
package com.zalmevex.reverification.data.repo

import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper
import retrofit2.Response
import java.util.HashMap

/**
 * A non-2xx reply comes back as a Response rather than an exception, while I/O failures still
 * throw.
 */
internal suspend fun ReverificationRepository.getFaceDedupeStatusResult(
    headers: HashMap<String, String>,
    faceDedupeRequest: FaceDedupeRequest
): Response<FaceValidationResponseWrapper> {
    return networkClient.inboxApi(headers)!!.nonAadhaarImageResult(
        headers, faceDedupeRequest
    )
}
