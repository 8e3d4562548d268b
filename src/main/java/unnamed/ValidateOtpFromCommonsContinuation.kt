/*
 * Runs one OTP operation and chooses how to read its reply by the request's lob.
 */
package unnamed

import com.cyvobex.cart.domain.model.OtpCommonsRequest
import com.cyvobex.cart.domain.model.OtpResult

suspend fun CartRepoImpl.validateOtpFromCommons(request: OtpCommonsRequest): OtpResult =
    if (request.lob == "toc") {
        cartEncryptedApiService.performOtpOperation(request).toOtpResult()
    } else {
        cartEncryptedApiService.performOtpOperation(request).toOtpResultByCode()
    }
