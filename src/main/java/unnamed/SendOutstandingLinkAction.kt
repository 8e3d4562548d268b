/*
 * Sends the outstanding payment link to the given number, or else to the existing plan's primary
 * customer number; with neither, it returns an Error without calling the use case.
 */
package unnamed

import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.utility.BaseResponse

internal suspend fun CartViewModel.sendOutstandingLink(phoneNumber: String?): ResponseResult<out BaseResponse?> {
    val number = phoneNumber ?: existingPlan?.primaryCustomerDetails?.phoneNumber
    return number?.let {
        outstandingPaymentUseCase.sendPaymentLink(it)
    } ?: ResponseResult.Error(message = "Invalid number")
}
