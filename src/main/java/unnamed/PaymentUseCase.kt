/*
 * Passes each cart payment request to PaymentRepository and runs the result through the inherited
 * checkForCartError before returning it, so every method shares the same cart error handling.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult

class PaymentUseCase(private val paymentRepository: PaymentRepository) : BaseCartUseCase() {

    /**
     * The QR code result comes from the repository's fetchPlanCategories call for the cart.
     */
    suspend fun fetchQRCode(cartId: String): ResponseResult<ResponseWrapper> {
        return checkForCartError(paymentRepository.fetchPlanCategories(cartId))
    }

    suspend fun getCartStatus(cartId: String, paymentId: String): ResponseResult<CartStatus> {
        return checkForCartError(paymentRepository.fetchPlanDetails(cartId, paymentId))
    }

    suspend fun getPaymentModes(
        token: String,
        hasPendingDue: Boolean,
    ): ResponseResult<List<PaymentMode>> {
        return checkForCartError(paymentRepository.fetchOffers(token, hasPendingDue))
    }

    suspend fun sendLink(cartId: String, mobile: String): ResponseResult<SendLink> {
        return checkForCartError(paymentRepository.fetchPlanList(cartId, mobile))
    }
}
